/*
 * Static helpers around OkHttp requests and the WebView cookie store. They read parameters out of
 * a request, write a map back as query text, tell which methods carry a body, and copy login
 * values from Config into cookies. They keep no state of their own.
 */
package com.raltevia.weixue_rn.model.http;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.common.Config;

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
        // Query values go in first, and a form field with the same name then overwrites them, e.g.
        // ?a=1 with form a=2 gives a=2. A repeated query name keeps its first value, since
        // queryParameter returns the first.
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        // Only url-encoded form bodies are read, so multipart or JSON bodies add nothing to the
        // map.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            // Within the form, a later field with a repeated name overwrites an earlier one.
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
        }
        return params;
    }

    /**
     * map 转成 a=1&b=2，值为 null 的不要。键和值原样拼上：调用方把几个 id 拼进一个值
     * （object_ids[0] = "1&object_ids[1]=2"）；空格和中文由 OkHttp 解析网址时编码，
     * 只先转义会被读成别的意思的 %、+（空格）和 #（锚点）
     */
    public static String map2QueryStr(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            // The separator goes before each entry but the first, so skipped null values leave no
            // stray &.
            if (sb.length() > 0) {
                sb.append('&');
            }
            // % must be escaped first, or the %2B made for + would become %252B. Example: 50%+1
            // becomes 50%25+1, then 50%25%2B1. Keys are appended as they are.
            sb.append(entry.getKey()).append('=').append(entry.getValue().replace("%", "%25").replace("+", "%2B").replace("#", "%23"));
        }
        return sb.toString();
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
        // CookieManager is the app-wide WebView cookie store, and cookies are allowed before any
        // are written.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // An empty or null token writes nothing, so any token cookie already stored for the url
        // stays.
        if (!TextUtils.isEmpty(Config.getToken())) {
            cookieManager.setCookie(url, "token=" + Config.getToken());
        }
        // As with the token, an empty customer id leaves the existing cookie alone.
        if (Pub.isStringNotEmpty(Config.getCustomer_id())) {
            cookieManager.setCookie(url, "customer_id=" + Config.getCustomer_id());
        }
        // flush writes the in-memory cookies to persistent storage.
        cookieManager.flush();
    }
}
