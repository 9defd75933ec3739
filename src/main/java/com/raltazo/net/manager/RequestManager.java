/*
 * Sends ApiRequest objects through one shared OkHttp client and hands each outcome to the main
 * thread. send() joins getBaseUrl() with the request path, encodes the parameters with body(),
 * adds the stored session cookie, records the call in calls and enqueues it. Both callbacks end in
 * finish(): a failure gives [NETWORK_ERROR, message, null], while a response first stores its
 * Set-Cookie values and is then turned into [code, message, data] by parse(). Only calls still
 * recorded are delivered, so cancelling works by removing them, and a positive interval makes
 * finish() schedule the next send.
 */
package com.raltazo.net.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltazo.core.session.ServerInfo;
import com.raltazo.core.session.SessionManager;
import com.raltazo.net.ApiResponse;
import com.raltazo.net.data.RequestData;
import com.raltazo.net.http.params.RequestParams;
import com.raltazo.net.request.ApiRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发送 ApiRequest。请求以 POST 表单（带文件时为 multipart）发往“服务器地址 + 请求路径”，带上会话
 * Cookie；回复 {"code":C,"message":M,"data":D} 读为 [C, M, 数据] 后在主线程交给监听。
 * 服务器地址取系统属性 server.host，未设置时取会话中保存的地址（应用登录前存入的服务器地址）。
 */
