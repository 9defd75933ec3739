/*
 * Singleton holding the current detail page's Activity and a map of refer entries. init replaces
 * the Activity and empties the map, clear empties only the map, and release empties the map and
 * drops the Activity.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 学友圈详情页共用的关联（书、课）信息，页面打开时 init，关闭时 release
 */
public class ReferTypeHelper {

    private static final ReferTypeHelper INSTANCE = new ReferTypeHelper();
    private Activity activity;
    private final Map<String, Object> refers = new HashMap<String, Object>();

    public static ReferTypeHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
        refers.clear();
    }

    /** 清空已记下的关联 */
    public void clear() {
        refers.clear();
    }

    public void release() {
        refers.clear();
        // Dropping the reference stops the static instance from keeping a closed page reachable.
        activity = null;
    }
}
