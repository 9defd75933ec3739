/*
 * Wraps a url in a DownloadTask and starts DownLoadFileService with it; isStop true makes the
 * service stop itself once its queue is empty.
 */
package com.raltevia.weixue.service;

import android.content.Context;
import android.content.Intent;

import com.raltevia.weixue.entity.DownloadTask;

public class DownLoadServiceUtil {
	
	public static void downloadFile(Context context,String url,boolean isStop){
		DownloadTask task=new DownloadTask();
		task.setUrl(url);
		Intent intent=new Intent(context,DownLoadFileService.class);
		intent.putExtra("task", task);
		intent.putExtra("stop", isStop);
		context.startService(intent);
	}
	
}
