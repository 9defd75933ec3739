/*
 * Uploads a local video in three blocking HTTP steps on a background thread. First, an apply call
 * sends the signature and the file's name, type and size to the video service. Next, the file is
 * PUT to the object storage bucket named in that reply. Last, a commit call with the returned
 * session key yields the file id and playback URL. vodCall and putToCos store each request in
 * currentCall, so canclePublish can abort whichever request is running, and the volatile cancelled
 * flag turns a later failure into ERR_CANCEL. Progress and the result are posted to the main
 * looper, so listener callbacks run on the UI thread.
 */
package com.raltevia.weixue_rn.vp.common.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 腾讯云点播短视频上传：凭服务端签发的签名申请上传，把视频传到申请到的对象存储，再确认上传，
 * 拿到视频id和地址。进度和结果在主线程回调。
 */
public class TXUGCPublish {

    private static final String VOD_HOST = "https://vod2.qcloud.com/v3/index.php?Action=";
    /**
     * These become retCode in the result, with 0 meaning success. Each stage has its own failure
     * code, and ERR_CANCEL replaces it when a cancel was requested.
     */
    private static final int ERR_PARAM = 1001;
    private static final int ERR_APPLY = 1002;
    private static final int ERR_UPLOAD = 1003;
    private static final int ERR_COMMIT = 1004;
    private static final int ERR_CANCEL = 1017;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;
    /**
     * canclePublish writes this on the caller's thread and the upload thread reads it; volatile
     * makes the write visible without locking.
     */
    private volatile boolean cancelled;
    /**
     * Replaced at every step so a cancel reaches the request in progress.
     */
    private volatile Call currentCall;

