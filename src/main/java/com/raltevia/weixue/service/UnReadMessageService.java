package com.raltevia.weixue.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.raltazo.net.ApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.ServerApi;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.net.manager.RequestManager;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.UserManager;

import java.util.Map;

/**
 * 登录后在后台定时查未读消息数，有未读时在通知栏提示；退出登录时清掉提示
 */
public class UnReadMessageService extends Service {

    static final String URL_UNREAD_NUM = "/msi/get_unread_num.php";
    static final int NOTIFICATION_ID = 0x5752;
    static final String CHANNEL_ID = "unread_message";
    static final long INTERVAL_MS = 60 * 1000L;

    private static Context appContext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            checkUnread();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(poll);
        handler.post(poll);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** 去掉未读消息的通知 */
    public static void clearNotification() {
        if (appContext != null) {
            manager(appContext).cancel(NOTIFICATION_ID);
        }
    }

    private void checkUnread() {
        if (UserManager.getCurrentUser() == null) {
            return;
        }
        ApiRequest request = new ApiRequest("get_unread_num", URL_UNREAD_NUM, ServerApi.ResultFormat.MAP,
                null, new ResponseListener() {
            @Override
            public void doResult(ApiRequest response) {
                if (AbsService.checkResponseSuccessful(response) && response.getResults().length > 2
                        && response.getResults()[2] instanceof Map) {
                    Object num = ((Map<?, ?>) response.getResults()[2]).get("num");
                    showUnread(num == null ? 0 : parseInt(num.toString()));
                }
            }

            @Override
            public ApiResponse getData(String result) {
                return null;
            }
        });
        request.setContext(this);
        RequestManager.getInstance().send(request);
    }

    private static int parseInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUnread(int num) {
        if (num <= 0) {
            clearNotification();
            return;
        }
        NotificationManager manager = manager(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("你有" + num + "条未读消息")
                .setNumber(num)
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
