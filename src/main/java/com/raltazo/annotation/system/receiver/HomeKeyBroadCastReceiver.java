/*
 * Process-wide singleton that watches the close-system-dialogs broadcast. While the app is in the
 * foreground, it dispatches a HomeKeyBroadCastReceiver event through keyDispatcher to its
 * observers. getInstance creates and registers it on first use. release removes the observers,
 * unregisters it and clears the singleton, so the next getInstance registers a fresh one.
 */
package com.raltazo.annotation.system.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventObservable;

/**
 * 监听对HOME/TASK KEY按键
 * 
 * 
 */
public class HomeKeyBroadCastReceiver extends AbstractReceiver {

	public static String TAG = "HomeKeyBroadCastReceiver";

	private static HomeKeyBroadCastReceiver instance = null;

	public EventObservable keyDispatcher = new EventObservable();

	private Context context;

	public static HomeKeyBroadCastReceiver getInstance(Context context) {
		// Not synchronized. Once an instance exists, the context passed on later calls is ignored.
		if (instance == null) {
			instance = new HomeKeyBroadCastReceiver(context);
		}
		return instance;
	}

	private HomeKeyBroadCastReceiver(Context c) {
		super(c);
		context = c;
	}

	/**
	 * 当不再需要监听HOME KEY的时候需要释放相关的资源,在这里主要是解绑定
	 */
	public void release() {
		if (context != null) {
			keyDispatcher.removeAllObservers();
			context.unregisterReceiver(instance);
			instance = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
			// No event is dispatched when the app is already in the background.
			if (!BaseApplication.isBackground(context)) {
				keyDispatcher.dispatch(EventKeys.forKey(TAG));
			}
		}
	}

	@Override
	protected IntentFilter createIntentFilter() {
		return new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}
}
