package com.raltevia.weixue_rn.model.http;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class UrlUtil {

    /**
     * 取出请求的参数：GET 取 query，表单请求取表单字段
     */
    public static Map<String, String> parseParams(Request request) {
        Map<String, String> params = new HashMap<>();
        HttpUrl url = request.url();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
        }
        return params;
    }

    /**
     * map 转成 a=1&b=2，值为 null 的不要
     */
    public static String map2QueryStr(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * 带请求体的方法
     */
    public static boolean isOtherHttpMethod(String method) {
        return "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method) || "DELETE".equals(method);
    }

    /**
     * 把 token 和客户 ID 写进 WebView 的 cookie
     */
    public static void synCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (!TextUtils.isEmpty(Config.getToken())) {
            cookieManager.setCookie(url, "token=" + Config.getToken());
        }
        if (Pub.isStringNotEmpty(Config.getCustomer_id())) {
            cookieManager.setCookie(url, "customer_id=" + Config.getCustomer_id());
        }
        cookieManager.flush();
    }
}
