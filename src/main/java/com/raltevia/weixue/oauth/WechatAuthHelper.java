/*
 * Entry point for WeChat login that shares one instance and reports the outcome to a
 * WechatAuthListener; it looks up the app-wide API from WXApplication and checks that the client
 * is installed.
 */
package com.raltevia.weixue.oauth;

import com.raltevia.weixue.activities.WXApplication;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;

/**
 * 微信登录。授权要由微信客户端完成；没有可用的客户端时回调 onFailed。
 */
public class WechatAuthHelper {

    /** 微信登录结果：成功时为用户资料（含 openid、nickname、access_token） */
    public interface WechatAuthListener {
        void onSuccess(JSONObject userInfo);

        void onFailed();
    }

    private static WechatAuthHelper instance;

    private WechatAuthHelper() {
    }

    public static synchronized WechatAuthHelper getInstance() {
        if (instance == null) {
            instance = new WechatAuthHelper();
        }
        return instance;
    }

    /**
     * 请微信客户端授权。没有可用的客户端时失败（登录页已先查过并提示）。客户端在时要发的授权请求
     * （SendAuth）不在所用的旧版微信 SDK（stubs/com/tencent/mm，只能注册应用和查客户端）里，也只能失败。
     */
    public void authorize(WechatAuthListener listener) {
        IWXAPI api = WXApplication.getWXAPI();
        // A null API and a missing client are both reported through onFailed, with nothing else
        // called.
        if (api == null || !api.isWXAppInstalled()) {
            listener.onFailed();
            return;
        }
        listener.onFailed();
    }
}
