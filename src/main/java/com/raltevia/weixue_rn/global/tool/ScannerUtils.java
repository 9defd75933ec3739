/*
 * Saves images to the device's shared storage: saveImageToGallery writes a Bitmap as a JPEG into
 * an external-storage folder and then asks the media scanner to index it, while saveImage, save
 * and saveUrlImage hand a Bitmap to SaveUtils.saveBitmapToAlbum. The Bitmaps come from rendering a
 * View (full size in loadBitmapFromView, size-capped in loadBitmapFromView2) or from Glide loading
 * a URL asynchronously. The class holds no state, and each method stands alone.
 */
package com.raltevia.weixue_rn.global.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltevia.core.tools.AppStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

public class ScannerUtils {

    // 自定义通知系统多媒体库方式
    public enum ScannerType {
        /**
         * RECEIVER sends a scan broadcast and MEDIA calls MediaScannerConnection directly; any
         * other value, including null, skips the scan.
         */
        RECEIVER, MEDIA
    }

    /**
     * Returns true only if the JPEG was compressed, flushed and closed without an exception; a
     * null bmp throws inside the try and yields false.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, ScannerType type) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "weixue");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current epoch milliseconds, so two saves within the same millisecond
        // write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        boolean ret = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;

        } finally {
            // This runs in finally, so the scan request is sent even when writing the file failed.
            if (type == ScannerType.RECEIVER) {
                ScannerByReceiver(context, file.getAbsolutePath());
            } else if (type == ScannerType.MEDIA) {
                ScannerByMedia(context, file.getAbsolutePath());
            }
            // This only requests a collection; bmp is not recycled here and stays with the caller.
            if (null != bmp && !bmp.isRecycled()) {
                System.gc();
            }
        }

        return ret;
    }

    private static void ScannerByReceiver(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path));
        context.sendBroadcast(intent);
        Log.v("TAG", "media scanner completed");
    }

    private static void ScannerByMedia(Context context, String path) {
        // With null MIME types and a null callback, the scan runs asynchronously and this method
        // returns without waiting for it.
        MediaScannerConnection.scanFile(context,
                new String[]{path}, null,
                null);
        Log.v("TAG", "media scanner completed");
    }

    /**
     * 保存绘图到相册
     */
    public static boolean saveImage(Context context, View view) {
        if (view == null) return false;
        Bitmap bitmap = loadBitmapFromView(view);
        // A view that has not been laid out yet has width or height 0, and Bitmap.createBitmap
        // then throws instead of returning null.
        return bitmap != null && SaveUtils.saveBitmapToAlbum(context, bitmap);
    }

    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Paints white first, so transparent parts of the view come out white rather than
        // transparent.
        c.drawColor(Color.WHITE);
        // Places the view at the origin so that it draws into the bitmap starting at 0,0.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    public static Bitmap loadBitmapFromView2(View v) {
        // A cached drawing is returned as is, unscaled and without the white background.
        Bitmap b = v.getDrawingCache();
        if (null != b && !b.isRecycled()) {
            return b;
        }

        final int w = v.getWidth();
        final int h = v.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // 缩小到像素总量低于上限
        float scaleSize = 1.0f;
        int sw = w;
        int sh = h;
        // RGB_565 uses 2 bytes per pixel, so this keeps the bitmap under 9,000,000 bytes by
        // shrinking the scale 0.01 per pass. For example, a 3000x2000 view needs 12,000,000 bytes;
        // at 0.87 it is 2610x1740 = 9,082,800, and at 0.86 about 2580x1720 = 8,875,200, so the
        // loop stops there.
        while (sw * sh * 2 >= 9000000) {
            scaleSize = (float) (scaleSize - 0.01);
            sw = (int) (w * scaleSize);
            sh = (int) (h * scaleSize);
        }

        Bitmap bmp = Bitmap.createBitmap(sw, sh, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        // Scales the canvas by the same factor, so the whole full-size view fits into the smaller
        // bitmap.
        c.scale(scaleSize, scaleSize);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    public static String tmpImagePathByTime() {
        // The name has one-second resolution, so two calls in the same second return the same
        // path; kk is the hour from 1 to 24.
        return AppStorage.getTmpPath() + DateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
    }

    public static void saveUrlImage(final Context mContext, String url) {
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Glide calls this once the bitmap is ready; a failed load or a failed
                        // save shows nothing.
                        if (save(mContext, resource)) {
                            Toast.makeText(mContext, "已保存至相册", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * A null bitmap returns false without calling SaveUtils.
     */
    public static boolean save(Context context, Bitmap bitmap) {
        return (bitmap != null && SaveUtils.saveBitmapToAlbum(context, bitmap));
    }
}
