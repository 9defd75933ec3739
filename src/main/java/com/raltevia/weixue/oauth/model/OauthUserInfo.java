/*
 * Serializable holder for a third-party login result, with static parsers that turn each
 * platform's JSON into one. Every field starts as an empty string, and the parsers read with
 * optString, so missing keys leave empty strings rather than null.
 */
package com.raltevia.weixue.oauth.model;

import android.content.Context;

import com.raltevia.weixue.oauth.QqAuthHelper;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 第三方登录得到的用户：平台上的 id、昵称和 token
 */
public class OauthUserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 平台上的用户 id（QQ、微信为 openid） */
    public String uid = "";
    public String nickname = "";
    public String accessToken = "";
    /** 平台给的第二个 token（微博、豆瓣为 refresh_token），没有时为空串 */
    public String secondaryToken = "";

    /** QQ：用户资料 JSON（QqAuthHelper 已加上 openid 和 access_token）；缺少时取 SDK 里的授权信息 */
    public static OauthUserInfo parseQq(Context context, JSONObject json) {
        OauthUserInfo info = new OauthUserInfo();
        // with ensures the SDK instance exists before getAuthInfo is read; nonNull stops a null
        // SDK value from reaching the field.
        QqAuthHelper helper = QqAuthHelper.getInstance().with(context);
        info.uid = json.optString("openid", nonNull(helper.getAuthInfo().getOpenId()));
        info.accessToken = json.optString("access_token", nonNull(helper.getAuthInfo().getAccessToken()));
        info.nickname = json.optString("nickname");
        return info;
    }

    /** 微信：sns/userinfo 的 JSON，另带 access_token */
    public static OauthUserInfo parseWechat(Context context, JSONObject json) {
        OauthUserInfo info = new OauthUserInfo();
        info.uid = json.optString("openid");
        info.accessToken = json.optString("access_token");
        info.secondaryToken = json.optString("refresh_token");
        info.nickname = json.optString("nickname");
        return info;
    }

    /**
     * 授权网页（豆瓣）回传的 JSON：{status, message, data:{uid, name, access_token, refresh_token}}，
     * 字段也可以直接在顶层
     */
    public static OauthUserInfo parseAuthJson(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            data = json;
        }
        OauthUserInfo info = new OauthUserInfo();
        // Key fallbacks are uid, else douban_user_id, and name, else nickname. For
        // {"data":{"douban_user_id":"7","name":"a"}} this gives uid "7" and nickname "a".
        info.uid = data.optString("uid", data.optString("douban_user_id"));
        info.nickname = data.optString("name", data.optString("nickname"));
        info.accessToken = data.optString("access_token");
        info.secondaryToken = data.optString("refresh_token");
        return info;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
