/*
 * Registers itself with the given context during construction, using the filter from
 * createIntentFilter. That method runs before subclass fields are set, so it must not rely on
 * them.
 */
package com.raltazo.annotation.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * 普通广播接收器抽象类
 * 
 */
public abstract class AbstractReceiver extends BroadcastReceiver {

	public AbstractReceiver(Context ctx) {
		ctx.registerReceiver(this, createIntentFilter());
	}

	/**
	 * 返回过滤器对象
	 */
	protected abstract IntentFilter createIntentFilter();
}
