/*
 * Presenter subclass whose static lookup lets the base screens hold several presenters keyed by
 * class.
 */
package com.raltevia.common.base.mvp;

import android.os.Bundle;

import com.raltevia.common.base.BasePresenter;
import com.raltevia.common.base.BaseView;

import java.util.Map;

/**
 * 附加在界面上的Presenter，由BaseActivity/BaseFragment的getPresenter(Class)按类创建，
 * 也可以不带界面单独使用
 */
public class VpPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * 从presenters里按类取，没有时创建并绑定view
     */
    @SuppressWarnings("unchecked")
    public static <T extends VpPresenter> T obtain(Map<Class, VpPresenter> presenters, Class<T> presenterClass, BaseView view, Bundle arguments) {
        // A cache hit returns the existing instance without reading arguments again; a miss
        // creates an instance through the public no-argument constructor, attaches the view,
        // passes the arguments and stores it.
        VpPresenter presenter = presenters.get(presenterClass);
        if (presenter == null) {
            try {
                presenter = presenterClass.newInstance();
            } catch (Exception e) {
                // Any reflection failure, such as a missing accessible no-argument constructor,
                // becomes an IllegalArgumentException that names the class.
                throw new IllegalArgumentException("can not create " + presenterClass.getName(), e);
            }
            presenter.attachView(view);
            presenter.handleArguments(arguments);
            presenters.put(presenterClass, presenter);
        }
        return (T) presenter;
    }
}
