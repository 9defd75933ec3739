/*
 * Abstract base activity on top of BaseActivity that gives every screen a shared title bar, a
 * loading dialog, event-bus notifications and keyboard dismissal. In init the title layout is
 * looked up and its buttons are routed to overridable menu callbacks. initRefresh ties the view
 * model's loading LiveData to the dialog and triggers the first onRefresh. Each onResume first
 * brings a pending return task to the front, then refreshes again if the global Config state
 * changed since the last check. Events posted through notifyOtherOnRefresh or notifyListBack come
 * back through onEventPosting, which routes them by id to empty hooks that subclasses override; a
 * press outside the focused view hides the soft keyboard.
 */
package com.raltevia.weixue_rn.vp.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.BasePresenter;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.base.WxListStringMap;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.WxViewModel;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.common.CityModel;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.wxui.load.LoadingDialog;

import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 Activity基类
 */
@SuppressWarnings("unchecked")
public abstract class WxActivtiy<M, V extends BaseView<M>, P extends BasePresenter<V>> extends BaseActivity<M, V, P> implements AppTitleView {

    /**
     * Shared title bar, assigned in init only when isUserTitleLayout is true and the layout
     * contains R.id.common_title; it stays null otherwise, so subclasses must null-check it before
     * use.
     */
    protected TitleLayout mTitleLayout;

    //记录的状态，状态改变时在onResume中刷新
    int statue = Config.getStatue();

    /**
     * 沉浸式默认关闭
     */
    public boolean isImmersionEnable() {
        return false;
    }

    /**
     * 验证失败
     *
     * @param messages
     */
    @Override
    public void formValidate(WxListStringMap messages) {
        // A null or empty map shows no toast at all.
        if (!Pub.isMapExists(messages)) {
            return;
        }
        // The messages of every field are joined, each followed by one space, and shown as a
        // single toast; {a:[x], b:[y, z]} becomes "x y z " in the map's iteration order.
        StringBuilder builder = new StringBuilder();
        Collection<List<String>> values = messages.values();
        for (List<String> value : values) {
            if (Pub.isListExists(value)) {
                for (String s : value) {
                    builder.append(s).append(" ");
                }
            }
        }
        showToast(builder.toString());
    }

    /**
     * Created lazily by showProgressBar, reused by every later show and close, and dismissed in
     * onDestroy.
     */
    LoadingDialog mLoadingDialog;
    /**
     * The subclass must assign this before initRefresh runs, otherwise no loading observer is
     * attached.
     */
    protected WxViewModel viewModel;


