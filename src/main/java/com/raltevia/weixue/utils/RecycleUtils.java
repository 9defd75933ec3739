/*
 * Recycles a Bitmap by passing it to BitmapUtil.recycle.
 */
package com.raltevia.weixue.utils;

import android.graphics.Bitmap;

/**
 * 回收图片
 */
public class RecycleUtils {

    public static void recycle(Bitmap bitmap) {
        BitmapUtil.recycle(bitmap);
    }
}
