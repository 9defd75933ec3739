/*
 * Receiver base type that supplies its own IntentFilter when addReceiver registers it.
 */
package com.raltazo.annotation.app;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * 广播控制器
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
	public abstract IntentFilter getIntentFilter();
}
