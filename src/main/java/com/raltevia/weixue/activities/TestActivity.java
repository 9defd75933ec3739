/*
 * Sends a request through the shared JsonHttpClient instance when created and reads one key from
 * the JSON result, printing a JSONException when that key is missing.
 */
package com.raltevia.weixue.activities;

import android.os.Bundle;

import com.raltazo.net.http.json.JsonHttpClient;
import com.raltazo.net.http.json.JsonCallback;
import com.raltazo.annotation.app.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getResources();

        JsonHttpClient client = JsonHttpClient.getInstance();
        // Only onSuccess is overridden, and its result is read but never shown or stored.
        client.request("", new JsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonResult) {
                try {
                    jsonResult.get("");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