public class RequestManager {
    private static final String TAG = "RequestManager";
    public static final String NETWORK_ERROR = "-1";
    private static RequestManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by its own monitor, since OkHttp callbacks remove entries from worker threads.
     */
    private final List<Call> calls = new ArrayList<Call>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /** 服务器根地址，如 http://127.0.0.1:8080 */
    public static String getBaseUrl() {
        String host = System.getProperty("server.host");
        if (host == null || host.isEmpty()) {
            ServerInfo info = SessionManager.getInstance().getServerInfo();
            host = info == null ? "" : info.getAddress();
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host.contains("://") ? host : "http://" + host;
    }

    public void send(final ApiRequest request) {
        String path = request.getUrl() == null ? "" : request.getUrl();
        // Exactly one slash joins base and path when the path lacks one, so "user/info" and
        // "/user/info" give the same URL; a null path posts to the root.
        String url = getBaseUrl() + (path.startsWith("/") ? path : "/" + path);
        Request.Builder builder = new Request.Builder().url(url).post(body(request.getParams()));
        if (request.getTag() != null) {
            // The tag is the sending screen's class name, which cancelRequests() matches.
            builder.tag(request.getTag());
        }
        ServerInfo info = SessionManager.getInstance().getServerInfo();
        if (info != null && !info.getCookie().isEmpty()) {
            builder.header("Cookie", info.getCookie());
        }
        final Call call = client.newCall(builder.build());
        // The call is recorded before enqueue, so finish() cannot see a response for a call not
        // yet in the list and drop it.
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                Log.w(TAG, request.getMsiKey() + " " + request.getUrl() + " failed", e);
                finish(call, request, new Object[]{NETWORK_ERROR, "网络连接失败", null});
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // An absent body counts as empty text, which parse() reports as [HTTP status, "",
                // null].
                String text = response.body() == null ? "" : response.body().string();
                // Cookies are saved before finish() posts to the main thread, so requests the
                // listener starts already send the new cookie.
                saveCookie(response);
                finish(call, request, parse(request, response.code(), text));
            }
        });
    }

    private static RequestBody body(RequestParams params) {
        // Without files the texts form a URL-encoded body. One file or more switches everything to
        // multipart/form-data, with each file under its own name and a generic binary type. Null
        // text values are left out either way.
        if (params.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.getParams().entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.getParams().entrySet()) {
            if (e.getValue() != null) {
                multi.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, File> e : params.getFiles().entrySet()) {
            multi.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
        }
        return multi.build();
    }

    private static void saveCookie(Response response) {
        List<String> cookies = response.headers("Set-Cookie");
        ServerInfo info = SessionManager.getInstance().getServerInfo();
        if (cookies.isEmpty() || info == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String cookie : cookies) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            // Only name=value before the first semicolon is kept, so "sid=abc; Path=/" and
            // "lang=en" are stored as "sid=abc; lang=en".
            sb.append(cookie.split(";", 2)[0]);
        }
        info.saveCookie(sb.toString());
    }

    /** 回复读为 [code, message, data]；data 由监听的 ApiResponse 或请求的格式与 RequestData 读取 */
    static Object[] parse(ApiRequest request, int httpCode, String text) {
        JsonObject reply;
        try {
            JsonElement root = JsonParser.parseString(text);
            // A JSON array or primitive yields [HTTP status as text, raw body, null], the same as
            // an unparsable body.
            if (!root.isJsonObject()) {
                return new Object[]{String.valueOf(httpCode), text, null};
            }
            reply = root.getAsJsonObject();
        } catch (RuntimeException e) {
            Log.w(TAG, request.getUrl() + " answered no JSON: " + text);
            return new Object[]{String.valueOf(httpCode), text, null};
        }
        JsonElement code = reply.get("code");
        JsonElement message = reply.get("message");
        JsonElement data = reply.get("data");
        Object value;
        try {
            // The first available reader wins: the listener's ApiResponse for this body, then the
            // request's RequestData, then readPlain. A reader that throws leaves the data null but
            // keeps code and message.
            ApiResponse<?> parser = request.getListener() == null ? null : request.getListener().getData(text);
            if (parser != null) {
                value = parser.read(data);
            } else if (request.getRequestData() != null) {
                value = request.getRequestData().read(data, request.getFormat());
            } else {
                value = RequestData.readPlain(data, request.getFormat());
            }
        } catch (RuntimeException e) {
            Log.w(TAG, request.getUrl() + " data not readable", e);
            value = null;
        }
        // Example: {"code":200,"message":"ok","data":[...]} gives ["200", "ok", data as read].
        // Without "code" the HTTP status is used, and a missing or null message becomes empty.
        return new Object[]{
                code == null || code.isJsonNull() ? String.valueOf(httpCode) : code.getAsString(),
                message == null || message.isJsonNull() ? "" : message.getAsString(),
                value};
    }

    private void finish(final Call call, final ApiRequest request, final Object[] results) {
        synchronized (calls) {
            // A call cancelled through cancelRequests() or cancelAll() is no longer listed, so its
            // result is dropped.
            if (!calls.remove(call)) {
                return;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                // Results are stored before the listener runs so it can read them from the
                // request, and the next round is scheduled only after the listener returns.
                request.setResults(results);
                if (request.getProgress() != null) {
                    request.getProgress().onDismiss();
                }
                if (request.getListener() != null) {
                    request.getListener().doResult(request);
                }
                if (request.getTimeout() > 0) {
                    repeat(request);
                }
            }
        });
    }

    /** 重复请求：间隔后再发，暂停时顺延，销毁后停止 */
    private void repeat(final ApiRequest request) {
        // Runs after the interval on the main thread. A paused request reschedules itself each
        // interval until resumed, and a destroyed one stops without sending.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (request.isDestroyed()) {
                    return;
                }
                if (request.isPaused()) {
                    repeat(request);
                } else {
                    send(request);
                }
            }
        }, request.getTimeout());
    }

    /** 取消某界面（类名）发出的请求，它们的结果不再回调 */
    public void cancelRequests(String tag) {
        synchronized (calls) {
            // Iterates a copy so matches can be removed inside the loop; a null tag matches
            // nothing.
            for (Call call : new ArrayList<Call>(calls)) {
                if (tag != null && tag.equals(call.request().tag())) {
                    call.cancel();
                    calls.remove(call);
                }
            }
        }
    }

    public void cancelAll() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }
}
