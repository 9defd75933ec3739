package com.raltevia.weixue.social.qq;

import android.app.Activity;

import com.raltevia.weixue.oauth.QqAuthHelper;

/**
 * QQ 登录的退出
 */
public class QqLoginHelper {

    private QqLoginHelper() {
    }

    /** 清掉 QQ 授权（openid、token） */
    public static void logout(Activity activity) {
        QqAuthHelper.getInstance().with(activity).getAuthInfo().logout(activity);
    }
}
