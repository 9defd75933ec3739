/*
 * Downloads an APK from the URL passed in the start intent, shows progress in a notification, and
 * opens the system installer when the download is done. onStartCommand starts InitThread, which
 * reads the content length, recreates and preallocates the target file, and then posts MSG_INIT to
 * mHandler. The handler starts DownloadThread and shows a toast and the first notification.
 * DownloadThread streams the body into the file, refreshes the notification at most about once a
 * second, and posts DOWNLOAD_SUCCESS or NET_ERROR. When force is 1, the URL_ERROR and NET_ERROR
 * cases also post a failure event.
 */
package com.raltevia.weixue_rn.vp.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.AppStorage;
import com.raltevia.weixue_rn.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载apk的服务
 */
public class UpdateApkService extends Service {

    public static final String UPDATEURL = "UPDATE_URL";
    public static final String UPDATE_APK = "android.intent.action.updateapk";

    /**
     * Message codes for mHandler; MSG_INIT carries the content length as an Integer in obj, and
     * the others carry no payload.
     */
    private static final int MSG_INIT = 0;
    private static final int URL_ERROR = 1;
    private static final int NET_ERROR = 2;
    private static final int DOWNLOAD_SUCCESS = 3;
    public static final String UPDATE_APK_FILE = "updateApkFile";

    private NotificationManager notificationManager;
    /**
     * One id for every notification posted here, so each notify call replaces the previous
     * notification instead of adding another.
     */
    private int UpdateNotifId = 1011;
    private Notification notification;
    private RemoteViews contentView;

    /**
     * Set on the main thread when MSG_INIT arrives; DownloadThread works from its own copy passed
     * to its constructor.
     */
    private int length;
    /**
     * Read from the "force" extra; the error cases in mHandler post the failure event only when
     * this is 1.
     */
    private int force;

    private String updateurl;
    /**
     * Fixed name, so each download replaces the APK left by the last one in
     * AppStorage.getFilePath().
     */
    private String fileName = "myapp.apk";

    /**
     * Time of the last progress refresh; DownloadThread compares it with currTime to throttle
     * NotifBar(long).
     */
    private long startTime = 0;
    private long currTime = 0;

    public UpdateApkService() {
    }

    /**
     * Posts the first 0% progress notification; mHandler calls it right after starting
     * DownloadThread, so the first refresh, more than a second later, updates this one.
     */
    public void createNotification() {
        notification = new Notification.Builder(this)
                .setContentTitle("正在下载…")
                .setSmallIcon(R.mipmap.logo)
                .build();
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;

        contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        // Maximum 100 matches the percentage that NotifBar(long) passes in later.
        contentView.setProgressBar(R.id.down_pb, 100, 0, false);
        contentView.setTextViewText(R.id.tv_progress, 0 + "%");
        notification.contentView = contentView;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        notificationManager.notify(UpdateNotifId, notification);

    }

