/*
 * Loads images into ImageViews through the Universal Image Loader singleton, by default cached in
 * memory and on disk and drawn as a circle. The load and displayImage methods make the same call.
 */
package com.raltevia.weixue.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 头像、logo 的加载（应用启动时初始化的 ImageLoader），默认显示为圆形
 */
public class AvatarLoader {

    private static DisplayImageOptions defaultOptions;

    /**
     * Built on the first call and then shared by every caller; synchronized so that two threads
     * cannot each build a copy.
     */
    public static synchronized DisplayImageOptions defaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new CircleBitmapDisplayer())
                    .build();
        }
        return defaultOptions;
    }

    public static DisplayImageOptions getDefaultOptions() {
        return defaultOptions();
    }

    public static void load(String url, ImageView view, DisplayImageOptions options) {
        // ImageLoader must have been initialized with a configuration before this runs, or
        // getInstance().displayImage throws.
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        load(url, view, options);
    }
}
