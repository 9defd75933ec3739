/*
 * An ActivityGroup base that, on creation, builds input and activity helpers, registers a
 * configuration broadcast receiver, fires the ActivityLifecycle create hook and pushes itself onto
 * the application's task stack. Lifecycle callbacks and every setContentView overload call super
 * first, then the matching ActivityLifecycle hook. Receivers added through addReceiver are tracked
 * in a list so onDestroy can unregister each one before popping the activity from the task stack.
 * The list is nulled at the end of destruction, so addReceiver works only between onCreate and
 * onDestroy.
 */
package com.raltazo.annotation.app;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.helper.InputHelper;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.ActivityUtil;

import java.util.LinkedList;

public class BaseActivityGroup extends ActivityGroup implements
		com.raltazo.annotation.app.helper.BroadcastHandler {

	private BaseApplication baseApplication;

	private LinkedList<BroadcastReceiver> receivers = new LinkedList<BroadcastReceiver>();

	private InputHelper inputHelper;

	ActivityUtil activityUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		baseApplication = (BaseApplication) this.getApplication();
		inputHelper = new InputHelper(this);
		activityUtil = new ActivityUtil(this);
		// Goes through addReceiver, so this receiver is tracked and registered with its own intent
		// filter like any other.
		this.addReceiver(new ConfigBoradCastReceiver(this));
		com.raltazo.annotation.lifecycle.ActivityLifecycle.onCreate(this);
		pushToTaskStack();
	}

	private void pushToTaskStack() {
		if (this.getApplication() instanceof BaseApplication) {
			((BaseApplication) this.getApplication()).pushTaskStack(this);
		}
	}

	@Override
	protected void onStart() {

		super.onStart();
		com.raltazo.annotation.lifecycle.ActivityLifecycle.onStart(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Iterates over a copy because the unregisterReceiver override below removes each receiver
		// from the list; looping over the list itself would throw ConcurrentModificationException.
		LinkedList<BroadcastReceiver> newReceivers = new LinkedList<BroadcastReceiver>(
				receivers);
		for (BroadcastReceiver receiver : newReceivers) {
			this.unregisterReceiver(receiver);
		}
		newReceivers.clear();
		com.raltazo.annotation.lifecycle.ActivityLifecycle.onDestroy(this);
		releaseResources();
	}

	private void releaseResources() {
		// The list is normally already empty here, since each unregister call above removed its
		// entry.
		receivers.clear();
		if (this.getApplication() instanceof BaseApplication) {
			((BaseApplication) this.getApplication()).popTaskStack(this);
		}
		activityUtil = null;
		receivers = null;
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
		// The lifecycle hook fires only for a non-null intent.
		if (intent != null) {
			com.raltazo.annotation.lifecycle.ActivityLifecycle.onNewIntent(this);
		}
	}

	@Override
	public void setContentView(int layoutResID) {

		super.setContentView(layoutResID);
		com.raltazo.annotation.lifecycle.ActivityLifecycle.onSetContentView(this);
	}

	@Override
	public void setContentView(View view) {

		super.setContentView(view);
		com.raltazo.annotation.lifecycle.ActivityLifecycle.onSetContentView(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {

		super.setContentView(view, params);
		com.raltazo.annotation.lifecycle.ActivityLifecycle.onSetContentView(this);
	}

	/**
	 * Null is ignored, and a receiver already in the list (by equals) is neither added nor
	 * registered twice.
	 */
	public void addReceiver(BaseBroadcastReceiver receiver) {
		if (receiver == null) {
			return;
		}
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
			this.registerReceiver(receiver, receiver.getIntentFilter());
		}
	}

	@Override
	public void unregisterReceiver(BroadcastReceiver receiver) {

		super.unregisterReceiver(receiver);
		// The list is null once onDestroy has run, so unregistering afterwards still reaches the
		// platform call without touching the list.
		if (receivers != null) {
			int index = receivers.indexOf(receiver);
			if (index != -1) {
				receivers.remove(index);
			}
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

	/**
	 * Relies on inputHelper from onCreate; calling this earlier throws NullPointerException.
	 */
	public void hideInput(View v) {
		inputHelper.hideInput(v);
	}
}
