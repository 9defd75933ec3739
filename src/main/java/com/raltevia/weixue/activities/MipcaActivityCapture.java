/*
 * Scans QR codes and barcodes either from the live camera preview or from an image picked from the
 * gallery. The camera is opened once the preview surface exists, and a CaptureActivityHandler then
 * runs the decoding and calls back into handleDecode. handleDecode beeps and vibrates, then either
 * returns the text to the caller as the activity result, opens it in WxWebviewActivity, or shows a
 * failure toast. A picked image takes the place of live scanning: onActivityResult stores its
 * path, and initCamera quits the live handler and decodes the file instead. The screen wake lock
 * is taken in onResume and released in onPause, and the camera preview is started and stopped in
 * the same pair of methods.
 */
package com.raltevia.weixue.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.rqcode.camera.CameraManager;
import com.raltevia.weixue.rqcode.decoding.CaptureActivityHandler;
import com.raltevia.weixue.rqcode.decoding.ImageDecoder;
import com.raltevia.weixue.rqcode.decoding.InactivityTimer;
import com.raltevia.weixue.rqcode.view.ViewfinderView;
import com.raltevia.weixue.utils.LinkIntentUtil;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.BitmapUtils;

import java.io.IOException;
import java.util.Vector;

/**
 * 二维码界面
 */
