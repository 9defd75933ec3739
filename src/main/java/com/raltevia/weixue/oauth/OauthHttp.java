/*
 * Fetches JSON from third-party open APIs with one shared OkHttp client and hands each outcome
 * back on the main thread. A caller passes a URL and a JsonCallback to getJson, and the request
 * runs asynchronously. Network errors, unsuccessful statuses and unparsable bodies all go to
 * onFailure, while parsed JSON goes to onJson, both posted through the main-looper handler.
 */
package com.raltevia.weixue.oauth;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 向第三方平台的开放接口取 JSON（用户资料等），结果在主线程回调
 */
class OauthHttp {

    interface JsonCallback {
        void onJson(JSONObject json);

        void onFailure(String message);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OauthHttp() {
    }

    static void getJson(String url, final JsonCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() may be null, so onFailure can receive a null message.
                fail(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string before the response is closed; a missing body
                // becomes an empty string, which then fails JSON parsing.
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (!response.isSuccessful()) {
                    // A non-2xx status reports only the code, for example "HTTP 404", and the body
                    // is dropped.
                    fail(callback, "HTTP " + response.code());
                    return;
                }
                try {
                    final JSONObject json = new JSONObject(body);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onJson(json);
                        }
                    });
                } catch (JSONException e) {
                    fail(callback, e.getMessage());
                }
            }
        });
    }

    private static void fail(final JsonCallback callback, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message);
            }
        });
    }
}
