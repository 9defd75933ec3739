/*
 * Stores the server address and account fields under fixed keys in the private file "server_info".
 * Each getter returns "" for a missing key. Each setter applies one edit asynchronously.
 */
package com.raltazo.core.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 服务器与登录账户信息：服务器地址（host[:port]，不带协议）、账号、密码和会话 Cookie，
 * 存在 SharedPreferences 文件 "server_info" 中。应用的 ServerInfoImp 继承它。
 */
public class ServerInfo {
    private static final String FILE = "server_info";
    private final SharedPreferences prefs;

    public ServerInfo(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getAddress() {
        return prefs.getString("address", "");
    }

    public void saveAddress(String address) {
        prefs.edit().putString("address", address).apply();
    }

    public String getUname() {
        return prefs.getString("uname", "");
    }

    public void setUname(String uname) {
        prefs.edit().putString("uname", uname).apply();
    }

    public String getPwd() {
        return prefs.getString("pwd", "");
    }

    public void setPwd(String pwd) {
        prefs.edit().putString("pwd", pwd).apply();
    }

    public String getCookie() {
        return prefs.getString("cookie", "");
    }

    public void saveCookie(String cookie) {
        prefs.edit().putString("cookie", cookie).apply();
    }

    /** 退出登录：清除密码和会话 Cookie，保留地址和账号 */
    public void clearLogin() {
        // Both keys are removed in one edit, so they are cleared together.
        prefs.edit().remove("pwd").remove("cookie").apply();
    }
}