@InjectedActivity
@ContentLayout(R.layout.activity_capture)
public class MipcaActivityCapture extends BaseActivity implements
        SurfaceHolder.Callback, ImageDecoder.DecodeListener {
    /**
     * Used for both channels of the beep player in initBeepSound.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * The live decoding driver. It is created by initCamera or by the cancel button, and it is
     * quit and set to null in onPause and when a picked image is decoded, so it is null whenever
     * no live scan is running.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Tells onResume whether the preview surface still exists, so it either opens the camera right
     * away or waits for surfaceCreated.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Set in onResume only when the ringer is in normal mode, and it controls both the creation of
     * the player and each beep.
     */
    private boolean playBeep;
    private boolean vibrate;
    TextView mTvMyCode;
    private ImageView mCameraView;
    /**
     * Flash state flipped by the light button, and it picks both the icon and the CameraManager
     * call.
     */
    private boolean isLightOn;
    /**
     * scanning from SurfaceView
     */
    SurfaceView surfaceView;
    Camera mCamera;
    PowerManager.WakeLock mWakeLock;

    /**
     * A non-empty value means a gallery image is waiting to be decoded in initCamera; the cancel
     * button clears it.
     */
    private String mPickImagePath;
    private View mPickImgContainer;
    private ImageButton mCancelPickImg;
    private ImageView mPickImageView;

    /**
     * Each constant holds a string prefix used to classify scanned text.
     */
    public enum CODE_TYPE {
        UNDEFINE(""), FRIEND("Furlencode"), CLUB("Curlencode"), MONEY("Durlencode"), SIGN("Surlencode"), WEB("W"), SERV("Servurlencode"),BOOK("BOOK"), TRAINING("Trainingcode");
        String type = "";

        CODE_TYPE(String type) {
            this.type = type;
        }

        /**
         * Checks only FRIEND, CLUB, MONEY, SIGN, WEB and SERV, in that order, so BOOK and TRAINING
         * are never returned here. Example: text starting with "W" that matches none of the four
         * earlier prefixes yields WEB.
         */
        public static CODE_TYPE convert(String qrcode) {
            return filter(qrcode, FRIEND, CLUB, MONEY, SIGN, WEB, SERV);
        }

        /**
         * The first code in argument order whose prefix starts the source wins, so the order
         * matters when one prefix begins another; UNDEFINE is returned when nothing matches.
         */
        private static CODE_TYPE filter(String source, CODE_TYPE... codes) {
            for (CODE_TYPE code : codes) {
                if (StringUtils.startsWith(source, code.type)) {
                    return code;
                }
            }
            return UNDEFINE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Keeps the screen on while scanning, and acquire in onResume must stay paired with
        // release in onPause.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        TitleBarUtils.setTitle(this, "扫一扫");
        TitleBarUtils.setTranslucent(this, true);
        TitleBarUtils.setRightText("相册",this ,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
        TitleBarUtils.setTitleBarColor(this, getResources().getColor(R.color.black));
        // Must run before any CameraManager.getInstance call, which happens in onResume and in the
        // flash button.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        mTvMyCode=(TextView)findViewById(R.id.ll_me_qr_code);
        mPickImgContainer = findViewById(R.id.capture_pick_img_container);
        mCancelPickImg = (ImageButton) findViewById(R.id.capture_cancel_pick_img_btn);
        mPickImageView = (ImageView) findViewById(R.id.capture_pick_img);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        viewfinderView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin= (int) viewfinderView.frameScale;
            }
        });

        // Drops the pending image and builds a new CaptureActivityHandler, because initCamera set
        // the handler to null after decoding the file, and live scanning would otherwise not
        // resume.
        mCancelPickImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickImgContainer.setVisibility(View.GONE);
                mPickImagePath = null;
                handler = new CaptureActivityHandler(MipcaActivityCapture.this,
                        decodeFormats, characterSet);
            }
        });

        mCameraView = (ImageView) findViewById(R.id.camera_light_iv);
        mCameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLightOn) {
                    isLightOn = true;
                    mCameraView.setImageResource(R.drawable.icon_flash_on);
                    CameraManager.getInstance().turnOnFlash();
                } else {
                    isLightOn = false;
                    mCameraView.setImageResource(R.drawable.icon_flash_off);
                    CameraManager.getInstance().turnOffFlash();
                }
            }
        });
        mTvMyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LinkIntentUtil.getQrCodeIntent(MipcaActivityCapture.this));
            }
        });
    }

    /**
     * Request code 5 must match the check in onActivityResult. If no gallery app can handle the
     * pick, only a toast is shown.
     */
    private void pickImage() {
        Intent pickPhoto = new Intent();
        pickPhoto.setAction(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");

        try {
            startActivityForResult(pickPhoto, 5);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, "没有系统图库");
            e.printStackTrace();
        }
    }

    /**
     * Only stores the path and shows the preview container. The decoding itself happens in
     * initCamera, which runs from onResume after this result is delivered, either directly or once
     * the surface is created.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == RESULT_OK) {
            mPickImagePath = BitmapUtils.getPath(this, data, "", false);
            if (!TextUtils.isEmpty(mPickImagePath)) {
                mPickImgContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();

        // Opening the camera has to wait until a surface exists, because initCamera attaches the
        // camera to this holder.
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        CameraManager.getInstance().startPreview();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // The formats and character set are reset before any handler is built from them in
        // initCamera.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn off the beep, but vibration stays on.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        // Quitting the handler and setting it to null lets the next initCamera build a fresh one.
        if (handler != null) {
            handler.quit();
            handler = null;
        }
        CameraManager.getInstance().stopPreview();
    }

    @Override
    protected void onDestroy() {
        // Releases the beep player built in initBeepSound.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Handler scan result
     *
     * @param result
     * @param barcode
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        Log.d("lzy", resultString);
        if (resultString.equals("")) {
            Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            if (resultString.startsWith("weixue://") || resultString.startsWith("978")) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", resultString);
                resultIntent.putExtras(bundle);
                // Only this branch sets a result, so the other branches finish with the default
                // canceled result.
                this.setResult(RESULT_OK, resultIntent);
            } else if (isWebContent(resultString)) {
                Intent intent = new Intent(this, WxWebviewActivity.class);
                intent.putExtra("url", resultString);
                startActivity(intent);
                // Returning here skips finish, so the scanner stays on the back stack behind the
                // web page.
                return;
            } else {
                Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            }

        }
        MipcaActivityCapture.this.finish();
    }

    /**
     * A missing scheme also counts as web content. Example: plain "hello" has no scheme, so it
     * opens in the web view, while a "mailto:" string gives false and leads to the failure toast.
     */
    private static boolean isWebContent(String content) {
        String scheme = Uri.parse(content.trim()).getScheme();
        return scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public int getTitleBarColor() {
        return getResources().getColor(R.color.black);
    }

    /**
     * Opens the camera, attaches it to the surface and hands it to CameraManager. Any IOException
     * or RuntimeException from opening or attaching returns early without a handler, so nothing is
     * decoded.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            Camera mCamera = Camera.open();
            mCamera.setPreviewDisplay(surfaceHolder);
            CameraManager.getInstance().setCamera(mCamera);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet);
        }

        // When a picked image is pending, the live handler is quit and the file is decoded
        // instead, and handler stays null until the cancel button builds a new one.
        if (!TextUtils.isEmpty(mPickImagePath)) {
            handler.quit();
            handler.decodeImage(mPickImagePath, this);
            handler = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Makes sure the camera is set up only once for each surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for surfaceCreated instead of opening the camera
        // on a surface that is gone.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while paused, after a camera failure, or while a picked image is being decoded,
     * so callers must expect null.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.removeResultBitmap();
    }

    /**
     * Builds the player only once, and only when beeping is allowed. On IOException the descriptor
     * is closed and the player is released and left null, so later scans only vibrate.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                try {
                    file.close();
                } catch (IOException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        // mediaPlayer is null if preparation failed, so this check avoids starting a missing
        // player.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void doOnGetBitmap(final Bitmap bitmap) {
        if (bitmap != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    if (bitmap != null && mPickImageView != null) {
                        mPickImageView.setImageBitmap(bitmap);

                    }
                }
            });
        }
    }

    @Override
    public void doOnGetDecodeResult(final Result result) {
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (result != null) {
                            handleDecode(result, null);
                        } else {
                            ToastUtils.show(MipcaActivityCapture.this,
                                    "图片中不包含二维码");
                        }
                    }
                }
            });

        }
    }
}
