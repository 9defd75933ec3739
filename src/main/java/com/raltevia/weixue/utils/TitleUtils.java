/*
 * Forwards the page title unchanged to TitleBarUtils.setTitle.
 */
package com.raltevia.weixue.utils;

/**
 * 页面标题（同 TitleBarUtils）
 */
public class TitleUtils {

    public static void setTitle(Object host, String title) {
        TitleBarUtils.setTitle(host, title);
    }
}
