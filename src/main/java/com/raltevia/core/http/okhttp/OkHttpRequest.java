/*
 * Downloads a URL to a file through one shared OkHttpClient and reports through
 * FileDownloadCallback on the main thread. download posts onStart, enqueues the request, and
 * streams the body into the target path with ".tmp" appended. That file is renamed onto the target
 * only after the whole body is written, so a broken download leaves no partial target. Network
 * errors, a non-2xx status, a missing body, a write error and a failed rename all post onFailure.
 */
package com.raltevia.core.http.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.raltevia.core.http.okhttp.download.FileDownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp的文件下载：先写到“目标.tmp”，完成后改名为目标
 */
public class OkHttpRequest {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void download(Context context, String url, final File target, final FileDownloadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted through mainHandler so the callback runs on the main thread whichever
                // thread called download.
                callback.onStart();
            }
        });
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                postFailure(callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // The response is closed here because this early return never reaches the finally
                // block below.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailure(callback);
                    return;
                }
                File parent = target.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                File temp = new File(target.getAbsolutePath() + ".tmp");
                // contentLength is -1 when the server sends no length, and progress then stays at
                // 0.
                long total = body.contentLength();
                long start = SystemClock.elapsedRealtime();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // 2,500 of 10,000 bytes gives 25. A post happens only when the whole
                        // percent changes, so a known length produces at most 101 progress posts.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            // Elapsed time is cut to whole seconds and kept at least 1, so the
                            // first second never divides by zero. For example, 3,000,000 bytes
                            // after 2.7 s gives 3,000,000 / 2 = 1,500,000 bytes per second.
                            long seconds = Math.max(1, (SystemClock.elapsedRealtime() - start) / 1000);
                            final long speed = done / seconds;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, speed);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write deletes the partial temp file before reporting failure.
                    temp.delete();
                    postFailure(callback);
                    return;
                } finally {
                    response.close();
                }
                // renameTo signals failure by returning false rather than throwing; the temp file
                // is deleted in that case too.
                if (!temp.renameTo(target)) {
                    temp.delete();
                    postFailure(callback);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDone();
                    }
                });
            }
        });
    }

    private static void postFailure(final FileDownloadCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }
}
