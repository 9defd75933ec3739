/*
 * Holds one view between attachView and detachView, registering with the event bus on attach when
 * eventEnable returns true and unregistering on detach. getHoldingActivity reaches the activity
 * through the view, whether that view is a BaseActivity or a BaseFragment, and the activity-backed
 * helpers build on it.
 */
package com.raltevia.common.base;

import android.content.Intent;
import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter基类：持有界面，界面销毁时解除
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Null before attachView and after detachView, so callers of getView must check it.
     */
    private V mView;

    public void attachView(V view) {
        this.mView = view;
        if (eventEnable() && !EventWrapper.isRegistered(this)) {
            EventWrapper.register(this);
        }
    }

    /**
     * 界面销毁时解除
     *
     * @param retainInstance 界面是否保留（如屏幕旋转）
     */
    public void detachView(boolean retainInstance) {
        // Checks registration rather than eventEnable, so the presenter is unregistered even if
        // eventEnable's answer has changed since attach.
        if (EventWrapper.isRegistered(this)) {
            EventWrapper.unregister(this);
        }
        this.mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * 界面的参数（Activity的extras或Fragment的arguments）
     */
    public void handleArguments(Bundle arguments) {
    }

    /**
     * 界面所在的Activity，界面已解除时为null
     */
    public BaseActivity getHoldingActivity() {
        if (mView instanceof BaseActivity) {
            return (BaseActivity) mView;
        }
        if (mView instanceof BaseFragment) {
            return ((BaseFragment) mView).getHoldingActivity();
        }
        return null;
    }

    public FragmentManagerDelegate getFragmentManagerDelegate() {
        // Requires an attached view that resolves to a BaseActivity, because the null result of
        // getHoldingActivity is not checked here or in getIntent.
        return getHoldingActivity().getFragmentManagerDelegate();
    }

    public Intent getIntent() {
        return getHoldingActivity().getIntent();
    }

    /**
     * 是否接收事件，返回true时在主线程收到onEventMainThread
     */
    public boolean eventEnable() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
    }

    /**
     * 界面销毁时的收尾，子类按需覆盖
     */
    public void destroy() {
    }
}
