/*
 * Signs a user in with Weibo single sign-on, saves the token and then loads the profile. authorize
 * keeps the running SsoHandler in a field because the login activity must forward its
 * onActivityResult here for the SDK to finish, and every outcome clears that field. On success the
 * token goes to private preferences first; then fetchUserInfo calls the user-show endpoint through
 * OauthHttp and builds an OauthUserInfo for the listener.
 */
package com.raltevia.weixue.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.raltevia.weixue.oauth.model.OauthUserInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.json.JSONObject;

/**
 * 新浪微博登录：SSO 授权，记下 token，再取用户资料交给 SinaAuthListener
 */
public class SinaAuthHelper {

    static final String PREFS = "weibo_auth";
    static final String USER_SHOW_URL = "https://api.weibo.com/2/users/show.json";

    private static SinaAuthHelper instance;

    /** 授权进行中的 SSO；结果经 onActivityResult 交回 */
    private SsoHandler ssoHandler;

    private SinaAuthHelper() {
    }

    public static synchronized SinaAuthHelper getInstance() {
        if (instance == null) {
            instance = new SinaAuthHelper();
        }
        return instance;
    }

    public void authorize(final Activity activity, final SinaAuthListener listener) {
        // A new handler replaces any earlier one, so only the latest authorization receives
        // forwarded results.
        ssoHandler = new SsoHandler(activity);
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                ssoHandler = null;
                // Saved before the profile request, so the token stays stored even if that request
                // fails.
                save(activity, token);
                fetchUserInfo(token, listener);
            }

            @Override
            public void cancel() {
                ssoHandler = null;
                listener.onCancel();
            }

            @Override
            public void onFailure(WbConnectErrorMessage error) {
                ssoHandler = null;
                listener.onError(error.getErrorMessage());
            }
        });
    }

    /** 登录页的 onActivityResult 转给进行中的授权 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the flow has ended the field is null and the forwarded result is dropped.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /** 清掉记下的微博授权 */
    public void logout(Context context) {
        // Clears every key in the weibo_auth preferences file, not only the token keys.
        prefs(context).edit().clear().apply();
    }

    private static void save(Context context, Oauth2AccessToken token) {
        // Keys are uid, access_token, refresh_token and expires_time; apply writes in the
        // background.
        prefs(context).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void fetchUserInfo(final Oauth2AccessToken token, final SinaAuthListener listener) {
        String url = Uri.parse(USER_SHOW_URL).buildUpon()
                .appendQueryParameter("access_token", token.getToken())
                .appendQueryParameter("uid", token.getUid())
                .build().toString();
        OauthHttp.getJson(url, new OauthHttp.JsonCallback() {
            @Override
            public void onJson(JSONObject json) {
                // An error field in the reply means failure, and its value becomes the message.
                if (json.has("error")) {
                    listener.onError(json.optString("error"));
                    return;
                }
                // The uid and both tokens come from the authorization token and only the nickname
                // from the reply; the refresh token goes into secondaryToken.
                OauthUserInfo info = new OauthUserInfo();
                info.uid = token.getUid();
                info.accessToken = token.getToken();
                info.secondaryToken = token.getRefreshToken();
                info.nickname = json.optString("screen_name");
                listener.doUserInfo(info);
            }

            @Override
            public void onFailure(String message) {
                listener.onError(message);
            }
        });
    }

    /** 微博登录结果 */
    public abstract static class SinaAuthListener extends OauthListener {

        public SinaAuthListener(Activity activity) {
            super(activity, "微博");
        }

        /** 授权并取到用户资料 */
        public abstract void doUserInfo(OauthUserInfo oauthUserInfo);
    }
}
