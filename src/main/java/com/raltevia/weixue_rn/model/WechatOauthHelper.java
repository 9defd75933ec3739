/*
 * Wraps UMShareAPI for third-party login and keeps the profile it returns in the private
 * SharedPreferences file plat_info. The singleton needs init(activity) before oauth or
 * getPlatInfo(listener, platform), because both pass that stored activity to UMShareAPI and report
 * back through the listener. generatePlatInfo turns the returned map into a PlatInfo. saveUid
 * stores only its uid under one key, and savePlatInfo stores the whole object as Gson JSON under
 * another, taking the saved uid when the object has none. getPlatInfo(context) reads that JSON
 * back.
 */
package com.raltevia.weixue_rn.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

/**
 * 第三方登录（微信、QQ）：授权、取用户资料，并把拿到的资料存在本地
 */
public class WechatOauthHelper {
    private static final String PREFS = "plat_info";
    private static final String KEY_UID = "uid";
    private static final String KEY_INFO = "info";
    private static WechatOauthHelper instance;
    /**
     * Null until init runs and replaced by each later init, so oauth and getPlatInfo(listener,
     * platform) depend on init having been called.
     */
    private Activity activity;

    public static synchronized WechatOauthHelper getInstance() {
        if (instance == null) {
            instance = new WechatOauthHelper();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * 向平台请求授权
     */
    public void oauth(UMAuthListener listener, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }

    /**
     * 取平台用户资料
     */
    public void getPlatInfo(UMAuthListener listener, SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    /**
     * 从平台返回的数据取出登录要用的字段
     */
    public static PlatInfo generatePlatInfo(Map<String, String> data) {
        // Never returns null. A null map gives a PlatInfo whose fields are all null, and absent
        // keys leave their fields null. The entries are renamed as they are copied, so "name"
        // becomes nickname, "iconurl" becomes headimgurl and "gender" becomes sex.
        PlatInfo info = new PlatInfo();
        if (data != null) {
            info.uid = data.get("uid");
            info.openid = data.get("openid");
            info.nickname = data.get("name");
            info.headimgurl = data.get("iconurl");
            info.sex = data.get("gender");
        }
        return info;
    }

    public static void saveUid(Context context, PlatInfo info) {
        prefs(context).edit().putString(KEY_UID, info.getUid()).apply();
    }

    public static void savePlatInfo(Context context, PlatInfo info) {
        // A missing uid is filled from the value saveUid stored, so the JSON still carries a uid.
        // This changes the caller's object.
        if (info.getUid() == null) {
            info.uid = prefs(context).getString(KEY_UID, null);
        }
        // apply writes to disk in the background, but a getPlatInfo on the same preferences right
        // afterwards already sees the new JSON in memory.
        prefs(context).edit().putString(KEY_INFO, new Gson().toJson(info)).apply();
    }

    /**
     * 读出已存的资料，没有时字段都为空
     */
    public static PlatInfo getPlatInfo(Context context) {
        String json = prefs(context).getString(KEY_INFO, null);
        PlatInfo info = json == null ? null : new Gson().fromJson(json, PlatInfo.class);
        return info == null ? new PlatInfo() : info;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The field names are the Gson keys of the saved JSON, so renaming one makes data saved
     * earlier read back with that field null.
     */
    public static class PlatInfo implements Serializable {
        private String uid;
        private String openid;
        private String nickname;
        private String headimgurl;
        private String sex;

        public String getUid() {
            return uid;
        }

        public String getOpenid() {
            return openid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }
    }
}
