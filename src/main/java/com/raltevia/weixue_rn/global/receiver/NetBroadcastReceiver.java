/*
 * Turns connectivity broadcasts into callbacks for up to three optional listeners, which callers
 * set through the setters or the public fields. Each broadcast asks NetWorkUtils whether a network
 * is connected and for its NetworkInfo. It hands these to NetWorkListener and NetWorkTypeListener
 * every time, then advances the isNetChangeIndex counter so that ReNetWorkListener gets
 * onNetWork(2) at most once per arming. getNetIntentFilter only builds the filter, so the caller
 * must register and unregister the receiver. Calling setOnReNetWorkListener again reseeds the
 * counter and rearms the single notice.
 */
package com.raltevia.weixue_rn.global.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.raltevia.core.tools.NetWorkUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private String TAG = getClass().getSimpleName();
    /**
     * Counter read only by the ReNetWorkListener branch: -1 means a disconnect was seen, 3 means a
     * notice is due and 2 means it was sent; any other seed is kept until a broadcast changes it.
     */
    private int isNetChangeIndex = 0;
    private boolean isReconnect;
    public NetWorkTypeListener typeListener;
    public NetWorkListener listener;
    public ReNetWorkListener reNetWorkListener;

    @Override
    public void onReceive(final Context context, Intent intent) {
        boolean nw = NetWorkUtils.isNetworkConnected(context);//true or false
        NetworkInfo netWorkInfo = NetWorkUtils.getConnectedNetWorkInfo(context);
        Log.e(TAG, "onReceive: " + nw + "thread=" + Thread.currentThread().getName());
        // These two listeners get every matching broadcast, even one that changes nothing, and
        // they run before the early return below.
        if (listener != null) {
            listener.onNetWork(nw);
        }
        if (typeListener != null) {
            typeListener.onNetWorkType(netWorkInfo);
        }
        if (reNetWorkListener != null) {
            if (!nw) {
                // Once a notice was sent (2) or is due (3), a disconnect neither resets the
                // counter nor reaches the check below, so later reconnects stay silent until
                // setOnReNetWorkListener rearms it.
                if (isNetChangeIndex == 2 || isNetChangeIndex == 3) {//2已经提示
                    return;
                }
                isNetChangeIndex = -1;
            } else {
                if (isNetChangeIndex == -1) {
                    isNetChangeIndex = 3;
                }
                // Trace with seed 0: if isReconnect is false, the first connected broadcast goes
                // 0, then 3, then 2 and notifies at once. If it is true, connected leaves 0,
                // disconnected sets -1, and the next connected goes -1, then 3, then 2 with one
                // onNetWork(2).
                if (!isReconnect && isNetChangeIndex == 0) {//只适应新加载的页面，不适用重新连接网络。
                    isNetChangeIndex = 3;
                }
            }
            if (isNetChangeIndex == 3) {
                isNetChangeIndex = 2;
                reNetWorkListener.onNetWork(2);
            }
        }
    }

    public void setOnNetWorkTypeListener(NetWorkTypeListener listener) {
        typeListener = listener;
    }

    public void setOnNetWorkListener(NetWorkListener listener) {
        this.listener = listener;
    }

    public IntentFilter getNetIntentFilter() {
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        netFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return netFilter;
    }

    /**
     * 网络变化listener, 通知源界面网络变化
     */
    public interface ReNetWorkListener {
        void onNetWork(int status);
    }

    public void setOnReNetWorkListener(ReNetWorkListener listener, int isNetChangeIndex, boolean isReconnect) {
        this.reNetWorkListener = listener;
        this.isNetChangeIndex = isNetChangeIndex;
        this.isReconnect = isReconnect;
    }

    public void setOnReNetWorkListener(ReNetWorkListener listener, int isNetChangeIndex) {
        setOnReNetWorkListener(listener, isNetChangeIndex, false);
    }

    public interface NetWorkListener {
        boolean onNetWork(boolean hasNet);
    }

    public interface NetWorkTypeListener {
        void onNetWorkType(NetworkInfo networkInfo);
    }

}
