/*
 * Holds one eagerly created shared instance, returned by getInstance.
 */
package com.raltevia.core.tools.record;

/**
 * 媒体工具，单例
 */
public class MediaUtil {

    private static final MediaUtil instance = new MediaUtil();

    public static MediaUtil getInstance() {
        return instance;
    }
}
