/*
 * Wraps a Context for logging, toasts, starting components and package lookups. Every log call
 * uses the tag taken from the context's class name. Package lookups share packageInfo, which turns
 * a missing package into null.
 */
package com.raltazo.annotation.app.helper;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

/**
 * BaseApplication 的日志、提示、启动与包信息操作。
 */
public class AppProxy {
    private final Context context;
    private final String tag;

    public AppProxy(Context context) {
        this.context = context;
        // For example, an application class named MyApp logs under the tag MyApp, and test logs
        // under MyApp.test.
        this.tag = context.getClass().getSimpleName();
    }

    public void info(Object info) {
        Log.i(tag, String.valueOf(info));
    }

    public void warn(Object warn) {
        Log.w(tag, String.valueOf(warn));
    }

    public void verbose(Object verbose) {
        Log.v(tag, String.valueOf(verbose));
    }

    public void debug(Object debug) {
        Log.d(tag, String.valueOf(debug));
    }

    public void error(Object error) {
        Log.e(tag, String.valueOf(error));
    }

    public void test(Object test) {
        Log.d(tag + ".test", String.valueOf(test));
    }

    public Intent getLocalIntent(Class<? extends Context> cls) {
        return new Intent(context, cls);
    }

    public void startActivity(Class<? extends Activity> cls) {
        Intent intent = getLocalIntent(cls);
        // NEW_TASK lets a non-Activity context, such as the application, start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startService(Class<? extends Service> cls) {
        context.startService(getLocalIntent(cls));
    }

    public void stopService(Class<? extends Service> cls) {
        context.stopService(getLocalIntent(cls));
    }

    public void showMessage(Object msg) {
        // A null message shows nothing; anything else shows its toString.
        if (msg != null) {
            Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public void showLongMessage(Object msg) {
        if (msg != null) {
            Toast.makeText(context, msg.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /** 是否有 Activity 能处理这个 Intent */
    public boolean containsActivity(Intent intent) {
        // True when at least one activity matches; flags 0 apply no extra filtering.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public boolean isAppInstalled(String packageName) {
        return packageInfo(packageName) != null;
    }

    /** 包的 versionName，未安装时为空串 */
    public String getAppVersion(String packageName) {
        PackageInfo info = packageInfo(packageName);
        // Both an unknown package and a null versionName give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private PackageInfo packageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
