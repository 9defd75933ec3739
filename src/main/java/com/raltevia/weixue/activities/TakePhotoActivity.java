/*
 * Runs a full-screen camera screen that takes photos, shows each shot in drawView for review, and
 * saves it as a PNG added to AlbumsActivity.uploadPictures. The surface callback opens the camera
 * when the preview surface appears, applies JPEG settings when it changes and releases the camera
 * when it goes away. A tap on the shutter button starts autofocus. Only a successful focus applies
 * the flash choice and takes the picture. The picture callback then scales the image to the screen
 * and shows the continue and done buttons. The orientation listener keeps the JPEG rotation
 * matched to how the phone is held.
 */
package com.raltevia.weixue.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.AnimationInject;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClick;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.albums.AlbumsActivity;
import com.raltevia.weixue.definedview.DigestLayout;
import com.raltevia.weixue.entity.UpLoadFile;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.ScreenUtils;
import com.raltevia.weixue.utils.BitmapUtils;

import java.io.IOException;

/**
 * 拍照界面
 */
@InjectedActivity
@ContentLayout(value = R.layout.take_photo_layout)
public class TakePhotoActivity extends BaseActivity {
  /**
   * Static, so these values outlive one instance and are shared by every instance. clubService is
   * only created when a club_id extra is passed, and it is set to null again in onDestroy.
   */
  private static ClubService clubService;
  private static boolean isupdate = false;
  private static int club_id;
  private static int uploadNum;
  
  @AnimationInject(value = R.anim.slide_in_right)
  private Animation animOperationOn;
  @AnimationInject(value = R.anim.slide_out_right)
  private Animation animOperationOff;
  @ViewInject(value = R.id.draw_view)
  private DigestLayout drawView;
  @ViewInject(value = R.id.buttonLayout)
  private LinearLayout buttonLayout; // 包含2个按钮的父容器(继续拍,完成)
  @ViewInject(value = R.id.take_photo)
  private ImageView take_photo;
  @ViewInject(value = R.id.back)
  private ImageView back;
  @ViewInject(value = R.id.flashlight)
  private ImageView flashlight;
  @ViewInject(value = R.id.camera_lens)
  private ImageView camera_lens;
  @ViewInject(value = R.id.surfaceView)
  private SurfaceView surfaceView;
  
  /**
   * Holds the screen-sized bitmap from the latest capture so that onDestroy can recycle it.
   */
  private Bitmap currentbBitmap;
  private Camera camera;
  /**
   * Stays null until the first surfaceChanged call, and the orientation listener does nothing
   * while it is null.
   */
  private Camera.Parameters parameters = null;
  private SurfaceHolder holder;
  private boolean isFlashLight; // 是否开闪光灯
  private boolean hasFront; // 是否有前置摄像头
  private boolean isUpdating;
  private UpLoadFile upLoadFile;
  Bundle bundle = null; // 声明一个Bundle对象，用来存储数据
  int windowW = 0;
  int windowH = 0;
  protected ToneGenerator tone; // 快门提示音
  
  private OrientationListener myOrientationListener;
  
  /**
   * Pre-incremented before each save, so the first file saved by an instance is
   * take_photo1001.png. The count starts again at 1000 for each new instance.
   */
  private int index = 1000; // 保存图片文件名的序号
  private boolean isfront = false; // true 前置 false 后置
  
  /** 快门回调,播放提示音 */
  private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
    
