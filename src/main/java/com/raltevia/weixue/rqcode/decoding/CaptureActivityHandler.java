/*
 * Runs the scan loop for the capture page. The constructor sets the reader hints, starts a decode
 * thread and asks CameraManager for a frame. Each frame arrives on the decode thread and is
 * cropped to the scan frame and decoded. A miss requests the next frame, while a hit posts
 * MSG_DECODED to this handler, which lives on the main looper and calls the page's handleDecode.
 * The volatile running flag is written on the main thread and read on the decode thread, and it
 * stops the loop after the first result or after quit.
 */
package com.raltevia.weixue.rqcode.decoding;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.raltevia.weixue.activities.MipcaActivityCapture;
import com.raltevia.weixue.rqcode.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码页的解码：在后台线程逐帧识别相机预览（扫描框内），识别到时在主线程交给页面的 handleDecode
 */
public final class CaptureActivityHandler extends Handler {

    static final int MSG_FRAME = 1;
    static final int MSG_DECODED = 2;

    private final MipcaActivityCapture activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private volatile boolean running = true;

    /**
     * @param formats      要识别的码制，null 时为二维码和常见条码
     * @param characterSet 文字编码，null 时为 UTF-8
     */
    public CaptureActivityHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> formats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list leaves the hint out, so the reader uses its default formats.
        if (formats != null && !formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.CHARACTER_SET, characterSet == null ? "UTF-8" : characterSet);
        reader.setHints(hints);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_FRAME && running) {
                    decodeFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        requestFrame();
    }

    private void requestFrame() {
        CameraManager manager = CameraManager.getInstance();
        if (running && manager != null) {
            manager.requestPreviewFrame(decodeHandler, MSG_FRAME);
        }
    }

    private void decodeFrame(byte[] data, int width, int height) {
        Result result = null;
        Rect frame = frameInPreview(width, height);
        try {
            // IllegalArgumentException covers a crop rectangle that does not fit the frame data.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    frame.left, frame.top, frame.width(), frame.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // 这一帧没有码
        } finally {
            // decodeWithState keeps state between calls, so it is reset after every attempt,
            // whether the attempt succeeded or threw.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_DECODED, result).sendToTarget();
        } else {
            requestFrame();
        }
    }

    /** 屏幕上的扫描框换算到预览帧（预览帧是横的，屏幕是竖的）里的范围 */
    private Rect frameInPreview(int previewWidth, int previewHeight) {
        Rect screenFrame = CameraManager.getInstance().getFramingRect();
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float scaleX = previewWidth / (float) metrics.heightPixels;
        float scaleY = previewHeight / (float) metrics.widthPixels;
        // Screen y maps to preview x and screen x to preview y. Example: a 1280x720 preview on a
        // 1080x1920 screen gives scaleX = 1280/1920 and scaleY = 720/1080, both about 0.667, so
        // the screen frame (202, 622, 877, 1297) becomes (414, 134, 864, 584).
        Rect rect = new Rect((int) (screenFrame.top * scaleX), (int) (screenFrame.left * scaleY),
                (int) (screenFrame.bottom * scaleX), (int) (screenFrame.right * scaleY));
        // intersect clips the rectangle to the preview in place; if the two do not overlap at all,
        // the whole frame is decoded instead.
        if (!rect.intersect(0, 0, previewWidth, previewHeight)) {
            rect.set(0, 0, previewWidth, previewHeight);
        }
        return rect;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_DECODED && running) {
            // Cleared before handing over, so a later decoded message cannot reach the page a
            // second time.
            running = false;
            activity.handleDecode((Result) msg.obj, null);
        }
    }

    /** 识别图片文件（在后台线程），结果交给 listener */
    public void decodeImage(final String path, final ImageDecoder.DecodeListener listener) {
        // Each call starts a new thread, and the listener is called on that thread, not on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageDecoder.decode(path, listener);
            }
        }, "decode-image").start();
    }

    /** 停止识别 */
    public void quit() {
        running = false;
        decodeHandler.removeMessages(MSG_FRAME);
        decodeThread.quit();
        // Removing pending messages on both handlers keeps a frame or a result that is already
        // queued from being handled after quit.
        removeMessages(MSG_DECODED);
    }
}
