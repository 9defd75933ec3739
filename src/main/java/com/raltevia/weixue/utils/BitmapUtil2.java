/*
 * Gates display() on a flag, so nothing new loads after setRunning(false); loads that have already
 * begun still finish.
 */
package com.raltevia.weixue.utils;

import android.widget.ImageView;

/**
 * 页面用的图片缓存（同 BitmapUtil），页面关闭时用 setRunning(false) 停止再加载
 */
public class BitmapUtil2 extends BitmapUtil {

    /**
     * Volatile so that a write from any thread is seen by display().
     */
    private volatile boolean running = true;

    /** false 表示页面已关：之后的 display 不再加载 */
    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void display(ImageView view, String url) {
        if (running) {
            super.display(view, url);
        }
    }
}
