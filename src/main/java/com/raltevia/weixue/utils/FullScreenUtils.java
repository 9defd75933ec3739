/*
 * Switches an activity between landscape full screen and portrait with the status bar, and runs a
 * producer on a background thread, handing its result to a consumer on the main thread.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.view.WindowManager;

import com.raltevia.weixue.entity.presenter.Consumer;
import com.raltevia.weixue.entity.presenter.Producer;

/**
 * 视频全屏（横屏、隐藏状态栏），以及后台取值后在主线程使用
 */
public class FullScreenUtils {

    public static void enter(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void exit(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sets portrait rather than restoring the orientation used before enter.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void enterFullScreen(Activity activity) {
        enter(activity);
    }

    public static void exitFullScreen(Activity activity) {
        exit(activity);
    }

    /** producer 在后台线程取值，consumer 在主线程收到 */
    public static <T> void runAsync(final Producer<T> producer, final Consumer<T> consumer) {
        // doInBackground runs off the main thread and onPostExecute on it; execute() uses
        // AsyncTask's default serial executor, so these tasks run one at a time.
        new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... voids) {
                return producer.produce();
            }

            @Override
            protected void onPostExecute(T result) {
                consumer.consume(result);
            }
        }.execute();
    }
}
