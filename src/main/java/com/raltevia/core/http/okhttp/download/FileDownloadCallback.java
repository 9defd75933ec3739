package com.raltevia.core.http.okhttp.download;

/**
 * 下载文件的回调（主线程）
 */
public interface FileDownloadCallback {

    void onStart();

    /**
     * @param progress     0到100
     * @param networkSpeed 字节/秒
     */
    void onProgress(int progress, long networkSpeed);

    void onDone();

    void onFailure();
}
