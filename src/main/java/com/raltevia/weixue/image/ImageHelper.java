/*
 * Adds one alias to ImageLoader2 that returns the per-tag bitmap cache, creating it when absent.
 */
package com.raltevia.weixue.image;

import com.raltevia.weixue.utils.BitmapUtil2;

/**
 * 图片显示（同 ImageLoader2），另可取得页面的图片缓存
 */
public class ImageHelper extends ImageLoader2 {

    public static BitmapUtil2 createBitmapUtil(String tag) {
        return getBitmapUtil(tag);
    }
}
