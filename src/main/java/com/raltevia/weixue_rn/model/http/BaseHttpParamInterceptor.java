/*
 * OkHttp interceptor that merges parameters from the subclass's changedParams into each request
 * before passing it on. Existing parameters come from UrlUtil.parseParams, then subclass entries
 * overwrite any with the same key; GET requests get a rebuilt query URL, form bodies of other
 * methods get a rebuilt form, and all other requests proceed unchanged.
 */
package com.raltevia.weixue_rn.model.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseHttpParamInterceptor implements Interceptor {

    /**
     * Entries replace same-named request parameters; returning null adds nothing.
     */
    protected abstract Map<String, String> changedParams();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request handlerRequest = handlerRequest(chain.request());
        return chain.proceed(handlerRequest);
    }

    /**
     * 给请求增加或者修改参数条件
     */
    public Request handlerRequest(Request request) {
        Map<String, String> keyMap = UrlUtil.parseParams(request);
        // A null parse result is treated as no existing parameters.
        if (keyMap == null) {
            keyMap = new HashMap<>();
        }
        final Map<String, String> params = changedParams();
        if (params != null) {
            for (String k : params.keySet()) {
                keyMap.put(k, params.get(k));
            }
        }
        String method = request.method();
        if ("GET".equals(method)) {
            // The URL is rebuilt on the server.host setting plus the original encoded path, so the
            // request's own host is not kept.
            StringBuilder baseUrl = new StringBuilder(System.getProperty("server.host", "https://api.learning.example") + request.url().encodedPath()).append("?");
            baseUrl.append(UrlUtil.map2QueryStr(keyMap));
            return request.newBuilder().url(baseUrl.toString()).build();
        } else if (UrlUtil.isOtherHttpMethod(method)) {
            // Non-form bodies, such as JSON, are not rewritten and fall through to the unchanged
            // request.
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();

                //把原来的参数添加到新的构造器，（因为没找到直接添加，所以就new新的）
                for (String key : keyMap.keySet()) {
                    // Entries with null values are dropped from the form.
                    if (keyMap.get(key) != null) {
                        bodyBuilder.add(key, keyMap.get(key));
                    }
                }

                FormBody formBody = bodyBuilder.build();
                return request.newBuilder().method(method, formBody).build();
            }
        }
        return request;
    }
}
