/*
 * Forwards each broadcast it receives to the activity given at construction, but only while that
 * activity is still reachable and implements BroadcastHandler. The weak reference keeps the
 * receiver from holding the activity alive. The static factories build intents with the fixed
 * action string, and createActionIntent adds an "action" extra that a handler can test.
 */
package com.raltazo.annotation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.raltazo.annotation.app.BaseBroadcastReceiver;
import com.raltazo.annotation.app.helper.BroadcastHandler;

import java.lang.ref.WeakReference;

/**
 * APP配置的广播接受者
 */
public class ConfigBoradCastReceiver extends BaseBroadcastReceiver {

	private WeakReference<Activity> activityRef;

	/**
	 * 需要传进去实现BroadcastHandler接口的Activity
	 */
	public ConfigBoradCastReceiver(Activity activity) {
		activityRef = new WeakReference<Activity>(activity);
	}

	@Override
	public IntentFilter getIntentFilter() {
		return IntentFilters.createConfigFilter();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activityRef.get() != null) {
			// A second get() may return null if the activity was collected after the check;
			// instanceof is false for null, so the handler is then skipped.
			Activity an = activityRef.get();
			if (an instanceof BroadcastHandler)
				((BroadcastHandler) an).handlerBoradCastReceiver(intent);
		}
	}

	/**
	 * 创建一个配置Intent
	 */
	public static Intent createConfigIntent() {
		Intent i = new Intent();
		i.setAction("action.com.mset");
		return i;
	}


	/**
	 * 创建一个带action参数的配置Intent
	 */
	public static Intent createActionIntent(String action) {
		Intent i = createConfigIntent();
		i.putExtra("action",action);
		return i;
	}
}
