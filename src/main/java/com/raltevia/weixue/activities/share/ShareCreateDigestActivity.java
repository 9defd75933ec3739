/*
 * Lets the user photograph a page with the system camera, mark it up on a drawing layer, add a
 * page number and a comment, and save the result as a digest image. init reads the launch extras
 * and, unless a capture path survived from saved state, starts the camera; onActivityResult passes
 * the photo to drawAfterPhoto, which scales it to the screen and gives it to the DigestLayout.
 * Saving asks the layout for its bitmaps and writes them to the digest folder. It then either
 * returns an UploadPicture to the caller or forwards it to ShareCreateTextActivity, depending on
 * useShareCreateDigestActivity. The page number, comment and colour choice live in fields shared
 * by the dialogs, the toolbar and the save callback.
 */
package com.raltevia.weixue.activities.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltazo.core.prefs.PreferenceStore;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.AnimationInject;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.definedview.DigestLayout;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.share.ShareDigestPopView;
import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.BitmapUtil;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.DialogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

@InjectedActivity
@ContentLayout(value = R.layout.share_create_digest_layout)
public class ShareCreateDigestActivity extends BaseActivity {

	@ViewInject(value = R.id.draw_view)
	private DigestLayout drawView;

	@AnimationInject(value = R.anim.slide_out_right)
	private Animation animOperationOff;

	@AnimationInject(value = R.anim.slide_in_right)
	private Animation animOperationOn;

	@ViewInject(value = R.id.share_create_digest_selecte_color_iv)
	private ImageView setColorIB;
	@ViewInject(value = R.id.buttonLayout)
	private LinearLayout operationLayout;

	@ViewInject(value = R.id.share_create_digest_photo_ib)
	private ImageView photoIB;
	

	private Camera camera;// 摄像头
	OrientationListener orientationListener;
	/**
	 * Read from the intent with a default of true, so the camera opens on launch unless the caller
	 * passes false.
	 */
	private boolean isUserSystemPhoto = false;// 是否直接获取照片
	/**
	 * When true, the saved digest goes back to the caller through setResult instead of being
	 * forwarded to ShareCreateTextActivity.
	 */
	private boolean useShareCreateDigestActivity = false;//是用于课程，试卷等模块的为true，否则为false


	private ShareDigestPopView mShareDigestPopView;
	private Bitmap originBmp;
	/**
	 * Holds the screen-sized photo given to drawView; clearBitmap recycles it and originBmp before
	 * a new photo and on destroy.
	 */
	private Bitmap targetBmp;
	private String entID = "";
	private WxDefineDialog commentDlg;
	private WxDefineDialog pageDlg;
	Bundle bundle = null;
	int windowW = 0;
	int windowH = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// filePath is restored before init so a recreated activity keeps the camera's output path,
		// and init's empty-path check stops a second camera launch.
		if (savedInstanceState != null) {
			filePath = savedInstanceState.getString("filePath", "");
		}
		init();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("filePath", filePath);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void init() {

		entID = getIntent().getStringExtra("ent_id");
		bookId = getIntent().getIntExtra("book_id", -1);
		bookName = getIntent().getStringExtra("book_name");
		bookPageNum = getIntent().getStringExtra("bookPageNum");
		isComeDisgestIB = getIntent().getBooleanExtra("isComeDisgestIB", false);//是否是从摘抄那里进入的
		isUserSystemPhoto = getIntent().getBooleanExtra("isUserSystemPhoto", true);
		
		//用于类他项判断是否需要返回值给课程等页面 true用于课程，试卷等模块的为true，否则为false
		useShareCreateDigestActivity = getIntent().getBooleanExtra("useShareCreateDigestActivity", false);
		
		isShowSyn = getIntent().getBooleanExtra(ShareCreateTextActivity.ISSHOWSYN, false);

		initView();
		initListener();
		if (isUserSystemPhoto && "".equals(filePath)) {
			// 打开系统摄像头
			startDefaultPhoto();
		}

	}
	
	String currentBookPageCommment="";
	private void startDefaultPhoto() {
		photoIB.setVisibility(View.GONE);
		Intent intent = new Intent();
		// 启动系统相机
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name is a yyyyMMdd_kkmmss timestamp in the photo directory; request code 6 is
		// the one onActivityResult checks.
		filePath = FilePathHelper.getPhotoDir() + DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
		startActivityForResult(intent, 6);
	}

