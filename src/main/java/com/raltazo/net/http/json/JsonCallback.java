package com.raltazo.net.http.json;

import org.json.JSONObject;

/**
 * JsonHttpClient 的回调，在主线程收到回复的 JSON 对象。
 */
public interface JsonCallback {
    void onSuccess(JSONObject jsonResult);
}
