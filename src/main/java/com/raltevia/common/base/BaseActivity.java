/*
 * Base screen that wires a presenter, layout, event subscription and permission requests into a
 * fixed lifecycle. onCreate registers the activity with BaseApplication, restores state, creates
 * and attaches the presenter, and reads intent extras. It then inflates the layout, wrapping it in
 * a fragment container when needed, or defers to setViewBinding. Finally it runs setActionBar,
 * init and initRefresh in that order. onDestroy undoes the steps: events, pending network
 * subscriptions, presenters, view binding and the application's record. Permission checks keep
 * their callbacks in fields between the request and the system's answer.
 */
package com.raltevia.common.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.raltevia.common.base.mvp.VpPresenter;
import com.raltevia.common.tool.EasyPermissions;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.NetWorkManager;
import com.raltevia.core.tools.ToastTool;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类：创建Presenter并绑定界面，装载布局，管理叠加的Fragment、事件、权限请求
 */
@SuppressWarnings("unchecked")
public abstract class BaseActivity<M, V extends BaseView<M>, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView<M> {

    /**
     * Marks a system answer as belonging to checkPermission.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x101;

    /**
     * 布局的根View
     */
    protected View mContainer;
    /**
     * 销毁时是否取消本界面还没返回的请求
     */
    protected boolean isNetUnsubscribe = true;
    private P mPresenter;
    private FragmentManagerDelegate mFragmentManagerDelegate;
    /**
     * Extra presenters keyed by class, obtained through getPresenter(Class) and all detached in
     * onDestroy.
     */
    private final Map<Class, VpPresenter> vpPresenters = new HashMap<>();
    private Unbinder mUnbinder;
    /**
     * These callback fields are held only between requestPermissions and the result, and are
     * cleared when the result arrives.
     */
    private CheckPermListener mCheckPermListener;
    private EasyPermissions.OnDeniedListener mOnDeniedListener;
    private String mPermissionTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else, so the application context is known by the time init
        // runs.
        BaseApplication.getInstance().onActivityCreated(this);
        initSavedInstanceState(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The presenter receives the view and the intent extras before getParamsFromBundle and
            // init, so both can already use it.
            mPresenter.attachView((V) this);
            mPresenter.handleArguments(getIntent().getExtras());
        }
        // Runs after the presenter is set up and before the layout is inflated.
        getParamsFromBundle();
        if (getLayoutResId() != 0) {
            // Inflated with no parent, so the root element's layout_ attributes are ignored.
            // mContainer keeps the layout root even when it gets wrapped below.
            mContainer = LayoutInflater.from(this).inflate(getLayoutResId(), null);
            View content = mContainer;
            // Fragments are added over the screen in getFragmentContainerId(); a layout without
            // that view gets one around it.
            if (getFragmentContainerId() != 0 && mContainer.findViewById(getFragmentContainerId()) == null) {
                FrameLayout frame = new FrameLayout(this);
                frame.setId(getFragmentContainerId());
                frame.addView(mContainer);
                content = frame;
            }
            setContentView(content);
            // Binding comes after setContentView because ButterKnife looks views up in the
            // activity's content.
            if (isCanButterKnifeBind()) {
                mUnbinder = ButterKnife.bind(this);
            }
        } else {
            setViewBinding();
        }
        if (eventEnable() && !EventWrapper.isRegistered(this)) {
            EventWrapper.register(this);
        }
        setActionBar();
        init();
        initRefresh();
    }

    @Override
    protected void onDestroy() {
        // Each teardown step checks whether its setup happened, so a screen without a presenter,
        // ButterKnife binding or events still closes without errors.
        super.onDestroy();
        if (EventWrapper.isRegistered(this)) {
            EventWrapper.unregister(this);
        }
        if (isNetUnsubscribe) {
            // Setting isNetUnsubscribe to false before this point leaves this screen's requests
            // running after it closes.
            NetWorkManager.unsubscribe(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
        for (VpPresenter presenter : vpPresenters.values()) {
            presenter.detachView(false);
        }
        vpPresenters.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        BaseApplication.getInstance().onActivityDestroyed(this);
    }

    /**
     * 布局，0 为不装载
     */
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * 布局由 ViewBinding 装载的界面（getLayoutResId 为 0）在此 setContentView
     */
    protected void setViewBinding() {
    }

    /**
     * 标题栏的设置，在 init 之前调用（自己装 Toolbar 的界面覆盖它）
     */
    protected void setActionBar() {
    }

    protected abstract void init();

    /**
     * 界面的Presenter，没有时为null
     */
    public P createPresenter() {
        return null;
    }

    protected void initSavedInstanceState(Bundle savedInstanceState) {
    }

    /**
     * 在创建Presenter和装载布局之前读取Intent里的参数
     */
    protected void getParamsFromBundle() {
    }

    /**
     * 初始化刷新，init之后调用
     */
    protected void initRefresh() {
    }

    protected boolean isCanButterKnifeBind() {
        return true;
    }

    /**
     * 是否接收事件（onEventPosting、onEventMainThread）
     */
    public boolean eventEnable() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPosting(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * 本界面（Presenter看到的View）
     */
    public V getMvpView() {
        return (V) this;
    }

    /**
     * 按类取附加的Presenter，第一次取时创建并绑定本界面
     */
    public <T extends VpPresenter> T getPresenter(Class<T> presenterClass) {
        return VpPresenter.obtain(vpPresenters, presenterClass, this, getIntent().getExtras());
    }

    public BaseActivity getHoldingActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public BaseApplication getApplicationDelegate() {
        return BaseApplication.getInstance();
    }

    public FragmentManagerDelegate getFragmentManagerDelegate() {
        // Created on first use, which includes the first back press.
        if (mFragmentManagerDelegate == null) {
            mFragmentManagerDelegate = new FragmentManagerDelegate(this);
        }
        return mFragmentManagerDelegate;
    }

    /**
     * 放Fragment的容器id
     */
    protected int getFragmentContainerId() {
        return 0;
    }

    /**
     * 最后一个Fragment返回时是否结束Activity
     */
    public boolean finishWhenNoFragment() {
        return false;
    }

    public void addFragment(Fragment fragment) {
        getFragmentManagerDelegate().addFragment(fragment);
    }

    public void addFragment(Fragment fragment, boolean isAnim) {
        getFragmentManagerDelegate().addFragment(fragment, isAnim);
    }

    @Override
    public void onBackPressed() {
        // Fragments added through the delegate get the back press first; the activity handles it
        // only when the delegate declines.
        if (getFragmentManagerDelegate().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    protected final <T extends View> T dom(int id) {
        return findViewById(id);
    }

    public AlertDialog showDialog(DialogModel dialogModel) {
        return DialogUtils.showDialog(this, dialogModel);
    }

    @Override
    public void showToast(String msg) {
        ToastTool.showShortToast(this, msg);
    }

    @Override
    public void setData(M data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoaded() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void toSetNetWork() {
    }

    @Override
    public void toLogin() {
    }

    @Override
    public void formValidate(WxListStringMap messages) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void event(@NonNull int von) {
    }

    @Override
    public void event(@NonNull int von, String json) {
    }

    /**
     * 权限都有时直接回调，否则先申请
     */
    public void checkPermission(CheckPermListener listener, String tip, String... perms) {
        checkPermission(null, listener, tip, perms);
    }

    public void checkPermission(EasyPermissions.OnDeniedListener deniedListener, CheckPermListener listener, String tip, String... perms) {
        // When every permission is already granted, the listener runs synchronously and no stored
        // state changes.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (listener != null) {
                listener.superPermission();
            }
            return;
        }
        // A second request before the first answer overwrites these fields, so only the latest
        // listener hears the result.
        mCheckPermListener = listener;
        mOnDeniedListener = deniedListener;
        mPermissionTip = tip;
        ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // An empty result array, which Android returns when the request is interrupted, counts as
        // denied, and so does any single refusal.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // The listeners are taken out and cleared before they are called, so a callback that
        // starts a new check can store its own listeners without having them wiped afterwards.
        CheckPermListener listener = mCheckPermListener;
        EasyPermissions.OnDeniedListener deniedListener = mOnDeniedListener;
        mCheckPermListener = null;
        mOnDeniedListener = null;
        if (granted) {
            if (listener != null) {
                listener.superPermission();
            }
        } else {
            // The tip from the most recent check is shown only on denial.
            if (Pub.isStringExists(mPermissionTip)) {
                showToast(mPermissionTip);
            }
            if (deniedListener != null) {
                deniedListener.onDenied();
            }
        }
    }

    protected final String getParamsString(String key) {
        Bundle bundle = getIntent().getExtras();
        // Returns null both when the intent has no extras and when the key is absent.
        return bundle != null ? bundle.getString(key) : null;
    }

    protected final <T> T getParams(String key) {
        Bundle bundle = getIntent().getExtras();
        // The cast is unchecked, so a stored value of another type fails only where the caller
        // uses the result.
        return bundle != null ? (T) bundle.getSerializable(key) : null;
    }

    protected final int getParamsInt(String key) {
        return getParamsInt(key, 0);
    }

    protected final int getParamsInt(String key, int defValue) {
        // Reads the intent directly, so a missing key yields defValue instead of failing.
        return getIntent().getIntExtra(key, defValue);
    }

    protected final boolean getParamsBoolean(String key) {
        return getParamsBoolean(key, false);
    }

    protected final boolean getParamsBoolean(String key, boolean defValue) {
        return getIntent().getBooleanExtra(key, defValue);
    }

    protected final double getParamsDouoble(String key) {
        return getIntent().getDoubleExtra(key, 0);
    }

    /**
     * 界面内 Fragment 交回的结果（见 BaseFragment.setActivityResult）
     */
    protected void onResult(int requestCode, int resultCode, Bundle data) {
    }
}