	private void initView() {
		mShareDigestPopView = ShareDigestPopView.getInstance(ShareCreateDigestActivity.this);
		// A stored -1 means no saved choice, which leaves the pop view's default colour in place.
		int colorPos = PreferenceStore.getInstance(this).getInt("draw_color", -1);
		if (colorPos > -1) {
			mShareDigestPopView.setSelectedColorPos(colorPos);
		}
		drawView.setPaintColor(Color.parseColor(changeAlpha(mShareDigestPopView.getSelectedColor())));
		
		TitleBarUtils.initTitleBar(this, true);
		TitleBarUtils.setRightText("确定", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The page number starts at -1, so this confirm needs a page entered through the
				// page dialog first; the bottom OK button calls sureSave without this check.
				if(currentBookPageNumber >= 0){
					sureSave();
				}else{
					showMessage("请输入页码!");
				}
			}
		});

	}

	private String getTime() {
		Time t = new Time();
		t.setToNow();
		// Produces a 14-digit stamp (a 4-digit year, then five 2-digit fields) that is the shared
		// prefix of the c.png and d.png files.
		return String.format(Locale.US, "%04d%02d%02d%02d%02d%02d", t.year, t.month, t.monthDay, t.hour, t.minute, t.second);
	}
	
	/**
	 * change color to transparent
	 */
	private String changeAlpha(String colorStr) {
		// Every '#' gets the alpha byte 44 put after it, so #FF0000 becomes #44FF0000, which
		// Color.parseColor reads as ARGB with alpha 0x44 = 68 of 255, about 27% opacity.
		return colorStr.replace("#", "#" + 44);
	}

	/**
	 * onclick
	 */
	@OnClickInject(value = { R.id.share_create_digest_ok_ll, R.id.share_create_digest_page_ll, R.id.share_create_digest_redraw_ll, R.id.share_create_digest_comment_ll, R.id.share_create_digest_rephoto_ll, R.id.share_create_digest_draw_ll, R.id.share_create_digest_photo_ib })
	public void clickMethod(View v) {
		switch (v.getId()) {
		case R.id.share_create_digest_ok_ll:
			sureSave();
			break;
		case R.id.share_create_digest_page_ll:
			showEditPageDialog();
			break;
		case R.id.share_create_digest_redraw_ll:
			drawView.reDraw();
			break;
		case R.id.share_create_digest_comment_ll:
			showEditCommentsDialog();
			break;
		case R.id.share_create_digest_rephoto_ll:
			// Retaking starts the camera with a fresh path, clears drawn strokes and hides the
			// drawing views; the listener in initListener sets the toolbar GONE when the slide-out
			// ends.
			startDefaultPhoto();
			drawView.resetColorPaths();
			setColorIB.setVisibility(View.GONE);
			drawView.setVisibility(View.GONE);
			operationLayout.startAnimation(animOperationOff);
			break;
		case R.id.share_create_digest_draw_ll:
			mShareDigestPopView.showPop(drawView);
			break;
		case R.id.share_create_digest_photo_ib:
			if (camera != null) {
			}
			break;
		}
	}

	private void sureSave() {
		// The progress dialog stays up until the digest callback hides it on success or on
		// failure.
		setProgressDialog(DialogUtils.createProgressDialog(this, R.string.save_data)).setCancelable(true).onShow();
		// The layout's save runs off the UI thread; its bitmaps come back through the
		// DigestListener registered in initListener.
		WXApplication.runOnBackgroundThread(new Runnable() {

			@Override
			public void run() {
				drawView.saveBitmap();
			}
		});

	}

	private void showEditCommentsDialog() {
		
		// A new dialog is built on each call, seeded with the current comment; the text is read
		// from the clicked view's tag and kept only when non-empty.
		commentDlg = WxDefineDialog.getInstance().getEditCommentsDialog(this, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String txt = v.getTag().toString();
				if (!StringUtils.isEmpty(txt)) {
					commentDlg.dismissDialog();
					currentBookPageCommment = txt;
				} else {
					showMessage("请填写批注");
				}
			}
		},currentBookPageCommment);
	}
	
	/**
	 * -1 means no page chosen yet; the title-bar confirm tests for >= 0.
	 */
	int currentBookPageNumber = -1;
	
	private void showEditPageDialog() {
		
		// The page dialog is built once and only reshown after that.
		if(pageDlg != null){
			pageDlg.showDialog();
		}else{
			pageDlg = WxDefineDialog.getInstance().getEditPageDialog(this, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String txt = pageDlg.getInPut();
					if (!StringUtils.isEmpty(txt)) {
						// The input is parsed as a decimal int and becomes the page set on the
						// digest and forwarded as pageNum.
						int currentBookPage = Integer.parseInt(txt);
						currentBookPageNumber = currentBookPage;
						pageDlg.dismissDialog();
					} else {
						showMessage("请输入一个页码");
					}
				}
			});
		
		}
	}

	private void initListener() {
		animOperationOff.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hiding on animation end keeps the toolbar visible while it slides out.
				operationLayout.setVisibility(View.GONE);
			}
		});
		drawView.setDigestListener(new DigestLayout.DigestListener() {
			
			@Override
			public void saveBitmap(Bitmap bitmapA, Bitmap bitmapB) {
				// bitmapA is always written as <time>c.png and becomes the digest; bitmapB is
				// optional and goes to <time>d.png. Each is recycled right after writing, so only
				// the files are used from here on.
				try {
					final String time = getTime();
					BitmapUtils.saveBitmap(FilePathHelper.getDigestDir() + time + "c.png", bitmapA);
					BitmapUtil.recycle(bitmapA);
					if (bitmapB != null) {
						BitmapUtils.saveBitmap(FilePathHelper.getDigestDir() + time + "d.png", bitmapB);
						BitmapUtil.recycle(bitmapB);
					}
					// Dialog, result and activity calls are posted to the main thread with
					// runOnUiThread.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// 一定要发送缩略图
							UploadPicture digest = new UploadPicture();
							digest.setPath(FilePathHelper.getDigestDir() + time + "c.png");
							// The thumbnail is read back from the c.png file just written.
							digest.setThumbnailBitmap(BitmapUtils.getThumbnail(FilePathHelper.getDigestDir() + time + "c.png"));
							setProgressShow(false);
							digest.setPicPage(currentBookPageNumber);
							digest.setPicComment(currentBookPageCommment);
							if(useShareCreateDigestActivity){
								//用于类似课程模块的题库模块等
								Intent intent = new Intent();
								intent.putExtra("digest", (android.os.Parcelable) digest);
								setResult(Activity.RESULT_OK,intent);
								finish();
							}else{
								// clickCount lets only the first callback launch
								// ShareCreateTextActivity and finish; later callbacks return at
								// once, so repeated saves do not open the share screen twice.
								if(clickCount<1){
									clickCount ++;
									//正常分享到工作圈
									Intent intent = new Intent();
									intent.setClass(ShareCreateDigestActivity.this, ShareCreateTextActivity.class);
									intent.putExtra("ent_id", entID);
									intent.putExtra("whichOne", 1);
									intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[1]);
									
									intent.putExtra("isComeDisgestIB", isComeDisgestIB);
									
									intent.putExtra("pageNum", currentBookPageNumber);
									intent.putExtra("page_num", bookPageNum);
									
									intent.putExtra("digest", (android.os.Parcelable) digest);
									intent.putExtra("book_name", bookName);
									intent.putExtra("book_id", bookId);
									
									intent.putExtra(ShareCreateTextActivity.ISSHOWSYN, isShowSyn);
									startActivity(intent);
								}else{
									return ;//防止点击多次使用快速点击
								}
								
								finish();
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setProgressShow(false);
							showMessage("保存失败");
						}
					});
				}
			}
		});
		mShareDigestPopView.setOnOkListener(new View.OnClickListener() {
			/**
			 * save color
			 */
			@Override
			public void onClick(View v) {
				mShareDigestPopView.hidePop();
				// The position is stored under draw_color, the key initView reads on the next
				// launch.
				PreferenceStore.getInstance(ShareCreateDigestActivity.this).putInt("draw_color", mShareDigestPopView.getSelectedColorPos());
				drawView.setPaintColor(Color.parseColor(changeAlpha(mShareDigestPopView.getSelectedColor())));

			}
		});

	}

	int rotation;

	/**
	 * Snaps the sensor angle to the nearest multiple of 90 and combines it with the back camera's
	 * mounting angle, storing the result in the outer rotation field. For example 50 gives 95 / 90
	 * * 90 = 90 and 30 gives 0, while 350 gives 360, which the % 360 folds away, so a mount angle
	 * of 90 with 350 yields 90.
	 */
	private final class OrientationListener extends OrientationEventListener {
		public OrientationListener(Context context) {
			super(context);
		}

		@Override
		public void onOrientationChanged(int orientation) {

			// ORIENTATION_UNKNOWN (-1, reported when the device lies flat) is skipped, so the last
			// stored rotation stays.
			if (orientation == ORIENTATION_UNKNOWN) {
				return;
			}
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);

			orientation = (orientation + 45) / 90 * 90;
			int rotation = 0;
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				rotation = (info.orientation - orientation + 360) % 360;
			} else {
				rotation = (info.orientation + orientation) % 360;
			}
			ShareCreateDigestActivity.this.rotation = rotation;
		}
	}

	/**
	 * Maps the display rotation to a preview angle: ROTATION_0 gives 90, ROTATION_180 gives 270,
	 * ROTATION_270 gives 180, and ROTATION_90 falls through to the default 0.
	 */
	public static int getPreviewDegree(Activity activity) {
		// 获得手机的方向
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degree = 0;
		// 根据手机的方向计算相机预览画面应该选择的角度
		switch (rotation) {
		case Surface.ROTATION_0:
			degree = 90;
			break;
		case Surface.ROTATION_180:
			degree = 270;
			break;
		case Surface.ROTATION_270:
			degree = 180;
			break;
		}
		return degree;
	}

	/**
	 * The camera output path; empty means no capture is pending, and onSaveInstanceState keeps it
	 * across recreation.
	 */
	private String filePath = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 6) {// 系统相机返回
			if (resultCode == Activity.RESULT_OK) {
				// getPhotoPath resolves the final file from the returned intent or the preset
				// filePath; isSystem is only logged.
				String newFilePath = BitmapUtils.getPhotoPath(ShareCreateDigestActivity.this, data, filePath, false);
				boolean isSystem = (null == data || null == data.getData());
				LogUtil.debug(getClass().getName(), isSystem + "file path-----" + newFilePath);
				drawAfterPhoto(newFilePath);
			} else {
				// Any non-OK result, including a cancelled capture, goes to onBackLa.
				onBackLa();
			}
		}
	}

	/**
	 * 照片后渲染draw the view after the photo taked.
	 * 
	 * @param newFilePath
	 */
	@SuppressWarnings("deprecation")
	private void drawAfterPhoto(String newFilePath) {
		// The previous photo's bitmaps are recycled first, so a retake does not keep them alive.
		clearBitmap();

		windowW = DensityUtils.getScreenWidth(this);
		windowH = DensityUtils.getScreenHeight(this);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inMutable = true;
		options.inSampleSize = 1;// 图片质量压缩

		boolean isVertical160 = BitmapUtils.needsRotation(newFilePath);
		// needsRotation selects 270 or 0; 270 turns the photo by 360 - 270 = 90 degrees below.
		// This overwrites any value the orientation listener stored.
		rotation = isVertical160 ? 270 : 0;
		// The reduced decode is then written back over the same file path by compressToFile.
		Bitmap photoBmp = BitmapUtils.decodeScaledBitmap(newFilePath, windowW, windowH);
		// 压缩图片，减少高分手机发送图片的内存占用
		BitmapUtils.compressToFile(ShareCreateDigestActivity.this, photoBmp, newFilePath, newFilePath, "");

		if (rotation > 0) {
			Bitmap temp = BitmapUtils.rotate(360 - rotation, photoBmp);
			photoBmp.recycle();
			// Scaling goes straight to the screen width and height, ignoring the aspect ratio; the
			// rotated intermediate is recycled after the copy.
			targetBmp = Bitmap.createScaledBitmap(temp, windowW, windowH, true);
			temp.recycle();
		} else {
			// 照片有部分会被拉伸
			targetBmp = Bitmap.createScaledBitmap(photoBmp, windowW, windowH, true);
			photoBmp.recycle();
		}

		drawView.setVisibility(View.VISIBLE);
		// drawView is made visible and given the same screen size that targetBmp was scaled to.
		drawView.setWH(windowW, windowH);
		drawView.setOriginBmp(targetBmp);
		operationLayout.setVisibility(View.VISIBLE);
		operationLayout.startAnimation(animOperationOn);
	}

	private void clearBitmap() {
		BitmapUtil.recycle(originBmp);
		BitmapUtil.recycle(targetBmp);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.info("info", "onDestroy");
		// The drawing layout is released and the field nulled, then both bitmaps are freed through
		// clearBitmap.
		drawView.onDestroy();
		drawView = null;
		clearBitmap();
	}
	
	/**
	 * These launch extras are read in init and passed on unchanged to ShareCreateTextActivity.
	 */
	private String bookName="";
	private String bookPageNum = "";
	private int bookId = -1;
	private boolean isComeDisgestIB = false;
	private boolean isShowSyn = false;
	int clickCount = 0;
}
