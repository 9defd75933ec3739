package com.raltevia.weixue.social.weibo;

import android.app.Activity;

import com.raltevia.weixue.oauth.SinaAuthHelper;

/**
 * 微博登录的退出
 */
public class WeiboAuthHelper {

    private WeiboAuthHelper() {
    }

    /** 清掉记下的微博授权 */
    public static void logout(Activity activity) {
        SinaAuthHelper.getInstance().logout(activity);
    }
}
