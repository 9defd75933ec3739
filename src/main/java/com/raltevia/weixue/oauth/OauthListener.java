/*
 * Base for login-result listeners that keeps the activity and a platform label and shows toast
 * messages for failure and cancellation; subclasses add their own success method.
 */
package com.raltevia.weixue.oauth;

import android.app.Activity;

import com.raltevia.weixue.utils.ToastUtils;

/**
 * 第三方登录结果的共同部分：失败和取消时提示
 */
public abstract class OauthListener {
    protected final Activity activity;
    private final String platform;

    OauthListener(Activity activity, String platform) {
        this.activity = activity;
        this.platform = platform;
    }

    public void onError(String message) {
        ToastUtils.show(activity, platform + "登录失败" + (message == null ? "" : "：" + message));
    }

    public void onCancel() {
        ToastUtils.show(activity, "已取消" + platform + "登录");
    }
}
