/*
 * Drives the camera for the scan page once the page has opened it. setCamera configures focus and
 * orientation and starts the preview, requestPreviewFrame hands single frames to a Handler, and
 * stopPreview ends the preview and releases the device. The previewing flag keeps start and stop
 * from running twice, and the camera field is null whenever no camera is held, which makes the
 * frame and flash calls do nothing. One instance exists after init; get and getInstance both
 * return it, or null before init.
 */
package com.raltevia.weixue.rqcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * 扫码页的相机：页面打开相机后交给它（setCamera），它负责预览、闪光灯、取预览帧和扫描框的位置。
 * 全应用一份（init 后 get/getInstance）。
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    /** 扫描框边长占屏幕宽的比例 */
    static final float FRAME_RATIO = 5f / 8f;

    private static CameraManager instance;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Rect framingRect;

    private CameraManager(Context context) {
        // Keeps the application context so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return instance;
    }

    public static CameraManager getInstance() {
        return instance;
    }

    /** 页面打开的相机；接着开始预览 */
    public void setCamera(Camera camera) {
        this.camera = camera;
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Rotates the displayed preview 90 degrees for a portrait screen; the frame data itself
        // stays landscape, which the decoder's frameInPreview accounts for.
        camera.setDisplayOrientation(90);
        startPreview();
    }

    public Camera getCamera() {
        return camera;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /** 停止预览并放开相机（下次由页面重新打开） */
    public void stopPreview() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.setPreviewCallback(null);
            camera.release();
            // A released camera cannot be reused; a newly opened one must be passed to setCamera,
            // since startPreview does nothing while the field is null.
            camera = null;
        }
    }

    public void turnOnFlash() {
        setFlash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffFlash() {
        setFlash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlash(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Unsupported modes, such as torch on a device without a flash, are ignored without error.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** 取下一帧预览，交给 handler 的 what 消息（arg1 宽，arg2 高，obj 为 NV21 数据） */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || !previewing) {
            return;
        }
        // One-shot, so each call delivers at most one frame; the decoder asks again after every
        // frame it fails to read.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                Camera.Size size = cam.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            }
        });
    }

    /** 屏幕上的扫描框：居中的正方形 */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
            // Example for a 1080x1920 screen: side = 1080 * 5/8 = 675, left = (1080 - 675) / 2 =
            // 202 and top = (1920 - 675) / 2 = 622, giving (202, 622, 877, 1297). The result is
            // cached, so it is computed only once.
            int side = (int) (Math.min(screen.x, screen.y) * FRAME_RATIO);
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
