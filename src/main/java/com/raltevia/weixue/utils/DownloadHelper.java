/*
 * Holds a URL and a Context so a download can be prepared now and handed to DownLoadServiceUtil
 * later, when start is called.
 */
package com.raltevia.weixue.utils;

import android.content.Context;

import com.raltevia.weixue.service.DownLoadServiceUtil;

/**
 * 文件下载
 */
public class DownloadHelper {

    /** 一次下载：交给下载服务，进度显示在通知栏 */
    public static class DownloadTask2 {
        private final String url;
        private final Context context;

        public DownloadTask2(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        public void start() {
            DownLoadServiceUtil.downloadFile(context, url, false);
        }
    }
}
