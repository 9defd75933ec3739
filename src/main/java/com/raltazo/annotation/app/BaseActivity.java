/*
 * Base activity that sets up the shared helpers in onCreate and then calls the subclass hooks in a
 * fixed order. It first gets the application object, an input helper, a progress holder and the
 * config broadcast receiver, and reports to ActivityLifecycle. Then it calls getIntentDataSuper
 * and initSuper. The receivers list tracks what addReceiver registered, and onDestroy unregisters
 * all of it. The activity joins the application's task stack in onCreate and leaves it in
 * onDestroy. Starting and finishing activities use the transition animations set on the
 * application. sendRequest passes the progress dialog to a request only while that dialog is
 * switched on.
 */
package com.raltazo.annotation.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.raltazo.annotation.app.helper.AppProxy;
import com.raltazo.annotation.app.helper.BroadcastHandler;
import com.raltazo.annotation.app.helper.InputHelper;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObserver;
import com.raltazo.annotation.lifecycle.ActivityLifecycle;
import com.raltazo.annotation.util.ActivityUtil;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.net.manager.RequestManager;
import com.raltazo.net.request.ApiRequest;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Map;

/**
 * 注解驱动的 Activity 基类：onCreate 时按 @ContentLayout 设置布局，每次 setContentView 后注入
 * @ViewInject 控件和 @OnClickInject/@OnClick 点击；然后依次调用 getIntentDataSuper 与 initSuper
 * （initViewSuper、initListenerSuper、initDataSuper）。注册配置广播，进入应用的任务栈，并带有
 * 请求进度框。
 */
public class BaseActivity extends FragmentActivity implements BroadcastHandler, EventObserver {
    /**
     * Null when the application is not a BaseApplication. Every use checks for null and either
     * falls back to AppProxy or skips the step.
     */
    private BaseApplication baseApplication;
    /**
     * Holds exactly the receivers that addReceiver registered. It is set to null at the end of
     * onDestroy.
     */
    private LinkedList<BaseBroadcastReceiver> receivers = new LinkedList<BaseBroadcastReceiver>();
    private InputHelper inputHelper;
    private ActivityUtil progress;
    /** 标题，子类在 getIntentDataSuper 中读取 */
    protected String title;

