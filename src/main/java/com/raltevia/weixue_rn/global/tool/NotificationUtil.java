/*
 * Registers a notification channel described by a MockNotificationData and holds fixed constants
 * for a channel name, description and id.
 */
package com.raltevia.weixue_rn.global.tool;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtil {
    /**
     * 教学记录
     */
    public final static int DOCUMENT_RECORD = 3;

    /**
     * Create a notification channel
     *
     * @param context  mContext
     * @param mockData {@link MockNotificationData}
     * @return String
     */
    public static String createNotificationChannel(Context context, MockNotificationData mockData) {
        // Returns the channel id on API 26 and above, after registering the channel, and null
        // below that, so callers must handle null before they build a notification with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels are only available in OREO and higher.
            // So, add a check on SDK version.

            String channelId = mockData.getChannelId();
            CharSequence name = mockData.getChannelName();
            String description = mockData.getChannelDescription();
            int importance = mockData.getChannelImportance();
            boolean needSaveVibrate = mockData.isChannelEnableVibrate();
            int lockscreenVisibility = mockData.getChannelLockscreenVisibility();

            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription(description);

            notificationChannel.enableVibration(needSaveVibrate);
            notificationChannel.setLockscreenVisibility(lockscreenVisibility);
            NotificationManager mNotifyManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering an id that already exists does not reset the importance or other
            // settings the user changed; the platform updates only fields such as the name and
            // description.
            mNotifyManager.createNotificationChannel(notificationChannel);

            return channelId;
        }
        return null;
    }

    public static final String CHANNEL_NAME = "WeiXue Record";
    public static final String CHANNEL_DESCRIPTION = "WeiXue Record Notifications";
    /**
     * The platform keys stored user settings for a channel by its id, so changing this value
     * creates a new channel rather than renaming the old one.
     */
    public static final String CHANNEL_ID = "channel_reminder_1";

}
