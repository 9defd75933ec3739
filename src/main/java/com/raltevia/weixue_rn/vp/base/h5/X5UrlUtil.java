/*
 * Copies the app's session cookies into the X5 engine's cookie store for one site before a page
 * loads there. It trims the address to its origin, wipes every stored cookie, then sets each
 * cookie from CookieX5Helper's OkHttp list plus Config's token and customer id, and forces a sync.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.Config;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import okhttp3.Cookie;

public class X5UrlUtil {

    public static CookieManager syncX5Cookies(Context context, String url) {
        try {
            URL netUrl = new URL(url);
            int port = netUrl.getPort();
            if (port == -1) {
                url = url.substring(0, url.indexOf(netUrl.getHost()) + netUrl.getHost().length());
            } else {
                url = url.substring(0, url.indexOf(String.valueOf(port)) + String.valueOf(port).length());
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        CookieSyncManager.createInstance(context);
        CookieManager mCookieManager = CookieManager.getInstance();
        CookieSyncManager.getInstance().startSync(); //强制同步
        mCookieManager.setAcceptCookie(true);
        // All stored cookies are removed before the new set is written, including those of other
        // sites.
        mCookieManager.removeAllCookie();
        List<Cookie> cookieList = CookieX5Helper.getOkHttp3Cookies(context);
        // 指定要修改的cookies
        StringBuffer sb = new StringBuffer();
        for (Cookie cookie : cookieList) {
            String name = cookie.name();
            String value = cookie.value();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                sb.append(name + "=");
                sb.append(value + ";");
            }
        }
        if (!TextUtils.isEmpty(Config.getToken())) {
            sb.append("token=");
            sb.append(Config.getToken() + ";");
        }
        //客户ID
        if (Pub.isStringNotEmpty(Config.getCustomer_id())) {
            sb.append("customer_id=");
            sb.append(Config.getCustomer_id() + ";");
        }
        // The "name=value;" string is split back into single pairs, each set separately on the
        // trimmed address, and split drops the trailing empty piece.
        String[] cookie = sb.toString().split(";");
        for (int i = 0; i < cookie.length; i++) {
            mCookieManager.setCookie(url, cookie[i]);
        }
        CookieSyncManager.getInstance().sync(); //立即同步 cookie
        return mCookieManager;
    }
}
