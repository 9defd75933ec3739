/*
 * Static factories for the intent filters used to register the app's broadcast receivers. Each
 * call returns a new filter.
 */
package com.raltazo.annotation.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 各广播接收器使用的过滤器。
 */
public final class IntentFilters {

    private IntentFilters() {
    }

    /** ConfigBoradCastReceiver.createConfigIntent 发出的配置广播 */
    public static IntentFilter createConfigFilter() {
        // The action is taken from the intent that ConfigBoradCastReceiver itself builds, so the
        // sender and the filter always use the same action.
        return new IntentFilter(ConfigBoradCastReceiver.createConfigIntent().getAction());
    }

    public static IntentFilter createBatteryFilter() {
        // One filter covers level changes as well as the low and okay events, so a single receiver
        // can handle all three.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        return filter;
    }

    @SuppressWarnings("deprecation")
    public static IntentFilter createNetworkFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    public static IntentFilter createSdCardFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        filter.addAction(Intent.ACTION_MEDIA_SHARED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // Media broadcasts carry a file: data URI, so without this scheme the filter would not
        // match them.
        filter.addDataScheme("file");
        return filter;
    }
}