    public TXUGCPublish(Context context, String customId) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * @return 0 表示已开始上传，否则为参数错误
     */
    public int publishVideo(final TXUGCPublishTypeDef.TXPublishParam param) {
        // Bad input is rejected synchronously with ERR_PARAM and the listener is not called. Bad
        // input means a null param, an empty signature, or a path that is not an existing regular
        // file.
        if (param == null || TextUtils.isEmpty(param.signature) || TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return ERR_PARAM;
        }
        // Reset so a cancel from an earlier upload does not abort this one.
        cancelled = false;
        // The return value 0 only means the thread has started; the outcome arrives later through
        // onPublishComplete.
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(param);
            }
        }).start();
        return 0;
    }

    public void canclePublish() {
        // Set before cancelling. vodCall and putToCos check the flag after creating each call, so
        // any request created after this point is cancelled too.
        cancelled = true;
        // Read once into a local because the upload thread may replace currentCall at any moment.
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void upload(TXUGCPublishTypeDef.TXPublishParam param) {
        File video = new File(param.videoPath);
        String name = video.getName();
        JsonObject apply = new JsonObject();
        apply.addProperty("signature", param.signature);
        apply.addProperty("videoName", name);
        // Type is the text after the last dot, so clip.mp4 gives mp4. With no dot, lastIndexOf
        // returns -1 and the whole name is used.
        apply.addProperty("videoType", name.substring(name.lastIndexOf('.') + 1));
        apply.addProperty("videoSize", video.length());
        JsonObject data;
        try {
            data = vodCall("ApplyUploadUGC", apply);
        } catch (Exception e) {
            // An exception thrown because the call was cancelled is reported as ERR_CANCEL, not as
            // the stage's own code.
            finish(cancelled ? ERR_CANCEL : ERR_APPLY, e.getMessage(), null, null);
            return;
        }
        try {
            putToCos(data, video);
        } catch (Exception e) {
            finish(cancelled ? ERR_CANCEL : ERR_UPLOAD, e.getMessage(), null, null);
            return;
        }
        JsonObject commit = new JsonObject();
        commit.addProperty("signature", param.signature);
        // The session key from the apply reply ties this commit to that upload.
        commit.addProperty("vodSessionKey", data.get("vodSessionKey").getAsString());
        try {
            JsonObject result = vodCall("CommitUploadUGC", commit);
            // fileId and video.url come from the commit data. A missing field throws here and is
            // reported as ERR_COMMIT, or ERR_CANCEL if cancelled.
            finish(0, "", result.get("fileId").getAsString(), result.getAsJsonObject("video").get("url").getAsString());
        } catch (Exception e) {
            finish(cancelled ? ERR_CANCEL : ERR_COMMIT, e.getMessage(), null, null);
        }
    }

    /**
     * 点播接口：回复 {code, message, data}，code 为 0 时取 data
     */
    private JsonObject vodCall(String action, JsonObject body) throws IOException {
        // The action name is appended to the Action query value, and the JSON body is posted.
        Request request = new Request.Builder().url(VOD_HOST + action)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        currentCall = client.newCall(request);
        // Checked after storing the call. A cancel that arrived while currentCall still held the
        // previous request then stops this one before it executes.
        if (cancelled) {
            currentCall.cancel();
        }
        try (Response response = currentCall.execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            // A non-zero code becomes an IOException carrying the service message, so service
            // errors and network errors share one catch. An empty body parses to null and gets its
            // own message.
            if (reply == null || reply.get("code").getAsInt() != 0) {
                throw new IOException(reply != null ? reply.get("message").getAsString() : "empty reply");
            }
            return reply.getAsJsonObject("data");
        }
    }

    /**
     * 用申请得到的临时密钥签名（COS v5），把文件PUT到对象存储
     */
    private void putToCos(JsonObject data, final File video) throws Exception {
        JsonObject cert = data.getAsJsonObject("tempCertificate");
        String path = data.getAsJsonObject("video").get("storagePath").getAsString();
        String host = String.format("%s-%s.cos.%s.myqcloud.com", data.get("storageBucket").getAsString(),
                data.get("storageAppId").getAsString(), data.get("storageRegionV5").getAsString());
        long now = System.currentTimeMillis() / 1000;
        // The validity window is start;end in epoch seconds, from now to the certificate's expiry.
        // The same value is used as both sign time and key time.
        String keyTime = now + ";" + cert.get("expiredTime").getAsLong();
        // Two-stage HMAC: the temporary secret key signs the key time to make a signing key, and
        // that key then signs the string to sign.
        String signKey = hex(hmacSha1(cert.get("secretKey").getAsString(), keyTime));
        // The hashed canonical request holds method put, the storage path and empty parameter and
        // header lists, so no query parameter or header is signed.
        String stringToSign = "sha1\n" + keyTime + "\n" + hex(MessageDigest.getInstance("SHA-1").digest(("put\n" + path + "\n\n\n").getBytes("UTF-8"))) + "\n";
        String auth = "q-sign-algorithm=sha1&q-ak=" + cert.get("secretId").getAsString() + "&q-sign-time=" + keyTime
                + "&q-key-time=" + keyTime + "&q-header-list=&q-url-param-list=&q-signature=" + hex(hmacSha1(signKey, stringToSign));
        // Streams the file instead of holding it in memory, and reports progress after each chunk
        // of up to 64 KiB.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return video.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = video.length();
                long sent = 0;
                try (Source source = Okio.source(video)) {
                    Buffer buffer = new Buffer();
                    long read;
                    while ((read = source.read(buffer, 64 * 1024)) != -1) {
                        sink.write(buffer, read);
                        sent += read;
                        // For a 1 MiB file this posts at least 16 events, and the last one has
                        // sent equal to total.
                        progress(sent, total);
                    }
                }
            }
        };
        Request request = new Request.Builder().url("https://" + host + path).put(body)
                .header("Authorization", auth).header("x-cos-security-token", cert.get("token").getAsString()).build();
        currentCall = client.newCall(request);
        if (cancelled) {
            currentCall.cancel();
        }
        try (Response response = currentCall.execute()) {
            // A non-2xx status, such as 403, becomes the IOException "cos 403", which is reported
            // as ERR_UPLOAD.
            if (!response.isSuccessful()) {
                throw new IOException("cos " + response.code());
            }
        }
    }

    private static byte[] hmacSha1(String key, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
        return mac.doFinal(text.getBytes("UTF-8"));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Lower-case, two digits per byte, so a 20-byte SHA-1 gives 40 characters. A negative
            // byte prints as its unsigned value, so -1 becomes ff.
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }

    private void progress(final long sent, final long total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, so a listener cleared in the meantime
                // receives nothing.
                if (listener != null) {
                    listener.onPublishProgress(sent, total);
                }
            }
        });
    }

    /**
     * The result is built on the upload thread and delivered on the main thread; id and URL are
     * null on failure.
     */
    private void finish(int code, String msg, String videoId, String videoURL) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = msg;
        result.videoId = videoId;
        result.videoURL = videoURL;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPublishComplete(result);
                }
            }
        });
    }
}
