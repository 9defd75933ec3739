/*
 * Base preference screen that wires itself into the app on creation. onCreate resolves the
 * application object, builds an input helper and registers a configuration receiver through
 * addReceiver. It then reports creation to ActivityLifecycle and pushes itself onto the
 * application's task stack. onDestroy reverses this: it unregisters every tracked receiver,
 * reports destruction and pops the stack. The receivers list is the shared state, and addReceiver
 * and the unregisterReceiver override keep it in step with what is registered with the system.
 * Each setContentView overload calls the superclass first, then notifies ActivityLifecycle.
 */
package com.raltazo.annotation.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.helper.BroadcastHandler;
import com.raltazo.annotation.app.helper.InputHelper;
import com.raltazo.annotation.lifecycle.ActivityLifecycle;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;

import java.util.LinkedList;

public class BasePreferenceActivity extends PreferenceActivity implements
		BroadcastHandler {
	private BaseApplication application;
	private InputHelper inputHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The field is null when the application is not a BaseApplication, so it cannot be relied
		// on in such apps.
		application = getApplication() instanceof BaseApplication ? (BaseApplication) getApplication() : null;
		inputHelper = new InputHelper(this);
		addReceiver(new ConfigBoradCastReceiver(this));
		ActivityLifecycle.onCreate(this);
		pushTask();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycle.onStart(this);
	}

	private void pushTask() {
		if (getApplication() instanceof BaseApplication)
			((BaseApplication) getApplication()).pushTaskStack(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The loop runs over a copy because unregisterReceiver removes entries from receivers.
		// Removing from the live list while iterating it would throw
		// ConcurrentModificationException.
		LinkedList<BaseBroadcastReceiver> receivers_copy = new LinkedList<BaseBroadcastReceiver>(
				this.receivers);
		for (BaseBroadcastReceiver r : receivers_copy) {
			unregisterReceiver(r);
		}
		receivers_copy.clear();
		ActivityLifecycle.onDestroy(this);
		popTask();
	}

	private void popTask() {
		if (getApplication() instanceof BaseApplication)
			((BaseApplication) getApplication()).popTaskStack(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != intent)
			ActivityLifecycle.onNewIntent(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ActivityLifecycle.onSetContentView(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		ActivityLifecycle.onSetContentView(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		ActivityLifecycle.onSetContentView(this);
	}

	private LinkedList<BaseBroadcastReceiver> receivers = new LinkedList<BaseBroadcastReceiver>();

	public void addReceiver(BaseBroadcastReceiver receiver) {
		// Null receivers and receivers already tracked are skipped, so adding the same instance
		// twice never produces a second system registration.
		if (null != receiver && !receivers.contains(receiver)) {
			receivers.add(receiver);
			registerReceiver(receiver, receiver.getIntentFilter());
		}
	}

	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		// The system unregister runs first, and the tracked entry is removed afterwards by an
		// indexOf lookup. A receiver registered some other way is still unregistered but leaves
		// the list unchanged.
		super.unregisterReceiver(receiver);
		if (null != receivers) {
			int indexof = receivers.indexOf(receiver);
			if (indexof != -1)
				receivers.remove(indexof);
		}
	}

	@Override
	public void handlerBoradCastReceiver(Intent intent) {

	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o);
	}

	@Override
	public String toString() {
		return super.toString();
	}

	public void hideInput(View view) {
		inputHelper.hideInput(view);
	}
}
