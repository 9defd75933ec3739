/*
 * Turns connectivity broadcasts into listener callbacks while holding a lock. A disconnected
 * NetworkInfo goes to onDisconnected. A connected Wi-Fi or mobile network goes to its own
 * callback. Other connected types are dropped.
 */
package com.raltazo.annotation.system.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raltazo.annotation.system.listener.NetworkListener;
import com.raltazo.annotation.util.IntentFilters;

import java.util.LinkedList;

/**
 * 网络广播接收器
 * 
 * 
 */
public class NetworkReceiver extends AbstractReceiver {

	private LinkedList<NetworkListener> listeners = new LinkedList<NetworkListener>();
	private Object lock = new Object();

	@Override
	protected IntentFilter createIntentFilter() {
		return IntentFilters.createNetworkFilter();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Connectivity is judged from the NetworkInfo carried in the broadcast. If isConnected is
		// false, the broadcast goes to onDisconnected whatever the network type.
		NetworkInfo netInfo = intent.getParcelableExtra("networkInfo");
		boolean noconnectivity = !netInfo.isConnected();
		synchronized (lock) {
			if (noconnectivity) {
				for (NetworkListener l : listeners) {
					l.onDisconnected(netInfo);
				}
			} else {
				switch (netInfo.getType()) {
				case ConnectivityManager.TYPE_WIFI:
					for (NetworkListener l : listeners) {
						l.onWifiConnected(netInfo);
					}
					break;
				case ConnectivityManager.TYPE_MOBILE:
					for (NetworkListener l : listeners) {
						l.onMobileConnected(netInfo);
					}
					break;
				// Connected networks of any other type notify no listener.
				default:
					break;
				}
			}
		}
	}

	protected NetworkReceiver() {
		super(null);
	}
}
