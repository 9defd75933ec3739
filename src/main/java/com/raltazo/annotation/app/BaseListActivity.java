/*
 * ListActivity base that joins BaseApplication's activity stack at the end of onCreate and leaves
 * it in onDestroy, reporting creation, start, new intents, content-view changes and destruction to
 * ActivityLifecycle. It records every receiver added through addReceiver, starting with a
 * ConfigBoradCastReceiver, so onDestroy can unregister them all. The cast in onCreate requires the
 * application to extend BaseApplication.
 */
package com.raltazo.annotation.app;

import android.app.ListActivity;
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

/**
 * ListActivity实现广播注册等一体化类
 */
public class BaseListActivity extends ListActivity implements BroadcastHandler {
    private BaseApplication baseApplication;
    /**
     * Cleared and set to null in onDestroy; unregisterReceiver checks for null so later calls
     * still reach the platform.
     */
    private LinkedList<BaseBroadcastReceiver> receivers = new LinkedList<BaseBroadcastReceiver>();
    private ActivityUtil viewHelper;
    private InputHelper keyboardHelper;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        baseApplication = (BaseApplication) getApplication();
        viewHelper = new ActivityUtil(this);        //viewHelper初始化工作
        keyboardHelper = new InputHelper(this);     //键盘使用处理工作
        addReceiver(new ConfigBoradCastReceiver(this));
        ActivityLifecycle.onCreate(this);
        registerTask();                              //最后注册TaskStack的调用
    }

    private void registerTask() {
        if (getApplication() instanceof BaseApplication) {
            baseApplication.pushTaskStack(this);   //进入堆栈管理
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycle.onStart(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Loops over a copy because unregisterReceiver below removes from receivers, and changing
        // the list being iterated would throw ConcurrentModificationException.
        LinkedList<BaseBroadcastReceiver> receiversTemp = new LinkedList<BaseBroadcastReceiver>(receivers);
        for (BaseBroadcastReceiver broadcastReceiver : receiversTemp) {
            unregisterReceiver(broadcastReceiver);   //注销已注册的广播
        }
        receiversTemp.clear();
        ActivityLifecycle.onDestroy(this);
        releaseTask();
    }

    private void releaseTask() {
        receivers.clear();
        if (getApplication() instanceof BaseApplication) {
            baseApplication.popTaskStack(this);
        }
        receivers = null;
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // ActivityLifecycle is told only about non-null intents.
        if (intent != null) {
        	ActivityLifecycle.onNewIntent(this);
        }
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies ActivityLifecycle after super has installed the view.
        ActivityLifecycle.onSetContentView(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        ActivityLifecycle.onSetContentView(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ActivityLifecycle.onSetContentView(this);
    }

    public void addReceiver(BaseBroadcastReceiver receiver) {
        // Null and already-added receivers, compared by equals, are skipped, so none is registered
        // twice.
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
            registerReceiver(receiver, receiver.getIntentFilter());
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        super.unregisterReceiver(receiver);
        if (receivers != null) {
            // indexOf compares by equals; an untracked receiver is still passed to the platform
            // above.
            int index = receivers.indexOf(receiver);
            if (index != -1) {
                receivers.remove(index);
            }
        }
    }

    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void finish() {
        super.finish();
    }

    public int hashCode() {
        return super.hashCode();
    }

    public boolean equals(Object o) {
        return super.equals(o);
    }

    public String toString() {
        return super.toString();
    }

    /**
     * 隐藏键盘
     *
     * @param param
     */
    public void hideInput(View param) {
        // Uses the InputHelper built in onCreate, so it cannot run before onCreate.
        keyboardHelper.hideInput(param);
    }

	/**
	 * Empty BroadcastHandler callback; subclasses override it to act on intents.
	 */
	@Override
	public void handlerBoradCastReceiver(Intent intent) {
	}
}