    /**
     * Failure path, called only from DownloadThread's exception handler: replaces the progress
     * notification with a "download failed" one and posts the fail event whatever force is.
     */
    private void NotifBar() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first removes the progress notification before the new one is built under the
        // same id.
        notificationManager.cancel(UpdateNotifId);
        if (notification != null) {
            notification = null;
        }
        notification = new Notification.Builder(this)
                .setContentTitle("下载失败")
                .setSmallIcon(R.mipmap.logo)
                .build();
        notification.contentView = new RemoteViews(getPackageName(),
                R.layout.notification_item);
        // Passing true makes the progress bar indeterminate.
        notification.contentView.setProgressBar(R.id.down_pb, 100, 0,
                true);
        notification.flags = Notification.FLAG_AUTO_CANCEL
                | Notification.FLAG_ONLY_ALERT_ONCE;
        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(UpdateNotifId, notification);
        EventWrapper.post(Event.create(R.id.event_upload_data_fail));
    }

    /**
     * Cancels the progress notification and stores a "download complete" notification in the
     * field; the string argument only selects this overload.
     */
    private void NotifBar(String string) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(UpdateNotifId);
        if (notification != null) {
            notification = null;
        }
        notification = new Notification.Builder(this)
                .setContentTitle("下载完成")
                .setSmallIcon(R.mipmap.logo)
                .build();
        notification.flags = Notification.FLAG_AUTO_CANCEL
                | Notification.FLAG_ONLY_ALERT_ONCE;
    }

    /**
     * Sets the bar and percentage text to schedule, which runs from 0 to 100, and reposts under
     * the shared id. If no notification exists yet, it first builds a complete progress
     * notification.
     */
    private void NotifBar(long schedule) {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification == null) {
            notification = new Notification.Builder(this)
                    .setContentTitle("正在下载…")
                    .setSmallIcon(R.mipmap.logo)
                    .build();

            RemoteViews contentView = new RemoteViews(getPackageName(),
                    R.layout.notification_item);
            contentView.setProgressBar(R.id.down_pb, 100, 0, false);
            contentView.setTextViewText(R.id.down_tx, "正在下载…");
            contentView.setTextViewText(R.id.tv_progress, 0 + "%");
            notification.contentView = contentView;
            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
            PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(),
                    PendingIntent.FLAG_IMMUTABLE);
            notification.contentIntent = pi;
        }
        // schedule is already a percentage, so the int cast keeps its value.
        notification.contentView.setProgressBar(R.id.down_pb, 100,
                (int) schedule, false);
        notification.contentView.setTextViewText(R.id.down_tx, "正在下载…");
        notification.contentView.setTextViewText(R.id.tv_progress, schedule
                + "%");
        notificationManager.notify(UpdateNotifId, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // force is read again only when the intent has extras; otherwise the earlier value stays.
        if (intent != null && intent.getExtras() != null) {
            force = intent.getIntExtra("force", 0);
        }
        if (intent != null) {
            updateurl = intent.getStringExtra(UPDATEURL);

            // A null or empty URL never reaches the network and goes straight to the URL_ERROR
            // toast.
            if (updateurl != null && !TextUtils.isEmpty(updateurl)) {
                InitThread it = new InitThread(updateurl);
                it.start();
            } else {
                mHandler.sendEmptyMessage(URL_ERROR);
            }

        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    /**
     * 子线程初始化
     */
    class InitThread extends Thread {
        String url = "";

        public InitThread(String url) {
            this.url = url;
        }

        /**
         * Probe request: only the status code and Content-Length are used here, and the body is
         * not read.
         */
        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            try {
                URL url = new URL(this.url); // 根据路径得到URL实例
                conn = (HttpURLConnection) url.openConnection(); // 打开连接
                conn.setConnectTimeout(5 * 1000); // 连接超时的时间
                conn.setRequestMethod("GET"); // 连接方式为“GET”

                int length = -1;
                // A non-200 status, a missing Content-Length (getContentLength gives -1) or an
                // empty body all leave length at 0 or below and end in NET_ERROR.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                }
                if (length <= 0) {
                    mHandler.sendEmptyMessage(NET_ERROR);
                    return;
                }

                // mkdir creates only the last directory level; then any old APK is deleted so
                // createNewFile starts from an empty file.
                File file = new File(AppStorage.getFilePath());
                if (!file.exists())
                    file.mkdir();
                File apkFile = new File(AppStorage.getFilePath(), fileName);
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                // If the file cannot be created, the thread ends without posting a message, so no
                // toast or notification appears.
                if (!apkFile.createNewFile()) {
                    return;
                }
                raf = new RandomAccessFile(apkFile, "rwd");
                // Preallocates the file to its full size; DownloadThread then fills it in from
                // offset 0.
                raf.setLength(length);
                // The length is boxed as an Integer in obj, and the handler unboxes it to start
                // the real download.
                mHandler.obtainMessage(MSG_INIT, length).sendToTarget();
            } catch (Exception e) {
                mHandler.sendEmptyMessage(URL_ERROR);
                e.printStackTrace();
            } finally {
                try {
                    conn.disconnect();
                    raf.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 下载文件的线程
     */
    class DownloadThread extends Thread {
        String url;
        int length;

        public DownloadThread(String url, int length) {
            this.url = url;
            this.length = length;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream is = null;
            try {
                URL Url = new URL(url); // 根据路径得到URL实例
                conn = (HttpURLConnection) Url.openConnection(); // 打开连接
                conn.setConnectTimeout(3 * 1000); // 连接超时的时间
                conn.setRequestMethod("GET"); // 连接方式为“GET”
                // Asks for bytes 0 through length; with startLen fixed at 0, every download starts
                // over from the beginning.
                conn.setRequestProperty("Range", "bytes=" + 0 + "-"
                        + length); // 设置下载的起始位置和结束位置

                int startLen = 0; // 设置起始长度为0

                File apkFile = new File(AppStorage.getFilePath(), fileName);
                raf = new RandomAccessFile(apkFile, "rwd");
                raf.seek(startLen);
                if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL
                        || conn.getResponseCode() == HttpURLConnection.HTTP_OK) { // 连接部分内容成功，或服务器不支持Range而返回全部内容，都从头写入
                    is = conn.getInputStream();
                    // Copies the body in 4 KB chunks.
                    byte[] buff = new byte[1024 * 4];
                    int len = 0;
                    long count = 0;
                    startTime = System.currentTimeMillis();
                    while ((len = is.read(buff)) != -1) {
                        currTime = System.currentTimeMillis();
                        raf.write(buff, 0, len);
                        count += len;
                        // Multiplying before dividing keeps integer precision, and count is a long
                        // so count*100 stays in range; for example, 2,048,000 of 4,096,000 bytes
                        // gives 50.
                        long schedule = (count * 100) / length;
                        // Refreshes only when more than 1000 ms have passed since the last
                        // refresh, so the first update comes about a second after the loop starts.
                        if (currTime - startTime > 1000) {
                            startTime = currTime;
                            NotifBar(schedule);
                        }
                    }
                    // Success is posted as soon as the stream ends, without comparing count with
                    // length.
                    mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                } else {
                    mHandler.sendEmptyMessage(NET_ERROR);
                }
            } catch (Exception e) {
                // An exception here shows the failure notification and posts the fail event, with
                // no toast.
                NotifBar();
                e.printStackTrace();
            } finally {
                // Each resource is closed only if it was opened, because the exception may come
                // before any of them exists.
                try {
                    if (conn != null)
                        conn.disconnect();
                    if (raf != null)
                        raf.close();
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Created while the service is constructed on the main thread, so messages from the worker
     * threads are handled there, where toasts and startActivity can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    length = (Integer) msg.obj;
                    // Uses the URL from the latest start command together with the length
                    // InitThread measured.
                    DownloadThread dt = new DownloadThread(updateurl, length);
                    dt.start();
                    Toast.makeText(UpdateApkService.this, "开始下载", Toast.LENGTH_SHORT).show();
                    createNotification();
                    break;
                case DOWNLOAD_SUCCESS:
                    // Switches the notification to the completed one, then opens the installer for
                    // the file just written.
                    NotifBar("wanc");
                    installApk(UpdateApkService.this, new File(AppStorage.getFilePath(), fileName));
                    Toast.makeText(UpdateApkService.this, "下载完成", Toast.LENGTH_SHORT)
                            .show();
                    break;
                case URL_ERROR:
                    Toast.makeText(UpdateApkService.this, "下载地址错误", Toast.LENGTH_SHORT)
                            .show();
                    // force decides whether other components hear of the failure through
                    // EventWrapper.
                    if (force == 1) {
                        EventWrapper.post(Event.create(R.id.event_upload_data_fail));
                    }
                    break;
                case NET_ERROR:
                    Toast.makeText(UpdateApkService.this, "连接失败，请检查网络设置",
                            Toast.LENGTH_SHORT).show();
                    if (force == 1) {
                        EventWrapper.post(Event.create(R.id.event_upload_data_fail));
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 安装apk
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行的数据类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
