/*
 * Base fragment for screens built as model-view-presenter. In onCreate it builds the optional main
 * presenter and attaches itself as that presenter's view. In onCreateView it inflates the layout
 * and binds views, and in onViewCreated it registers for events and runs the subclass hooks.
 * onDestroyView and onDestroy undo these steps in reverse. Extra presenters requested by class are
 * cached in vpPresenters and detached together with the main one. Navigation, permission checks
 * and results are forwarded to the holding BaseActivity, and the BaseView callbacks do nothing
 * except the failure callbacks, which show a toast.
 */
package com.raltevia.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
 * Fragment基类：创建Presenter并绑定界面，装载布局，事件，返回键处理
 */
@SuppressWarnings("unchecked")
public abstract class BaseFragment<M, V extends BaseView<M>, P extends BasePresenter<V>> extends Fragment implements BaseView<M>, BackPressedHandler {

    /**
     * 布局的根View
     */
    protected View mContainer;
    /**
     * Null when createPresenter returns null, and getPresenter() then returns null too.
     */
    private P mPresenter;
    /**
     * Set in onAttach only when the host is a BaseActivity; otherwise getHoldingActivity fills it
     * lazily, so it can stay null under another host.
     */
    private BaseActivity mActivity;
    /**
     * Holds one presenter per class, filled by getPresenter(Class) through VpPresenter.obtain and
     * cleared in onDestroy after each one is detached.
     */
    private final Map<Class, VpPresenter> vpPresenters = new HashMap<>();
    /**
     * Set only when a layout was inflated and binding is allowed; onDestroyView releases it and
     * sets it to null, so a second destroy does nothing.
     */
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before any view exists, so handleArguments can
        // read arguments but must not touch views; getParamsFromBundle runs after both.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
            mPresenter.handleArguments(getArguments());
        }
        getParamsFromBundle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 skips inflation and returns null, giving a fragment with no view; the
        // framework then does not call onViewCreated, so init never runs.
        if (getLayoutResId() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mContainer = inflater.inflate(getLayoutResId(), container, false);
            if (isCanButterKnifeBind()) {
                mUnbinder = ButterKnife.bind(this, mContainer);
            }
        }
        return mContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a view recreated from the back stack from registering
        // twice, since onViewCreated can run again for the same instance.
        if (eventEnable() && !EventWrapper.isRegistered(this)) {
            EventWrapper.register(this);
        }
        // Order matters: saved state first, then init, then initRefresh, so a refresh can rely on
        // views that init has set up.
        initSavedInstanceState(savedInstanceState);
        init();
        initRefresh();
    }

    /**
     * 视图已绑定、init 之前，收到保存的状态（如地图 MapView.onCreate）
     */
    protected void initSavedInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters whenever registered, whatever eventEnable now returns, pairing with
        // onViewCreated so that events stop once the view is gone.
        if (EventWrapper.isRegistered(this)) {
            EventWrapper.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what NetWorkManager keeps for this fragment before the presenters lose their
        // view.
        NetWorkManager.unsubscribe(this);
        if (mPresenter != null) {
            // false tells each presenter that the view is going away for good rather than being
            // retained.
            mPresenter.detachView(false);
        }
        for (VpPresenter presenter : vpPresenters.values()) {
            presenter.detachView(false);
        }
        vpPresenters.clear();
    }

    /**
     * 布局，0 为不装载
     */
    protected int getLayoutResId() {
        return 0;
    }

    protected abstract void init();

    /**
     * 界面的Presenter，没有时为null
     */
    public P createPresenter() {
        return null;
    }

    /**
     * 在创建Presenter之前读取arguments里的参数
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

    public boolean eventEnable() {
        return false;
    }

    /**
     * These empty subscriber methods let the event bus accept the registration of any subclass; a
     * subclass overrides one to receive Event on the posting thread or on the main thread.
     */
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
     * Returns the cached presenter of that class, or creates one with its no-argument constructor,
     * attaches this fragment and hands it the current arguments.
     */
    public <T extends VpPresenter> T getPresenter(Class<T> presenterClass) {
        return VpPresenter.obtain(vpPresenters, presenterClass, this, getArguments());
    }

    public BaseFragment getFragment() {
        return this;
    }

    public BaseActivity getHoldingActivity() {
        // Falls back to getActivity when onAttach cached nothing. The result is null when the
        // fragment is detached or hosted by another activity type, and the forwarding methods
        // below use it without a check, so they need an attached BaseActivity.
        if (mActivity == null && getActivity() instanceof BaseActivity) {
            mActivity = (BaseActivity) getActivity();
        }
        return mActivity;
    }

    public FragmentManagerDelegate getFragmentManagerDelegate() {
        return getHoldingActivity().getFragmentManagerDelegate();
    }

    public void addFragment(Fragment fragment) {
        getHoldingActivity().addFragment(fragment);
    }

    public void addFragment(Fragment fragment, boolean isAnim) {
        getHoldingActivity().addFragment(fragment, isAnim);
    }

    protected final <T extends View> T dom(int id) {
        // Returns null before onCreateView has inflated a layout or when getLayoutResId is 0; the
        // cast to T is unchecked, so a wrong type fails at the caller.
        return mContainer == null ? null : mContainer.findViewById(id);
    }

    public AlertDialog showDialog(DialogModel dialogModel) {
        return DialogUtils.showDialog(getContext(), dialogModel);
    }

    public void checkPermission(CheckPermListener listener, String tip, String... perms) {
        getHoldingActivity().checkPermission(listener, tip, perms);
    }

    public void checkPermission(EasyPermissions.OnDeniedListener deniedListener, CheckPermListener listener, String tip, String... perms) {
        getHoldingActivity().checkPermission(deniedListener, listener, tip, perms);
    }

    @Override
    public boolean onBackHandled() {
        return false;
    }

    @Override
    public boolean isFinishByActivity() {
        return false;
    }

    @Override
    public boolean isAlbumFinish() {
        return false;
    }

    @Override
    public void showToast(String msg) {
        ToastTool.showShortToast(getContext(), msg);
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

    /**
     * Both failure callbacks ignore the code and show the message as a short toast; a subclass
     * overrides them to react to codes.
     */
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

    protected final String getParamsString(String key) {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getString(key) : null;
    }

    protected final <T> T getParams(String key) {
        Bundle bundle = getArguments();
        // The cast is unchecked, so a stored value of another type surfaces as a
        // ClassCastException where the result is assigned; a missing key or no arguments gives
        // null.
        return bundle != null ? (T) bundle.getSerializable(key) : null;
    }

    protected final int getParamsInt(String key) {
        return getParamsInt(key, 0);
    }

    protected final int getParamsInt(String key, int defValue) {
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both give defValue.
        return bundle != null ? bundle.getInt(key, defValue) : defValue;
    }

    protected final boolean getParamsBoolean(String key) {
        return getParamsBoolean(key, false);
    }

    protected final boolean getParamsBoolean(String key, boolean defValue) {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getBoolean(key, defValue) : defValue;
    }

    protected final double getParamsDouoble(String key) {
        Bundle bundle = getArguments();
        // A missing value or missing arguments give 0.0.
        return bundle != null ? bundle.getDouble(key, 0) : 0;
    }

    /**
     * 把结果交给所在的 Activity（它的 onResult 收到）
     */
    protected void setActivityResult(Bundle data, int resultCode) {
        // The result reaches the activity's onResult with request code 0, so the request code
        // cannot tell which fragment sent it; nothing happens when no BaseActivity holds the
        // fragment.
        if (getHoldingActivity() != null) {
            getHoldingActivity().onResult(0, resultCode, data);
        }
    }
}
