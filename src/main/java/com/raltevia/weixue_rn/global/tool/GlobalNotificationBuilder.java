/*
 * Keeps one NotificationCompat.Builder in a static field so separate pieces of code can share the
 * same builder instance.
 */
package com.raltevia.weixue_rn.global.tool;

import androidx.core.app.NotificationCompat;

public final class GlobalNotificationBuilder {
    private GlobalNotificationBuilder() {
    }

    private static NotificationCompat.Builder sGlobalNotificationCompatBuilder;

    public static void setNotificationCompatBuilderInstance(NotificationCompat.Builder mGlobalNotificationBuilder) {
        sGlobalNotificationCompatBuilder = mGlobalNotificationBuilder;
    }

    /**
     * Returns null until the setter has run, and after that whatever builder was set last.
     */
    public static NotificationCompat.Builder getNotificationCompatBuilderInstance() {
        return sGlobalNotificationCompatBuilder;
    }


}
