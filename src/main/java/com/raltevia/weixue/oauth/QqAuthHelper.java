/*
 * Signs a user in through the QQ SDK and then loads the profile. authorize lazily creates the SDK
 * instance via with, runs the SDK login and stores the returned openid and token in that instance.
 * fetchUserInfo then calls the user-info endpoint through OauthHttp and passes the profile,
 * extended with openid and access_token, to the listener. The shared instance keeps the SDK
 * object, so getAuthInfo reflects the last login that stored its values.
 */
package com.raltevia.weixue.oauth;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.raltevia.weixue.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录：用 QQ 开放平台 SDK 授权，再取用户资料。授权信息（openid、token）在 getAuthInfo() 里。
 */
public class QqAuthHelper {

    static final String SCOPE = "get_user_info";
    static final String USER_INFO_URL = "https://graph.qq.com/user/get_user_info";

    private static QqAuthHelper instance;

    private Tencent tencent;

    private QqAuthHelper() {
    }

    public static synchronized QqAuthHelper getInstance() {
        if (instance == null) {
            instance = new QqAuthHelper();
        }
        return instance;
    }

    /** 第一次调用时按 qq_app_id 建好 SDK 实例 */
    public QqAuthHelper with(Context context) {
        // Created on the first call only; later calls with another context reuse that instance,
        // which is built on the application context.
        if (tencent == null) {
            tencent = Tencent.createInstance(context.getString(R.string.qq_app_id), context.getApplicationContext());
        }
        return this;
    }

    /** 当前的授权信息（openid、token） */
    public Tencent getAuthInfo() {
        return tencent;
    }

    /**
     * 授权后取用户资料；交给 listener.doComplete 的 JSON 是用户资料，另加 openid 和 access_token 两项
     */
    public void authorize(Activity activity, final QqAuthListener listener) {
        with(activity);
        tencent.login(activity, SCOPE, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // A response that is not a JSONObject is treated as empty, which then fails the
                // check below.
                JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
                String openId = json.optString("openid");
                String token = json.optString("access_token");
                // Both values are needed for the profile request, so a missing one ends the flow
                // with an error instead.
                if (openId.isEmpty() || token.isEmpty()) {
                    listener.onError("授权数据不完整");
                    return;
                }
                // Storing them in the SDK instance lets getAuthInfo, and OauthUserInfo.parseQq as
                // its fallback, see this login.
                tencent.setOpenId(openId);
                tencent.setAccessToken(token, json.optString("expires_in"));
                fetchUserInfo(openId, token, listener);
            }

            @Override
            public void onError(UiError error) {
                listener.onError(error.errorMessage);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    private void fetchUserInfo(final String openId, final String token, final QqAuthListener listener) {
        String url = Uri.parse(USER_INFO_URL).buildUpon()
                .appendQueryParameter("access_token", token)
                .appendQueryParameter("oauth_consumer_key", tencent.getAppId())
                .appendQueryParameter("openid", openId)
                .build().toString();
        OauthHttp.getJson(url, new OauthHttp.JsonCallback() {
            @Override
            public void onJson(JSONObject json) {
                // A missing ret defaults to -1 and counts as failure; only 0 goes on, and
                // otherwise msg becomes the error text.
                if (json.optInt("ret", -1) != 0) {
                    listener.onError(json.optString("msg"));
                    return;
                }
                try {
                    // Adds the login values so the listener gets one object holding both the
                    // profile and the credentials.
                    json.put("openid", openId);
                    json.put("access_token", token);
                } catch (org.json.JSONException e) {
                    // 键是固定的非空串，不会发生
                }
                listener.doComplete(json);
            }

            @Override
            public void onFailure(String message) {
                listener.onError(message);
            }
        });
    }

    /** QQ 登录结果 */
    public abstract static class QqAuthListener extends OauthListener {

        public QqAuthListener(Activity activity) {
            super(activity, "QQ");
        }

        /** 授权并取到用户资料 */
        public abstract void doComplete(JSONObject userInfo);
    }
}
