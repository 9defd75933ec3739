package com.raltevia.weixue.service;

import android.content.Context;

import com.raltevia.weixue.utils.PreferencesHelper;

/**
 * 消息推送的登记：登录时 LoginService 把设备号记在 "PushService" 偏好文件里，退出登录时停掉
 */
public class PushService {

    static final String PREFS = "PushService";
    static final String KEY_DEVICE_ID = "deviceID";

    private PushService() {
    }

    /** 停止推送：去掉登记的设备号（putString 为 null 即删除） */
    public static void actionStop(Context context) {
        PreferencesHelper.getInstance(context).useFile(PREFS).putString(KEY_DEVICE_ID, null);
    }
}
