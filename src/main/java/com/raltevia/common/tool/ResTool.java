/*
 * Reads string resources through the application context from BaseApplication, so callers need no
 * context of their own.
 */
package com.raltevia.common.tool;

import com.raltevia.common.base.BaseApplication;

/**
 * 用应用的Context取资源
 */
public class ResTool {

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }
}
