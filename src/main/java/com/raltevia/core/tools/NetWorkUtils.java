/*
 * Reports connectivity from ConnectivityManager's active NetworkInfo. getConnectedNetWorkInfo
 * returns it only when it is connected, and the other checks build on that null-or-info result.
 * The no-argument isNetworkConnected reads the context held by BaseApplication. convertNetWorkType
 * maps a NetworkInfo to WIFI or a mobile generation label.
 */
package com.raltevia.core.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.raltevia.common.base.BaseApplication;

/**
 * 网络状态
 */
public class NetWorkUtils {

    public static final String WIFI = "WIFI";

    /**
     * 用应用的Context判断；还没有Context时当作有网络
     */
    public static boolean isNetworkConnected() {
        Context context = BaseApplication.getContext();
        // Until BaseApplication has a context this answers true, so callers proceed as if online.
        return context == null || isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return getConnectedNetWorkInfo(context) != null;
    }

    /**
     * @return 已连接的网络，没有时为null
     */
    public static NetworkInfo getConnectedNetWorkInfo(Context context) {
        // The lookup goes through the application context; a null manager is treated as no
        // network.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is still connecting counts as none.
        return info != null && info.isConnected() ? info : null;
    }

    /**
     * @return ConnectivityManager.TYPE_*（1 为WIFI），没有网络时为-1
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = getConnectedNetWorkInfo(context);
        // -1 means no connected network; Wi-Fi shows up as ConnectivityManager.TYPE_WIFI.
        return info == null ? -1 : info.getType();
    }

    /**
     * 网络类型的名称：WIFI、2G、3G、4G、5G或移动
     */
    public static String convertNetWorkType(NetworkInfo info) {
        // Wi-Fi is decided by the network type alone; only other networks are classed by subtype.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return WIFI;
        }
        // Subtypes are TelephonyManager NETWORK_TYPE values grouped by generation, e.g. HSPAP
        // gives 3G and NR gives 5G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                // Any other subtype, including unknown ones, gets the generic mobile label.
                return "移动";
        }
    }
}
