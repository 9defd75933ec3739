/*
 * Relays storage broadcasts to listeners while holding a lock. A finished media scan calls
 * onScanFinished, and shared or removed media both call onMediaUnavailable.
 */
package com.raltazo.annotation.system.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.raltazo.annotation.system.listener.SDCardListener;
import com.raltazo.annotation.util.IntentFilters;

import java.util.LinkedList;

/**
 * 监听SD卡挂载广播接收器
 * 
 * 
 */
public class SDCardReceiver extends AbstractReceiver {

	private LinkedList<SDCardListener> listeners = new LinkedList<SDCardListener>();
	private Object lock = new Object();

	@Override
	protected IntentFilter createIntentFilter() {
		return IntentFilters.createSdCardFilter();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		synchronized (lock) {
			// Any other action that reaches this receiver is ignored. The action is dereferenced
			// first, so a broadcast must carry one.
			if (action.equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
				for (SDCardListener l : listeners) {
					l.onScanFinished();
				}
			} else if (action.equals(Intent.ACTION_MEDIA_SHARED)
					|| action.equals(Intent.ACTION_MEDIA_REMOVED)) {
				for (SDCardListener l : listeners) {
					l.onMediaUnavailable();
				}
			}
		}
	}

	protected SDCardReceiver() {
		super(null);
	}
}
