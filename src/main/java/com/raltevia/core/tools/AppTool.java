/*
 * Static helpers for package version info, the device's ABIs, whether this app's process is in the
 * foreground, the status bar height, and storage paths. setHeightAndPadding uses
 * getStatusBarHeight to push a view's content below a status bar that it draws under.
 */
package com.raltevia.core.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

/**
 * 应用信息：版本、ABI、前台判断、状态栏高度、存储目录
 */
public class AppTool {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A missing package info and a null versionName both give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives 0 when the package info couldn't be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设备支持的ABI，逗号分隔
     */
    public static String getAllSupportedAbi() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    /**
     * 应用是否在前台
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // The first process named after the package decides the result. Only
                // IMPORTANCE_FOREGROUND counts, so a visible but unfocused app returns false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system's status_bar_height dimension by name; an id of 0 means it wasn't
        // found, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 沉浸式时给view加上状态栏的高度和上边距
     */
    public static void setHeightAndPadding(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed positive height grows: MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are left
        // alone. For example, a 150 px bar with a 60 px status bar becomes 210 px.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        // The top padding grows in every case, so calling this twice on the same view adds the
        // status bar height twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 存储卡根目录（以“/”结尾）
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * 应用自己的文件目录（以“/”结尾）
     */
    public static String getAppFileRootDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            // getExternalFilesDir returns null when shared storage isn't available, so the
            // internal files directory is used instead.
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
