/*
 * Base fragment that builds its view in onCreate, not in onCreateView. onCreate inflates the
 * layout named by @ContentLayout into decorView and injects into it, and onCreateView then only
 * hands that view over. initSuper runs from onActivityCreated, after the view exists. A config
 * broadcast receiver is registered on the host activity in onCreate and unregistered in onDestroy.
 * findViewById searches decorView first and then the fragment's own view.
 */
package com.raltazo.annotation.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.helper.BroadcastHandler;
import com.raltazo.annotation.event.EventMessage;
import com.raltazo.annotation.event.EventObserver;
import com.raltazo.annotation.lifecycle.ActivityLifecycle;
import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltazo.annotation.util.IntentFilters;

import java.util.Map;

/**
 * 注解驱动的 Fragment 基类：onCreate 时先 getArgumentsDataSuper，再按 @ContentLayout 生成布局并
 * 注入 @ViewInject 控件与点击，所以子类 onCreate 里 super.onCreate 之后即可使用控件；onCreateView
 * 返回这个布局。视图建好后（onActivityCreated）调用 initSuper（initViewSuper、initListenerSuper、
 * initDataSuper）。存活期间接收配置广播，交给 handlerBoradCastReceiver。
 */
public class BaseFragment extends BaseStackFragment implements EventObserver, BroadcastHandler {
    private View decorView;
    private BaseBroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives savedInstanceState, not the arguments bundle, and runs before inflation.
        getArgumentsDataSuper(savedInstanceState);
        int layout = ActivityLifecycle.layoutOf(getClass());
        // A result of 0 means there is no layout annotation. decorView then stays null and
        // onCreateView falls back to super.
        if (layout != 0) {
            // Inflated with no parent; the fragment manager attaches it later through
            // onCreateView.
            decorView = LayoutInflater.from(getActivity()).inflate(layout, null);
            ActivityLifecycle.inject(this, getActivity(), decorView);
        }
        receiver = new BaseBroadcastReceiver() {
            @Override
            public IntentFilter getIntentFilter() {
                return IntentFilters.createConfigFilter();
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                handlerBoradCastReceiver(intent);
            }
        };
        // Same API 33 export-flag split as BaseActivity.addReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, receiver.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, receiver.getIntentFilter());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (decorView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // The same view object is returned on each view re-creation. It must leave its old parent
        // first, because a view that still has a parent cannot be added again.
        if (decorView.getParent() instanceof ViewGroup) {
            ((ViewGroup) decorView.getParent()).removeView(decorView);
        }
        return decorView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the init hooks see attached views.
        initSuper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Unregisters from the activity it was registered with. Setting the field to null
            // stops a second call from unregistering again.
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    protected void getArgumentsDataSuper(Bundle savedInstanceState) {
    }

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

    /** 设置本 Fragment 的根 View（不用 @ContentLayout 时在 onCreateView 中设置） */
    public void setDecorView(View view) {
        this.decorView = view;
    }

    public View findViewById(int id) {
        // Before any view exists, both are null and the result is null.
        View root = decorView != null ? decorView : getView();
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
    }

    @Override
    public void update(EventMessage message) {
    }

    /** 发出带 action 的配置广播 */
    public void sendBroadCastSuper(String action) {
        getActivity().sendBroadcast(ConfigBoradCastReceiver.createActionIntent(action));
    }

    /** 同 sendBroadCastSuper，并把 extras 的各项放进广播 */
    public void sendBroadCastSuper(String action, Map<String, String> extras) {
        // Unlike the BaseActivity version, only String values are accepted, and each goes in as a
        // String extra.
        Intent intent = ConfigBoradCastReceiver.createActionIntent(action);
        for (Map.Entry<String, String> e : extras.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        getActivity().sendBroadcast(intent);
    }
}
