/*
 * Gives text views one shared instance of the platform link-click movement method, so tapping a
 * link span in body text opens it.
 */
package com.raltevia.weixue.utils;

import android.text.method.LinkMovementMethod;

/**
 * 正文中的链接可点击
 */
public class LinkMovementHelper extends LinkMovementMethod {

    private static LinkMovementHelper instance;

    /**
     * The instance is created on first use, and synchronized makes two threads racing on that
     * first call get the same object.
     */
    public static synchronized LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}
