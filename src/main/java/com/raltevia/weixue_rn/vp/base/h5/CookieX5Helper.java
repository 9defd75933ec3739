/*
 * Hands out the cookie list kept by RetrofitClient from API calls so X5 pages can be given the
 * same cookies.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;

import com.raltevia.core.http.retrofit.RetrofitClient;

import java.util.List;

import okhttp3.Cookie;

/**
 * 接口请求（OkHttp）收到的cookie，供X5页面同步
 */
public class CookieX5Helper {

    public static List<Cookie> getOkHttp3Cookies(Context context) {
        return RetrofitClient.getCookies();
    }
}
