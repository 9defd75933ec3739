/*
 * Process-wide registry of the application context and the open activities, held weakly.
 * BaseActivity's create and destroy hooks feed it, and quit() empties it.
 */
package com.raltevia.common.base;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用代理：记下应用的Context和打开着的BaseActivity，quit()关掉全部界面
 */
public class BaseApplication {

    private static final BaseApplication instance = new BaseApplication();
    private static Context context;
    /**
     * Weak references let a screen that is never reported destroyed still be garbage collected;
     * its empty reference is pruned on the next destroy report.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 应用的Context：第一个BaseActivity创建时记下，之前取当前进程的Application
     */
    public static Context getContext() {
        if (context == null) {
            try {
                // Before any BaseActivity exists, the context is fetched by reflection from
                // ActivityThread. On failure the error is printed, null is returned, and the next
                // call tries again.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return context;
    }

    synchronized void onActivityCreated(Activity activity) {
        if (context == null) {
            context = activity.getApplicationContext();
        }
        activities.add(new WeakReference<>(activity));
    }

    synchronized void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity tracked = it.next().get();
            if (tracked == null || tracked == activity) {
                it.remove();
            }
        }
    }

    /**
     * 退出应用：结束所有界面
     */
    public synchronized void quit() {
        // The list is copied and cleared before screens are finished, so the later destroy reports
        // from those finishes find nothing to remove.
        List<WeakReference<Activity>> all = new ArrayList<>(activities);
        activities.clear();
        for (WeakReference<Activity> reference : all) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
