package com.raltevia.weixue.service;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把结果分两步处理的回调：先在后台线程 callOnBackThread（读写库等），再在主线程 callOnUiThread。
 * call 可在任意线程调用；两步都可只覆写需要的一个。
 */
public abstract class SplitSimpleServiceCallback<T> extends SimpleServiceCallback<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    @Override
    public final void call(final T data) {
        Runnable work = new Runnable() {
            @Override
            public void run() {
                callOnBackThread(data);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callOnUiThread(data);
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BACKGROUND.execute(work);
        } else {
            work.run();
        }
    }

    /** 后台线程里先处理 */
    public void callOnBackThread(T data) {
    }

    /** 随后在主线程处理 */
    public void callOnUiThread(T data) {
    }
}
