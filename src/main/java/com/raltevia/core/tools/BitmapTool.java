/*
 * Loads an image file at reduced size. A bounds-only decode first reads the dimensions, then a
 * power-of-two sample size is chosen, and the file is decoded for real.
 */
package com.raltevia.core.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片缩小加载
 */
public class BitmapTool {

    /**
     * 按reqWidth×reqHeight取样加载图片，避免原图过大
     */
    public static Bitmap getSmallBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles the sample size while halving again would still meet the requested size in
            // both dimensions. A 4000×3000 image requested at 1000×700 goes to 2, then 4
            // (1000×750), and stops because 8 would give a width of 500.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
