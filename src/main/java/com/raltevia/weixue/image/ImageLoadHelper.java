/*
 * Adds to ImageLoader2 a background loader that switches the view to center crop and then does an
 * untagged display with no default image.
 */
package com.raltevia.weixue.image;

import android.widget.ImageView;

/**
 * 图片显示（同 ImageLoader2），另可显示背景大图
 */
public class ImageLoadHelper extends ImageLoader2 {

    /** 背景图：铺满并裁切 */
    public static void displayBackground(String url, ImageView view) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        display(url, view);
    }
}
