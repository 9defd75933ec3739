/*
 * Runs one upload as a Runnable: it copies the key, URL and params of the given request into a new
 * map-format request, reports progress 0, sends it through RequestManager, and on the reply
 * reports 100 and the results. stop sets a volatile flag, read before sending and again in the
 * reply handler.
 */
package com.raltevia.weixue.utils;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.manager.RequestManager;
import com.raltazo.net.request.ApiRequest;
import com.raltevia.weixue.definedview.UpLoadPicListener;

/**
 * 大文件上传，在自己的线程中运行：发出请求，结果交给监听；stop/cancel 之后不再通知
 */
public class LargeFileUploader implements Runnable {

    private final ApiRequest<?> request;
    private final UpLoadPicListener listener;
    private volatile boolean stopped;

    public LargeFileUploader(ApiRequest<?> request, UpLoadPicListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        // If stop was called before run, nothing is sent and the listener hears nothing.
        if (stopped) {
            return;
        }
        ApiRequest<?> send = new ApiRequest<Object>(request.getMsiKey(), request.getUrl(), ServerApi.ResultFormat.MAP,
                request.getParams(), new ResponseListener() {
            @Override
            public ApiResponse getData(String response) {
                return null;
            }

            @Override
            public void doResult(ApiRequest result) {
                if (!stopped) {
                    // 0 and 100 are the only progress values ever reported; nothing in between.
                    listener.upLoading(100, result);
                    listener.upLoaded(result.getResults());
                }
            }
        });
        listener.upLoading(0, send);
        RequestManager.getInstance().send(send);
    }

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        stop();
    }
}