    /**
     * 初始化下拉刷新或上拉加载
     */
    @Override
    protected void initRefresh() {
        // The view model's Boolean LiveData drives the dialog: true shows it through showLoading,
        // false closes it through showLoaded, and null is ignored; observing with this activity as
        // owner stops updates once it is destroyed.
        if (viewModel != null && viewModel.getHttpLiveData() != null) {
            viewModel.getHttpLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean bool) {
                    if (bool != null) {
                        if (bool) {
                            showLoading();
                        } else {
                            showLoaded();
                        }
                    }
                }
            });
        }
        // With the default isInitRefresh of true, the first load happens here, and later loads
        // happen only on state changes in onResumeRefresh.
        if (isInitRefresh()) {
            onRefresh();
        }
    }

    /**
     * 是否使用标题栏
     */
    protected boolean isUserTitleLayout = true;

    @Override
    public void onResume() {
        // checkJumpTask runs before onResumeRefresh, so the task switch is requested before any
        // reload starts.
        super.onResume();
        checkJumpTask();
        onResumeRefresh();
    }

    /**
     * 在onResume时检查返回任务 任务栈
     */
    private void checkJumpTask() {

        //不需要返回
        if (MainApplication.return_task_id == -1) {
            return;
        }

        ComponentName topActivity;
        PackageManager packageManager = getPackageManager();
        ComponentName component = getIntent().getComponent();//组件名
        if (component == null) {
            topActivity = getIntent().resolveActivity(packageManager);//从intent-filter启动，解析出组件名
        } else {
            topActivity = component;
        }
        try {

            // The stored task is moved to front only when this activity's taskAffinity equals the
            // package name, and the id is then reset to -1 so the move happens once. If the
            // affinity differs, the id stays set and is checked again on the next resume of any
            // subclass.
            ActivityInfo activityInfo = packageManager.getActivityInfo(topActivity, 0);
            if (getPackageName().equals(activityInfo.taskAffinity)) {
                ActivityManager manager = (ActivityManager) getBaseContext().getSystemService(ACTIVITY_SERVICE);
                manager.moveTaskToFront(MainApplication.return_task_id, 0);//传入taskid
                MainApplication.return_task_id = -1;
            }
        } catch (Exception e) {
            // Lookup failures are printed and swallowed, and return_task_id keeps its value in
            // that case.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 在resume中的刷新
     */
    protected void onResumeRefresh() {
        // IsStatueChanged is evaluated first, so its snapshot advances on every resume. A refresh
        // happens when the state moved, or on every resume when a subclass returns false from
        // isInitRefresh.
        if (IsStatueChanged() || !isInitRefresh()) {
            onRefresh();
        }
    }

    /**
     * 返回是否状态改变
     *
     * @return
     */
    private boolean IsStatueChanged() {
        // Compares the snapshot from construction or the last check with the global value, then
        // syncs it. With a snapshot of 0 and Config.statue set to 1 elsewhere, the next resume
        // gets true and later ones get false until the value changes again.
        boolean isChanged = this.statue != Config.statue;
        statue = Config.statue;
        return isChanged;
    }

    protected int getPx(int val) {
        // Converts dp to pixels with the current context's density.
        return UIUtil.dip2px(getContext(), val);
    }

    /**
     * 网络不可用时提示去设置网络
     */
    @Override
    public void toSetNetWork() {
        // The action opens the system wireless settings screen; because showSnackbar needs
        // mContainer, nothing is shown before that view exists.
        showSnackbar("当前网络不可用", "去设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(wifiSettingsIntent);
            }
        });
    }

    public void showSnackbar(String text, String action, View.OnClickListener listener) {

        if (mContainer == null) {
            return;
        }

        Snackbar.make(
                mContainer,
                text, Snackbar.LENGTH_SHORT
        ).setAction(action, listener).show();
    }

    @Override
    protected void init() {
        // Subclasses without the shared title bar set isUserTitleLayout to false before init runs,
        // which skips the lookup.
        if (isUserTitleLayout) {
            mTitleLayout = (TitleLayout) dom(R.id.common_title);
            // A layout without R.id.common_title leaves mTitleLayout null and skips all title
            // wiring.
            if (mTitleLayout != null) {
                /*手动设置标题*/
                String title = setAppTitle();
                // A null title from setAppTitle keeps whatever title the layout already shows.
                if (title != null) {
                    mTitleLayout.setAppTitle(title);
                }
                mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
                    @Override
                    public void onRightButtonClick(View v) {
                        OnRightMenuClick();
                    }
                });
                mTitleLayout.setOnLeftButtonClickListener(new TitleLayout.OnLeftButtonClickListener() {
                    @Override
                    public void onLeftButtonClick(View v) {
                        OnLeftMenuClick();
                    }
                });
                // Visibility and right-hand text come from the overridable setViewInVisible and
                // setRightTitleText() and are read only once, here.
                mTitleLayout.setViewsVisible(setViewInVisible());
                mTitleLayout.setRightText(setRightTitleText());
            }
        }

    }

    @Override
    public void showContent() {
        super.showContent();
        closeLoadingView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The base loading state is entered first, then the dialog is shown with back-cancel
        // allowed.
        showLoadingView();
    }

    @Override
    public void showLoaded() {
        // Only closes the dialog; unlike showContent, it does not call the base class.
        closeLoadingView();
    }

    //重写错误回调
    @Override
    public void onFailure(String msg) {
        // Both failure callbacks only toast the message, and the code is not used.
        showToast(msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        showToast(msg);
    }

    public void showLoadingView() {
        showProgressBar(true);
    }

    public void closeLoadingView() {
        closeProgressBar();
    }

    @Override
    public void OnRightMenuClick() {
    }

    @Override
    public void OnLeftMenuClick() {
        // The keyboard is closed before going back so it does not stay open over the previous
        // screen.
        ViewTool.closeKeybord(getHoldingActivity());
        getHoldingActivity().onBackPressed();
    }

    @Override
    public String setRightTitleText(boolean enable) {
        // Needs mTitleLayout to be non-null. It restyles the right-hand text view with a white
        // background and black text, then returns an empty string.
        TextView tvRightComplete = mTitleLayout.getTvRightComplete();
        tvRightComplete.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvRightComplete.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
        return "";
    }

    @Override
    public String setRightTitleText() {
        return "";
    }

    @Override
    public int setViewInVisible() {
        // The returned value is passed unchanged to TitleLayout.setViewsVisible in init;
        // subclasses override it to change which title views show.
        return 16;
    }

    /**
     * 处理事件
     *
     * @param event 事件数据封装对象
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPosting(Event event) {
        // EventBus delivers on the posting thread. Dispatch is by event._id, and ids not listed
        // here are ignored.
        switch (event._id) {
            case R.id.event_album_select_ok:
                // Both setPicture overloads receive the picture, the two-argument one first, so a
                // subclass may override either.
                Picture picture = event.getParam(Picture.class);
                int requestCode = event.getParam(Integer.class);
                setPicture(picture, requestCode);
                setPicture(picture);
                break;
            case R.id.event_album_choose_city:
                CityModel cityModel = event.getParam(CityModel.class);
                setSelectCity(cityModel);
                break;
            case R.id.event_notify_onrefresh:
                event(event.getParam(Integer.class));
                break;
            case R.id.event_notify_notify_listback:
                // Reads the index and list put in by notifyListBack; the SelectUserModel added by
                // the three-argument overload is not read here.
                List hasSelectModels = event.getParam(List.class);
                setFromOtherList(event.getParam(Integer.class), hasSelectModels);
                break;
            case R.id.event_notify_has_json:
                Integer von = event.getParam(Integer.class);
                String json = event.getParam(String.class);
                event(von, json);
                break;
        }
    }

    /**
     * This hook and the empty ones below are called only from onEventPosting; subclasses override
     * the ones they need.
     */
    protected void setFromOtherList(int index, List hasSelectModels) {

    }


    /**
     * 设置选择的城市
     *
     * @param selectCity
     */
    protected void setSelectCity(CityModel selectCity) {
    }

    protected void setPicture(Picture picture, int requestCode) {
    }

    protected void setPicture(Picture picture) {

    }

    /**
     * 去登陆界面
     */
    @Override
    public void toLogin() {
        //避免重复跳转登陆界面
        if (Pub.isFastLogin(1500)) {
            return;
        }
        ActivityChangeUtil.toNextActivity(getContext(), UserLoginActivity.class);
    }

    /**
     * 订阅通知
     *
     * @param von
     */
    @Override
    public void event(@NonNull int von) {
        // Codes other than 1003 and 1004 do nothing here, and a subclass that overrides this keeps
        // both by calling super.
        switch (von) {
            case 1003://别处跳过来，选择兴趣
                WxActivityUtil.toInterestTagActivity(getHoldingActivity(), 0);
                break;
            case 1004://别处跳过来，关闭支付界面
                ViewTool.closeKeybord(getHoldingActivity());
                getHoldingActivity().finish();
                break;
        }
    }

    /**
     * 带json的通知
     *
     * @param von
     */
    @Override
    public void event(@NonNull int von, String json) {

    }

    protected void notifyOtherOnRefresh(int von) {
        // Posts a refresh event carrying von; every registered subscriber, this screen included if
        // it is registered, routes it to event(int).
        Event event = Event.create(R.id.event_notify_onrefresh);
        event.putParam(Integer.class, von);
        EventWrapper.post(event);
    }

    /**
     * 在activity 数据返回上个界面
     *
     * @param von
     */
    protected void notifyListBack(int von, List hasSelectModels) {
        // Subscribed screens receive this in setFromOtherList(von, list).
        Event event = Event.create(R.id.event_notify_notify_listback);
        event.putParam(Integer.class, von);
        event.putParam(List.class, hasSelectModels);
        EventWrapper.post(event);
    }

    protected void notifyListBack(int von, List hasSelectModels, SelectUserModel selectCities) {
        Event event = Event.create(R.id.event_notify_notify_listback);
        event.putParam(Integer.class, von);
        event.putParam(List.class, hasSelectModels);
        // Adds a SelectUserModel under its class key alongside the list.
        event.putParam(SelectUserModel.class, selectCities);
        EventWrapper.post(event);
    }

    @Override
    protected int getFragmentContainerId() {
        // Container id reported to BaseActivity; layouts that host fragments need a view with this
        // id.
        return R.id.fragment_container;
    }

    /**
     * @return 是否初始化刷新
     */
    protected boolean isInitRefresh() {
        // Returning false moves the first refresh out of initRefresh, and onResumeRefresh then
        // reloads on every resume.
        return true;
    }

    @Override
    public void onRefresh() {
        // The default only logs; subclasses load their data here.
        Log.e("onRefresh", "onRefresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left attached to a destroyed window.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * 显示加载框
     *
     * @param backCancel 是否按返回消失
     */
    protected void showProgressBar(boolean backCancel) {
        // One dialog per activity, created on first use.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        // Passing false makes the dialog non-cancelable, while passing true leaves the flags as
        // they are, so a dialog once made non-cancelable stays that way for later calls.
        if (!backCancel) {
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Further show calls while the dialog is visible do nothing.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    protected void closeProgressBar() {
        if (mLoadingDialog == null) {
            return;
        }
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * 按下时若点在焦点View之外则隐藏软键盘，其余事件交给窗口分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the focused view is checked before normal dispatch, so the keyboard hides
        // while the touched view still gets the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = selfFocusView();

            //根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
            if (isShouldHideInput(v, ev)) {
                touchFocusViewOutCallBack(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * @return 获取当前焦点的view
     */
    protected View selfFocusView() {
        // Subclasses may override this to test the touch against a different view.
        return getCurrentFocus();
    }

    /**
     * 点击非焦点的回调 可重写
     *
     * @param view
     */
    protected void touchFocusViewOutCallBack(View view) {
        // Reached only with a non-null view, because isShouldHideInput returns false for null.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            // Bounds are taken in screen coordinates to match getRawX and getRawY. For a view at
            // (100, 200) sized 300×80, the span is x 100–400 and y 200–280: a touch at (150, 250)
            // is inside and gives false, while one at (150, 300) gives true. Edges count as
            // outside because the comparisons are strict.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        // Without a focused view there is nothing to hide.
        return false;
    }
}
