/*
 * Downloads one file over HTTP on a background thread, shows its progress in a fixed-id ongoing
 * notification, and opens the file when done. onStartCommand posts the notification and starts a
 * download only if none is running. The worker reports progress and completion to mHandler, which
 * updates or cancels the notification. The volatile isdownload flag is shared by both threads: it
 * blocks a second download and, once cleared, makes the copy loop delete the partial file. Every
 * download ends with message 0, which cancels the notification and stops the service.
 */
package com.raltevia.weixue.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.raltazo.core.session.SessionManager;
import com.raltazo.annotation.storage.path.FilePathHelper;
import com.raltazo.annotation.util.FileOpenUtil;
import com.raltevia.weixue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadService extends Service {
	private NotificationManager mNotificationManager;
	private Notification mNotification;
	private static final int NOTIFY_ID = 0;
	private volatile boolean isdownload;

	/**
	 * Created in a field initializer, so it runs on the thread that constructs the service. what 0
	 * ends the download, what 1 carries a percentage in arg1, and what 2 only removes the
	 * notification.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.d("nyb", "cancel" + msg.arg1);
				mNotificationManager.cancel(NOTIFY_ID);
				isdownload = false;
				DownloadService.this.stopSelf();
				break;
			case 1:
				int rate = msg.arg1;
				// At 100 the views are left as they are, but the notification is still re-posted.
				if (rate < 100) {
					RemoteViews contentview = mNotification.contentView;
					contentview.setTextViewText(R.id.tv_progress, rate + "%");
					contentview.setProgressBar(R.id.progressbar, 100, rate,
							false);
					Log.d("nyb", "rate:" + rate);
				} else {
					System.out.println("下载完毕!!!!!!!!!!!");
					Log.d("nyb", "下载完毕!!!!!!!!!!!");
				}
				mNotificationManager.notify(NOTIFY_ID, mNotification);
				break;
			case 2:
				mNotificationManager.cancel(NOTIFY_ID);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 创建NotificationManager
		mNotificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		Log.d("nyb", "DownloadService_onCreate:");
		System.out.println("DownloadService_onCreate:");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			final String url = intent.getStringExtra("url");
			System.out.println("URL:" + url);
			// The notification is rebuilt on each start command, even while a download runs; the
			// url of that second command is then ignored.
			setUpNotification();
			if (!isdownload) {
				isdownload = true;
				startDownLoad(url);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void startDownLoad(final String url) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 开始下载
				File file = down(url);
				// Message 0 is sent on both paths, so the notification goes and the service stops
				// whether or not the file arrived; only a non-null file is opened.
				if (file != null) {
					Message msg = mHandler.obtainMessage();
					msg.what = 0;
					mHandler.sendMessage(msg);
					Log.d("nyb", "file != null");
					// 打开文件
					startActivity(FileOpenUtil.getOpenFileIntent(DownloadService.this, file));
				} else {
					mHandler.sendEmptyMessage(0);
				}
			}
		}).start();

	}

	@SuppressWarnings("deprecation")
	private void setUpNotification() {
		long when = System.currentTimeMillis();
		mNotification = new Notification(R.drawable.logo_notice, "开始下载", when);
		// FLAG_ONGOING_EVENT keeps the entry until message 0 or 2 cancels it.
		mNotification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.download_notification_layout);
		contentView.setTextViewText(R.id.name, "微学 正在下载...");
		mNotification.contentView = contentView;
		// 将下载任务添加到任务栏中
		mNotificationManager.notify(NOTIFY_ID, mNotification);
	}

	private File down(String urlStr) {
		HttpClient client = new DefaultHttpClient();
		if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
			urlStr = "http://"
					+ SessionManager.getInstance().getServer().getAddress()
					+ "/" + urlStr;
			Log.d("nyb", "url:" + urlStr);
		}
		HttpGet request = new HttpGet(urlStr);
		HttpResponse response;
		File file = null;
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			response = client.execute(request);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			long total = entity.getContentLength();
			if (is != null) {
				// The local name is the last url segment, placed under the download dir; an
				// existing file of that name is overwritten.
				String filePath = FilePathHelper.getDownloadDir()
						+ "/"
						+ urlStr.substring(urlStr.lastIndexOf("/") + 1,
								urlStr.length());

				file = new File(filePath);
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int ch = -1;
				long count = 0;
				int progress = 0;
				while ((ch = is.read(buffer)) != -1) {
					count += ch;
					// Clearing isdownload aborts the copy; the partial file is deleted and null is
					// returned.
					if (!isdownload) {
						// 手动停止
						file.delete();
						file = null;
						break;
					}
					// Throttles progress messages. With total 1,024,000 and 1024-byte reads, the
					// first read sends 0% because progress is 0. After that, rate must reach
					// progress, so the next send is near count 30720, when rate is 2. From then on
					// about one message goes out per percentage point.
					int rate = (int) (count * 100 / total) - 1;
					if (progress == 0 || rate >= progress || progress == 100) {
						progress++;
						Message msg = mHandler.obtainMessage();
						msg.what = 1;
						msg.arg1 = (int) (count * 100 / total);
						mHandler.sendMessage(msg);
					}

					fos.write(buffer, 0, ch);
				}
				fos.flush();
				if (fos != null) {
					fos.close();
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
			// An I/O failure discards the partial file, so null is returned.
			if (file != null) {
				file.delete();
				file = null;
			}
		} finally {
			// The output stream may be closed a second time after the normal close, which has no
			// effect on a FileOutputStream.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return file;
	}
}
