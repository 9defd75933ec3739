// Stand-in for the UpYun SDK's UploadEngine: a form upload stores the file on the backend stand-in (server.host) under its expanded save-key, then answers on the main thread with the reply the callers read (url, fullUrl, width, height, file_size, task_ids); without server.host the upload ends unsuccessful.
package com.upyun.library.common;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    /**
     * The operator and password are ignored, so no signature is made or checked, unlike UpYun's
     * form API, which signs each upload with them.
     */
    public void formUpload(final File file, final Map<String, Object> params, String operator, String password, final UpCompleteListener completeListener, final UpProgressListener progressListener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String result;
                try {
                    String host = System.getProperty("server.host");
                    if (host == null) throw new IOException("upload service unreachable: " + file.getName());
                    final byte[] bytes = Files.readAllBytes(file.toPath());
                    String key = saveKey(String.valueOf(params.get("save-key")), file.getName());
                    HttpURLConnection connection = (HttpURLConnection) new URL(host + key).openConnection();
                    connection.setRequestMethod("PUT");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(bytes);
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("upload refused: " + connection.getResponseCode());
                    // Progress comes at most once, after the whole body is sent, as total over
                    // total (a 2048-byte file gives 2048 of 2048), unlike the UpYun SDK, which
                    // reports it in steps during the upload; an empty file gets no progress call.
                    if (progressListener != null && bytes.length > 0) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                progressListener.onRequestProgress(bytes.length, bytes.length);
                            }
                        });
                    }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("url", key);
                    reply.addProperty("fullUrl", host + key);
                    reply.addProperty("file_size", String.valueOf(bytes.length));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getPath(), options);
                    if (options.outWidth > 0) {
                        reply.addProperty("width", String.valueOf(options.outWidth));
                        reply.addProperty("height", String.valueOf(options.outHeight));
                    }
                    if (params.get("apps") instanceof JSONArray) {
                        JsonArray tasks = new JsonArray();
                        // Each entry in apps only gets a random 32-hex-digit id here; no
                        // processing task is started for it, unlike UpYun, where the id names a
                        // real task.
                        for (int i = 0; i < ((JSONArray) params.get("apps")).length(); i++) {
                            tasks.add(UUID.randomUUID().toString().replace("-", ""));
                        }
                        reply.add("task_ids", tasks);
                    }
                    result = reply.toString();
                    success = true;
                } catch (IOException e) {
                    result = e.getMessage();
                }
                final boolean isSuccess = success;
                final String text = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (completeListener != null) completeListener.onComplete(isSuccess, text);
                    }
                });
            }
        }).start();
    }

    /** Expands the save-key placeholders the callers use: {year}{mon}{day}{random32}{.suffix}. */
    private static String saveKey(String template, String fileName) {
        Calendar now = Calendar.getInstance();
        int dot = fileName.lastIndexOf('.');
        // Only these five placeholders are expanded, and on the client; any other stays literal in
        // the key, unlike UpYun, which expands them on its server. The month is zero-based in
        // Calendar, so March (2) becomes 03.
        return template.replace("{year}", String.format("%04d", now.get(Calendar.YEAR)))
                .replace("{mon}", String.format("%02d", now.get(Calendar.MONTH) + 1))
                .replace("{day}", String.format("%02d", now.get(Calendar.DAY_OF_MONTH)))
                .replace("{random32}", UUID.randomUUID().toString().replace("-", ""))
                .replace("{.suffix}", dot >= 0 ? fileName.substring(dot) : "");
    }
}
