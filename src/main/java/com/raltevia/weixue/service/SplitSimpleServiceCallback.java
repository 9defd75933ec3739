package com.raltevia.weixue.service;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程处理结果的回调：call 可在任意线程调用，结果交给主线程的 callOnUiThread
 */
public abstract class SplitSimpleServiceCallback<T> extends SimpleServiceCallback<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void call(final T data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callOnUiThread(data);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callOnUiThread(data);
                }
            });
        }
    }

    public abstract void callOnUiThread(T data);
}
