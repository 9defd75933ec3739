// Stand-in for AppUpdate's DownloadManager: collects the APK name, url and icon; downloading and installing an APK is not possible here, so download() does nothing.
package com.azhon.appupdate.manager;

import android.content.Context;

public class DownloadManager {
    private static DownloadManager manager;

    public static DownloadManager getInstance(Context context) {
        if (manager == null) manager = new DownloadManager();
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public void download() {
    }
}
