/*
 * Adds a private preferences file to the session's server info, holding the login type and a
 * third-party uid. The getters return "" when unset, and clearLogin wipes this file along with the
 * base class's login data.
 */
package com.raltevia.weixue.entity.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltazo.core.session.ServerInfo;

/**
 * 服务器与登录信息，另记登录方式（注册类型）和第三方登录的 uid
 */
public class ServerInfoImp extends ServerInfo {

    private final SharedPreferences prefs;

    public ServerInfoImp(Context context) {
        super(context);
        prefs = context.getApplicationContext().getSharedPreferences("server_info_user", Context.MODE_PRIVATE);
    }

    /** 会话 Cookie（写到网页中） */
    public String getCookieValue() {
        return getCookie();
    }

    public String getUserType() {
        return prefs.getString("user_type", "");
    }

    public void setUserType(String userType) {
        // apply writes to disk asynchronously, but a following getUserType already sees the new
        // value in memory.
        prefs.edit().putString("user_type", userType).apply();
    }

    public String getThirdUid() {
        return prefs.getString("third_uid", "");
    }

    public void setThirdUid(String thirdUid) {
        prefs.edit().putString("third_uid", thirdUid).apply();
    }

    @Override
    public void clearLogin() {
        super.clearLogin();
        // Clearing the whole file also drops any key added here later, not just the two shown.
        prefs.edit().clear().apply();
    }
}
