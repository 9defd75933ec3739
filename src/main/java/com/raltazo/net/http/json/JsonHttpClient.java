/*
 * Lazy singleton that sends GET requests to the server base URL plus a path using one
 * OkHttpClient. The response is read on OkHttp's background thread, parsed as a JSON object and
 * delivered to the callback on the main thread through a Handler. Network failures and bodies that
 * are not JSON objects are only logged, and the callback is not called in those cases.
 */
package com.raltazo.net.http.json;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raltazo.net.manager.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 取 JSON 的简单客户端：GET 服务器地址 + path，回复为 JSON 对象时交给回调。
 */
public class JsonHttpClient {
    private static JsonHttpClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized JsonHttpClient getInstance() {
        if (instance == null) {
            instance = new JsonHttpClient();
        }
        return instance;
    }

    public void request(String path, final JsonCallback callback) {
        // For example, "a/b" and "/a/b" both become the base URL followed by "/a/b".
        String url = RequestManager.getBaseUrl() + (path.startsWith("/") ? path : "/" + path);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback is not called on failure.
                Log.w("JsonHttpClient", call.request().url() + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs for any HTTP status, so an error body that is a JSON object
                // still reaches onSuccess. A missing body becomes "", which fails to parse and is
                // logged.
                String text = response.body() == null ? "" : response.body().string();
                try {
                    // Parsing happens before posting, so only a valid object reaches the main
                    // thread. A top-level JSON array also throws JSONException here.
                    final JSONObject json = new JSONObject(text);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (JSONException e) {
                    Log.w("JsonHttpClient", call.request().url() + " answered no JSON object");
                }
            }
        });
    }
}
