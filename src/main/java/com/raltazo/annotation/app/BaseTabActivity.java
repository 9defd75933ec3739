/*
 * Base tab host with the same lifecycle wiring as the preference base. onCreate casts the
 * application, builds an ActivityUtil and an input helper, registers a configuration receiver,
 * reports to ActivityLifecycle and pushes onto the task stack. Teardown unregisters each tracked
 * receiver and reports destruction. popTask then empties and drops the receivers list and the
 * ActivityUtil before popping the stack.
 */
package com.raltazo.annotation.app;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.helper.BroadcastHandler;
import com.raltazo.annotation.app.helper.InputHelper;
import com.raltazo.annotation.lifecycle.ActivityLifecycle;
import com.raltazo.annotation.util.ActivityUtil;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;

import java.util.LinkedList;

public class BaseTabActivity extends TabActivity implements BroadcastHandler {
	private BaseApplication application;
	private InputHelper inputHelper;
	/**
	 * Created in onCreate and set to null in popTask.
	 */
	ActivityUtil tabMonitor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is a direct cast, so onCreate throws ClassCastException when the application is not
		// a BaseApplication.
		application = (BaseApplication) getApplication();
		tabMonitor = new ActivityUtil(this);
		inputHelper = new InputHelper(this);
		addReceiver(new ConfigBoradCastReceiver(this));
		ActivityLifecycle.onCreate(this);
		pushTask();
	}

	private void pushTask() {
		if (getApplication() instanceof BaseApplication)
			((BaseApplication) getApplication()).pushTaskStack(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycle.onStart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The copy is needed because unregisterReceiver removes from receivers during the loop.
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
		// This runs after onDestroy has unregistered everything, so the list is normally already
		// empty. Once it is set to null below, addReceiver must not be called again, while
		// unregisterReceiver copes through its null check.
		receivers.clear();
		if (getApplication() instanceof BaseApplication)
			((BaseApplication) getApplication()).popTaskStack(this);
		receivers = null;
		tabMonitor = null;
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
		// Null and duplicate receivers are ignored, which keeps one system registration per
		// instance.
		if (null != receiver && !receivers.contains(receiver)) {
			receivers.add(receiver);
			registerReceiver(receiver, receiver.getIntentFilter());
		}
	}

	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {
		super.unregisterReceiver(receiver);
		// Guards against calls made after popTask has set the list to null.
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