    @Override
    public void onShutter() {
      // The tone generator is created on the first shutter and then reused for later shots.
      if (tone == null) {
        tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
      }
      tone.startTone(28);
    }
  };
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // -1 means no club_id extra was given, and in that case no ClubService is created.
    club_id = getIntent().getIntExtra("club_id", -1);

    if (club_id != -1) {
      clubService = new ClubService(this);
      clubService.setShowProgressDialog(false);
    }
    
    init();
  }
  
  private void init() {
    // 隐藏状态栏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    initView();
    initData();
    initListener();
  }
  
  /**
   * 设置相关数据
   */
  private void initData() {
    // More than one camera is taken to mean a front camera exists. With a single camera, the lens
    // button only shows a message.
    if (Camera.getNumberOfCameras() > 1) {
      hasFront = true;
    }
  }
  
  /**
   * 设置相关监听器
   */
  private void initListener() {
    drawView.setDigestListener(new DigestLayout.DigestListener() {
      
      @Override
      public void saveBitmap(Bitmap maskBitmap, Bitmap bmp) {
        try {
          // Example: with index at 1000, this writes take_photo1001.png in the image directory.
          String path = FilePathHelper.getImageDir() + "take_photo" + (++index) + ".png";
          // Only the mask bitmap is written, and the bmp argument is not used. An IOException
          // skips adding the entry and leaves the activity open.
          BitmapUtils.saveBitmap(path, maskBitmap);
          UploadPicture upPic = new UploadPicture();
          upPic.setState(0);
          upPic.setThumbnailBitmap(BitmapUtils.getThumbnail(path));
          upPic.setPath(path);
          AlbumsActivity.uploadPictures.add(upPic);
          // needUpload is false when the done button was pressed, so the result is set and the
          // screen closes. The continue button sets it to true, so the picture is only queued and
          // capturing goes on.
          if (!drawView.isNeedUpload()) {
            isupdate = true;
            setResult(RESULT_OK);
            finish();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });
    
    animOperationOff.setAnimationListener(new Animation.AnimationListener() {
      
      @Override
      public void onAnimationStart(Animation animation) {
      }
      
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
      
      @Override
      public void onAnimationEnd(Animation animation) {
        // The layout is hidden only once the slide-out animation has ended, so the animation can
        // still be seen.
        buttonLayout.setVisibility(View.GONE);
      }
    });
  }
  
  private void initView() {
    windowW = ScreenUtils.getScreenWidth(this);
    windowH = ScreenUtils.getScreenHeight(this);
    // drawView is sized to the full screen, the same width and height that onPictureTaken scales
    // each photo to, and drawing starts disabled.
    drawView.setWH(windowW, windowH);
    drawView.setIsCanDraw(false);
    myOrientationListener = new OrientationListener(this);
    // 开启监听
    if (myOrientationListener.canDetectOrientation()) {
      // The listener is enabled only when the device can report orientation; otherwise the JPEG
      // rotation is never updated.
      myOrientationListener.enable();
    }
    
    // 获取SurfaceHolder对象
    holder = surfaceView.getHolder();
    // 输入缓冲类型
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    // 设置尺寸
    holder.setSizeFromLayout();
    holder.setKeepScreenOn(true); // 屏幕长亮
    // From here on the camera is opened and released with the surface lifetime, apart from the
    // lens-switch button.
    holder.addCallback(new SurfaceCallback()); // 回调接口
  }
  
  @OnClick(value = { R.id.back, R.id.continue_tp, R.id.sure_tp, R.id.take_photo, R.id.flashlight, R.id.camera_lens,
    R.id.exit_tp })
  public void clickMethod(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.exit_tp:
        camera.startPreview(); // 拍照后相机的preview会停止，必须重新startPreview()
        drawView.setVisibility(View.GONE);
        buttonLayout.startAnimation(animOperationOff);
        take_photo.setVisibility(View.VISIBLE);
        // exit_tp discards the shot: nothing is saved, and the hidden controls and the shutter
        // button come back.
        ChangeViewState(true);
        break;
      case R.id.continue_tp:
        // Counts the shot in the static uploadNum before the save starts.
        uploadNum++;
        camera.startPreview(); // 拍照后相机的preview会停止，必须重新startPreview()
        buttonLayout.startAnimation(animOperationOff);
        take_photo.setVisibility(View.VISIBLE);
        drawView.setVisibility(View.GONE);
        ChangeViewState(true);
        // Setting needUpload to true before saveBitmap stops the save listener from finishing the
        // activity.
        drawView.setNeedUpload(true);
        drawView.saveBitmap();
        break;
      case R.id.sure_tp:
        uploadNum++;
        // With needUpload false, the save listener sets RESULT_OK and finishes once this picture
        // is stored.
        drawView.setNeedUpload(false);
        drawView.saveBitmap();
        break;
      case R.id.take_photo: // 点击拍照
        // The picture is taken inside the autofocus callback and only when focus succeeds. If
        // focus fails, the shutter button stays visible for another try.
        camera.autoFocus(new AutoFoucus());
        break;
      case R.id.flashlight:
        // Only the flag and the button state change here. The flash mode is applied to the camera
        // just before the next shot.
        isFlashLight = isFlashLight ? false : true;
        flashlight.setSelected(isFlashLight);
        break;
      case R.id.camera_lens: // 切换摄像头
        if (!hasFront) {
          showMessage("您的手机不支持此操作");
          break;
        }
        
        // The current camera is released before the other one is opened.
        camera.stopPreview();
        camera.release();
        camera = null;
        // isfront is toggled before getPreviewDegree runs, because that method chooses which
        // camera info to read from isfront.
        if (!isfront) {
          isfront = true; // true 前置 false 后置
          camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } else {
          isfront = false;
          camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        try {
          camera.setPreviewDisplay(holder);
          camera.setDisplayOrientation(getPreviewDegree(camera, TakePhotoActivity.this));
        } catch (IOException e) {
          e.printStackTrace();
        }
        camera.startPreview();
        break;
    }
  }
  
  /**
   * 释放camera
   */

  private void releaseCamera() {
    // 停止预览
    if (camera != null) {
      camera.stopPreview();
      // 释放摄像头
      camera.release();
      camera = null;
    }
  }
  
  /**
   * 根据屏幕方向和摄像头朝向计算预览显示角度
   * 
   * @param camera
   * @param activity
   */
  public int getPreviewDegree(Camera camera, Activity activity) {
    int degree = 0;
    Camera.CameraInfo info = new Camera.CameraInfo();
    if (isfront) {
      Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
    } else {
      Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
    }
    // Maps the display rotation constant to degrees; any other value leaves degree at 0.
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    switch (rotation) {
      case Surface.ROTATION_0:
        degree = 0;
        break;
      case Surface.ROTATION_90:
        degree = 90;
        break;
      case Surface.ROTATION_180:
        degree = 180;
        break;
      case Surface.ROTATION_270:
        degree = 270;
        break;
    }
    // Front camera preview is mirrored, so the sum is taken and then negated. Example: a sensor
    // orientation of 270 with rotation 0 gives (270+0)%360=270, then (360-270)%360=90.
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      degree = (info.orientation + degree) % 360;
      degree = (360 - degree) % 360;
    } else {
      // Example: a back sensor at 90 with the display at ROTATION_90 gives (90-90+360)%360=0.
      // Adding 360 keeps the result from going negative.
      degree = (info.orientation - degree + 360) % 360;
    }
    return degree;
  }
  
  /**
   * onPictureTaken时,隐藏或显示系统视图(key)
   * 
   * @param isShow
   */
  private void ChangeViewState(boolean isShow) {
    // The back, flash and lens buttons are hidden while a captured photo is being reviewed and are
    // shown again when capture resumes.
    if (isShow) {
      back.setVisibility(View.VISIBLE);
      flashlight.setVisibility(View.VISIBLE);
      camera_lens.setVisibility(View.VISIBLE);
    } else {
      back.setVisibility(View.GONE);
      flashlight.setVisibility(View.GONE);
      camera_lens.setVisibility(View.GONE);
    }
  }
  
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return super.onKeyUp(keyCode, event);
  }
  
  private boolean checkBack() {
    boolean isFinish = true;
    // Returns false and shows a message while isUpdating is true; otherwise it returns true.
    if (isUpdating) {
      isFinish = false;
      showMessage("还有图片在上传中,请稍候!");
    }
    
    return isFinish;
  }
  
  @Override
  protected void onDestroy() {
    // Frees the last captured bitmap before the camera is released and orientation events stop.
    if (currentbBitmap != null && !currentbBitmap.isRecycled()) {
      currentbBitmap.recycle();
      currentbBitmap = null;
    }
    
    releaseCamera();
    
    if (myOrientationListener != null) {
      myOrientationListener.disable();
    }
    // Clears the static service reference that onCreate built with this activity.
    clubService = null;
    
    super.onDestroy();
  }
  
  /** 拍照回调 */
  private final class MyPictureCallback implements Camera.PictureCallback {
    
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
      try {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        options.inSampleSize = 2; // 图片宽高都为原来的二分之一，即图片为原来的四分之一
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Stretched to the exact screen size whatever the photo's aspect ratio, so it lines up
        // with drawView, which was given the same width and height.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, windowW, windowH, true);
        currentbBitmap = scaledBitmap;
        // The half-size decode is no longer needed once the scaled copy exists.
        bitmap.recycle();
        
        drawView.setVisibility(View.VISIBLE);
        drawView.setOriginBmp(scaledBitmap);
        
        /* 隐藏系统视图 */
        ChangeViewState(false);
      
        /* show按钮容器 */
        buttonLayout.setVisibility(View.VISIBLE);
        // The buttons slide in. take_photo has stayed hidden since autofocus, so no second shot
        // can start until continue or exit is pressed.
        buttonLayout.startAnimation(animOperationOn);
        
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  /** 利用回掉利用surfaceView实例化camera */
  private final class SurfaceCallback implements SurfaceHolder.Callback {
    
    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
      // surfaceCreated may have failed to open a camera, which leaves camera null.
      if (camera == null) return;
      // 设置参数
      parameters = camera.getParameters();
      // 设置图片格式
      parameters.setPictureFormat(ImageFormat.JPEG);
      // 设置照片质量
      parameters.setJpegQuality(50);
      // Writes JPEG format and quality 50 to the camera opened in surfaceCreated.
      camera.setParameters(parameters);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
      try {
        // 打开摄像头
        camera = isfront ? Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT) : Camera.open();
        // 预览
        camera.setPreviewDisplay(holder);
        // 设置指定角度显示预览
        camera.setDisplayOrientation(getPreviewDegree(camera, TakePhotoActivity.this));
        // 开启预览
        camera.startPreview();
      } catch (Exception e) {
        e.printStackTrace();
        // The activity closes only when no camera could be opened; a failure after opening is only
        // logged.
        if (camera == null) {
          showMessage("无法打开摄像头");
          finish();
        }
      }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
      // Releasing here frees the camera whenever the surface goes away, and surfaceCreated opens
      // it again using the current isfront.
      releaseCamera();
    }
  }
  
  /** 监听手机的方向改变拍摄的图片角度 */
  private final class OrientationListener extends OrientationEventListener {
    
    public OrientationListener(Context context) {
      super(context);
    }
    
    @Override
    public void onOrientationChanged(int orientation) {
      
      // No rotation is set until surfaceChanged has filled parameters and a camera is open.
      if (parameters == null || camera == null) return;
      if (orientation == ORIENTATION_UNKNOWN) return;
      Camera.CameraInfo info = new Camera.CameraInfo();
      
      Camera.getNumberOfCameras();
      if (isfront) {
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
      } else {
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
      }
      // Rounds the angle to the nearest multiple of 90. Example: 100 gives (100+45)/90=1, so 90,
      // and 320 gives 4, so 360.
      int rotation = 90 * ((orientation + 45) / 90);
      int m_Degree = 0;
      // Example: a back sensor at 90 with rotation 90 gives (90+90)%360=180. A front sensor at 270
      // with rotation 90 gives (270-90+360)%360=180.
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        m_Degree = (info.orientation - rotation + 360) % 360;
      } else {
        m_Degree = (info.orientation + rotation) % 360;
      }
      
      // Parameters are read again from the currently open camera, which may be a different one
      // after a lens switch.
      parameters = camera.getParameters();
      parameters.setRotation(m_Degree);
      
      camera.setParameters(parameters);
    }
  }
  
  private final class AutoFoucus implements Camera.AutoFocusCallback {
    
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
      if (success && camera != null) {
        // 隐藏拍照按钮,屏蔽快速点击连拍功能
        take_photo.setVisibility(View.GONE);
        // The parameters are read again from the camera about to shoot, replacing the shared copy.
        parameters = camera.getParameters();
        // The flash choice from the flashlight button takes effect here, right before the shot.
        if (isFlashLight) {
          
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        } else {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        camera.setParameters(parameters);
        camera.takePicture(shutterCallback, null, new MyPictureCallback());// 拍摄
      }
    }
  }
}
