/*
 * Fans battery broadcasts out to its listeners while holding a lock. The low and okay actions map
 * to their own callbacks. Any other action admitted by the battery filter is treated as a level
 * change.
 */
package com.raltazo.annotation.system.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.raltazo.annotation.system.listener.BatteryListener;
import com.raltazo.annotation.util.IntentFilters;

import java.util.LinkedList;

/**
 * 监听电池的广播接收器
 * 
 * 
 */
public class BatteryReceiver extends AbstractReceiver {

	private LinkedList<BatteryListener> listeners = new LinkedList<BatteryListener>();
	private Object lock = new Object();

	@Override
	protected IntentFilter createIntentFilter() {
		return IntentFilters.createBatteryFilter();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		synchronized (lock) {
			if (Intent.ACTION_BATTERY_LOW.equals(intent.getAction())) {
				for (BatteryListener l : listeners) {
					l.onBatteryLow();
				}
			} else if (Intent.ACTION_BATTERY_OKAY.equals(intent.getAction())) {
				for (BatteryListener l : listeners) {
					l.onBatteryOkay();
				}
			} else {
				// Missing extras default to level 0 and scale 100, so a listener computing level *
				// 100 / scale gets, for example, 45 from 45 of 100.
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				for (BatteryListener l : listeners) {
					l.onBatteryChanged(level, scale, intent);
				}
			}
		}
	}

	protected BatteryReceiver() {
		super(null);
	}
}
