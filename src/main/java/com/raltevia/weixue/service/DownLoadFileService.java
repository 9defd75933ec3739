/*
 * Queues file downloads requested through start intents and hands them to ImageLoader2 from a
 * single worker thread that loops forever. Each task gets its own notification with the file name,
 * size text and a progress bar. A DownLoader bridges the loader's callbacks back to this service,
 * which updates the notification while loading, opens the file when done and cancels the
 * notification at the end. The queue is shared by onStartCommand and the worker and is guarded by
 * locking on the thread object, whose wait/notify also wakes the worker. When the queue is empty
 * and isUnbind is set, the worker calls stopSelf.
 */
package com.raltevia.weixue.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.format.Formatter;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.DownloadTask;
import com.raltevia.weixue.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;

public class DownLoadFileService extends Service implements DownLoader.OnServiceLoading {

	private Handler handler = new Handler();
	private Toast toast;

	/**
	 * Set from the "stop" extra on each start command or by unbindService; the worker reads it
	 * only when the queue is empty.
	 */
	private boolean isUnbind = false;

	@Override
	public void unbindService(ServiceConnection conn) {
		isUnbind = true;
	}

	@Override
	public void onCreate() {
		// The queue must exist before the worker starts, because its loop reads the queue at once.
		taskQueue = new ArrayList<DownloadTask>();
		thread.start();
		manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private NotificationManager manager;

	public class DownNotication {
		public int id;// 消息id
		public Notification notification;// 通知
		public DownloadTask downloadTask;// 任务信息
	}

	private void refreshInfo(String message) {
	}

	// 计数器
	private int index = 0;
	// 每下载一个文件线程执行一次
	private Thread thread = new Thread() {
		@Override
		public void run() {
			// 必须阻塞,线程永远不能退出
			while (true) {
				// 如果任务大于0
				if (taskQueue.size() > 0) {
					// Ids start at 1 and grow by one per task, so each download has its own
					// notification that loading() and loadEnd() address by id.
					DownNotication notication = new DownNotication();
					// 增加消息id
					notication.id = ++index;
					// 从任务队列中读取加出并且移除
					DownloadTask downloadTask;
					// Removal uses the same lock that onStartCommand holds while adding.
					synchronized (thread) {
						downloadTask = taskQueue.remove(0);
					}
					notication.downloadTask = downloadTask;

					Notification notification = new Notification(
							R.drawable.logo, "下载提示",
							System.currentTimeMillis());// 新建通知
					// FLAG_NO_CLEAR keeps the user from swiping the entry away; loadEnd cancels it
					// by id instead.
					notification.flags = Notification.FLAG_NO_CLEAR;
					notification.defaults = Notification.DEFAULT_LIGHTS;
					// /设置布局
					notification.contentView = new RemoteViews(
							DownLoadFileService.this.getApplication()
									.getPackageName(), R.layout.notilayout);
					// 点击通知后的PendingIntent
					PendingIntent pendingIntent = PendingIntent.getActivity(
							DownLoadFileService.this, 0, new Intent(),
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

					notification.contentIntent = pendingIntent;
					// 获取文件名
					String fileName = downloadTask.url.substring(downloadTask.url
							.lastIndexOf("/") + 1);
					//改变文件名
					notification.contentView.setTextViewText(R.id.tvFileName, fileName);
					//文件大小
					notification.contentView.setTextViewText(R.id.tvLoaded, "0kb/0kb");
					//设置进度条
					notification.contentView.setProgressBar(R.id.progressLoaded, 100, 0,
							false);
					
					// The notification is not posted yet; the first loading() callback posts it
					// through manager.notify.
					notication.notification = notification;

					DownLoader listener = new DownLoader(
							DownLoadFileService.this, notication);
					// 下载文件
					ImageLoader2.download(downloadTask.url, listener);

				} else {

					// 如果已经被取消绑定就关闭自己
					if (isUnbind) {
						// stopSelf does not end this loop; the thread goes on to wait for later
						// tasks.
						stopSelf();
					}
					// 阻塞自己,等待各种条件触发,不能主动退出
					synchronized (thread) {
						// An interrupt is only logged, and the loop continues.
						try {
							// 加锁后再看一次，队列在上面的判断之后加入的任务不会错过唤醒
							if (taskQueue.isEmpty())
								thread.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

			}
		};
	};
	private ArrayList<DownloadTask> taskQueue;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 可以重复多次命令该服务add download task
		if (intent != null) {
			// Each start command may add one task. A missing "task" extra still updates isUnbind,
			// so a stop-only intent takes effect.
			DownloadTask serializableExtra = (DownloadTask) intent
					.getSerializableExtra("task");
			isUnbind = intent.getBooleanExtra("stop", false);
			if (serializableExtra != null) {
				refreshInfo("已经添加到下载队列中，请稍后");
				// Adding and notifying under the lock means the worker either sees the task on its
				// re-check or is already waiting when notified.
				synchronized (thread) {
					taskQueue.add(serializableExtra);
					// 将自己唤醒
					thread.notify();
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void loadEnd(final DownNotication n, boolean b) {
		if (b) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					refreshInfo("下载完成");
				}
			});
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					refreshInfo("下载失败(可能服务器文件不存在)");
				}
			});
		}
		// The progress notification is cancelled on both success and failure.
		manager.cancel(n.id);

	}

	@Override
	public void loading(DownNotication n, int progress, long all, long ok) {
		// 改变进度条
		n.notification.contentView.setProgressBar(R.id.progressLoaded, 100, progress,
				false);
		// 格式化进度
		n.notification.contentView.setTextViewText(
				R.id.tvLoaded,
				Formatter.formatFileSize(getApplicationContext(), ok) + "/"
						+ Formatter.formatFileSize(getApplicationContext(), all));
		manager.notify(n.id, n.notification);
	}

	@Override
	public void view(String local_path) {
		File file = new File(local_path);
		if (file.exists()) {
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			String type = UrlUtils.getMimeType(file);
			intent.setDataAndType(Uri.fromFile(file), type);
			startActivity(intent);
		}

	}

	@Override
	public void loadStart(final DownNotication n) {

		handler.post(new Runnable() {

			@Override
			public void run() {
				// The name is the url text after the last slash, e.g. ".../docs/a.pdf" gives
				// "a.pdf".
				String fileName = n.downloadTask.url.substring(n.downloadTask.url
						.lastIndexOf("/") + 1);
				refreshInfo(String.format("[%s]开始下载,可以在通知栏查看下载进度", fileName));
			}
		});
	}

}
