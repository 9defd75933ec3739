/*
 * Three network-state callbacks, each given a NetworkInfo describing the network.
 */
package com.raltazo.annotation.system.listener;

import android.net.NetworkInfo;

/**
 * 网络状态监听，由 NetworkReceiver 回调。
 */
public interface NetworkListener {
    void onDisconnected(NetworkInfo info);

    void onWifiConnected(NetworkInfo info);

    void onMobileConnected(NetworkInfo info);
}
