/*
 * Passes a page's tag to the ApplicationInfo singleton's clear, dropping whatever was stored under
 * it.
 */
package com.raltevia.weixue.core;

import com.raltevia.weixue.entity.model.ApplicationInfo;

/**
 * 页面按自己的标签在 ApplicationInfo 里存放临时数据，页面关闭时按标签移除。
 */
public class TagRegistry {

    public static void remove(String tag) {
        ApplicationInfo.getInstance().clear(tag);
    }
}