    /** 标题栏底色，子类可换 */
    public int getTitleBarColor() {
        // ARGB with full alpha.
        return 0xFF2B2B2B;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof BaseApplication) {
            baseApplication = (BaseApplication) getApplication();
        }
        inputHelper = new InputHelper(this);
        progress = new ActivityUtil(this);
        // Registered before the subclass hooks run, so config broadcasts are handled from the
        // start.
        addReceiver(new ConfigBoradCastReceiver(this));
        // Runs before getIntentDataSuper and initSuper, so anything it sets up is ready for them.
        ActivityLifecycle.onCreate(this);
        if (baseApplication != null) {
            baseApplication.pushTaskStack(this);
        }
        // Intent data is read before initSuper, so the init hooks can use the fields set from it.
        getIntentDataSuper(getIntent());
        initSuper();
    }

    protected void getIntentDataSuper(Intent intent) {
    }

    /**
     * Calls views first, then listeners, then data, so listeners can attach to views that already
     * exist.
     */
    protected void initSuper() {
        initViewSuper();
        initListenerSuper();
        initDataSuper();
    }

    protected void initViewSuper() {
    }

    protected void initListenerSuper() {
    }

    protected void initDataSuper() {
    }

    protected void loadDataSuper() {
    }

    protected void reLoadDataSuper() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycle.onStart(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            ActivityLifecycle.onNewIntent(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Iterates over a copy because the overridden unregisterReceiver removes entries from
        // receivers. Iterating the live list would throw ConcurrentModificationException.
        for (BaseBroadcastReceiver receiver : new LinkedList<BaseBroadcastReceiver>(receivers)) {
            unregisterReceiver(receiver);
        }
        ActivityLifecycle.onDestroy(this);
        if (baseApplication != null) {
            baseApplication.popTaskStack(this);
        }
        receivers = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies ActivityLifecycle after super, when the new views
        // are already in the window.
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

    public void addReceiver(BaseBroadcastReceiver receiver) {
        // Null and already-added receivers are ignored, so no receiver is registered twice.
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
            // From API 33 on, registerReceiver needs an export flag. RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, receiver.getIntentFilter(), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, receiver.getIntentFilter());
            }
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        super.unregisterReceiver(receiver);
        // The null check covers calls after onDestroy has cleared the list.
        if (receivers != null) {
            receivers.remove(receiver);
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
    }

    @Override
    public void update(EventMessage message) {
    }

    /** 按应用设置的切换动画启动 */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Overrides the transition only when at least one animation id is non-zero. With both at
        // 0, the default transition stays.
        if (baseApplication != null && (baseApplication.startEnterAnim != 0 || baseApplication.startExitAnim != 0)) {
            overridePendingTransition(baseApplication.startEnterAnim, baseApplication.startExitAnim);
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void finish() {
        super.finish();
        if (baseApplication != null && (baseApplication.finishEnterAnim != 0 || baseApplication.finishExitAnim != 0)) {
            overridePendingTransition(baseApplication.finishEnterAnim, baseApplication.finishExitAnim);
        }
    }

    /** 返回上一界面 */
    public void onBackLa() {
        finish();
    }

    /** 发出带 action 的配置广播，由各界面的 handlerBoradCastReceiver 处理 */
    public void sendBroadCastSuper(String action) {
        sendBroadcast(ConfigBoradCastReceiver.createActionIntent(action));
    }

    public void sendBroadCastSuper(String action, Map<String, Object> extras) {
        sendBroadCastSuper1(action, extras);
    }

    /** 同 sendBroadCastSuper，并把 extras 的各项放进广播 */
    public void sendBroadCastSuper1(String action, Map<String, Object> extras) {
        Intent intent = ConfigBoradCastReceiver.createActionIntent(action);
        // Parcelable values go in as Parcelable and everything else is cast to Serializable. A
        // value that is neither throws ClassCastException, and a null value goes in as a null
        // Serializable.
        for (Map.Entry<String, Object> e : extras.entrySet()) {
            if (e.getValue() instanceof Parcelable) {
                intent.putExtra(e.getKey(), (Parcelable) e.getValue());
            } else {
                intent.putExtra(e.getKey(), (Serializable) e.getValue());
            }
        }
        sendBroadcast(intent);
    }

    /** 给这些 id 的 View 设同一个点击监听 */
    public void setOnClickListener(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // Ids with no view in the current layout are skipped.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void hideInput(View v) {
        inputHelper.hideInput(v);
    }

    public String getAppVersion(String packageName) {
        // Without a BaseApplication, a temporary AppProxy on the application context answers
        // instead. The same fallback appears in both message methods.
        return baseApplication != null ? baseApplication.getAppVersion(packageName) : new AppProxy(getApplication()).getAppVersion(packageName);
    }

    public void showMessage(Object msg) {
        if (baseApplication != null) {
            baseApplication.showMessage(msg);
        } else {
            new AppProxy(getApplication()).showMessage(msg);
        }
    }

    public void showLongMessage(Object msg) {
        if (baseApplication != null) {
            baseApplication.showLongMessage(msg);
        } else {
            new AppProxy(getApplication()).showLongMessage(msg);
        }
    }

    /** 设置请求时显示的进度框 */
    public ActivityUtil setProgressDialog(Dialog dialog) {
        return progress.setDialog(dialog);
    }

    /** 以 message 为提示的进度框 */
    public ActivityUtil setProgressDialog(String message) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(message);
        return setProgressDialog(dialog);
    }

    public void setProgressShow(boolean show) {
        progress.setShow(show);
    }

    /** 发送请求，进度框开着时显示它直到结果回来 */
    public void sendRequest(ApiRequest request) {
        // Fills in the context only when the caller has not already set one.
        if (request.getContext() == null) {
            request.setContext(this);
        }
        // The progress holder is attached to the request and shown only when it is switched on
        // through setProgressShow.
        if (progress.isShowing()) {
            request.setProgress(progress);
            progress.onShow();
        }
        RequestManager.getInstance().send(request);
    }
}
