/*
 * Abstract base fragment over BaseFragment with a shared title bar, a lazily created loading
 * dialog, view-model-driven loading state and event-bus dispatch to overridable hooks. init wires
 * the title buttons and then attaches the view model's loading observer. initRefresh performs the
 * first onRefresh, and each onResume refreshes again when the global Config state changed.
 * onResume and onPause report page start and end to MobclickAgent analytics under the class's
 * simple name. Events posted through notifyOtherOnRefresh or notifyListBack arrive in
 * onEventPosting, which routes them by id to empty hooks such as setPicture, setSelectCity,
 * setFromOtherList and event.
 */
package com.raltevia.weixue_rn.vp.base;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.raltevia.common.base.BaseFragment;
import com.raltevia.common.base.BasePresenter;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.base.WxListStringMap;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.common.WxViewModel;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.common.CityModel;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.wxui.load.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 Fragment基类
 */

@SuppressWarnings("unchecked")
public abstract class WxFragment<M, V extends BaseView<M>, P extends BasePresenter<V>> extends BaseFragment<M, V, P> implements AppTitleView {

    /**
     * 验证失败
     *
     * @param messages
     */
    @Override
    public void formValidate(WxListStringMap messages) {
        // A null or empty map returns without a toast or a log.
        if (!Pub.isMapExists(messages)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        Collection<List<String>> values = messages.values();
        for (List<String> value : values) {
            if (Pub.isListExists(value)) {
                for (String s : value) {
                    builder.append(s).append(" ");
                }
            }
        }

        // The joined text is both logged and toasted; {a:[x], b:[y, z]} yields "x y z " in the
        // map's iteration order.
        Log.e("302message", builder.toString());

        showToast(builder.toString());
    }

    /**
     * Assigned in init when the view contains R.id.common_title, otherwise left null;
     * setRightTitleText(true) needs it to be non-null.
     */
    protected TitleLayout mTitleLayout;

    //记录的状态，状态改变时在onResume中刷新
    int statue = Config.getStatue();

    /**
     * Created lazily in showProgressBar, reused by later calls, and dismissed in onDestroy.
     */
    LoadingDialog mLoadingDialog;

    /**
     * 是否在处理之后销毁
     */
    protected boolean isFinishByActivity = false;
    /**
     * 相册界面处理之后是否立马销毁
     */
    protected boolean isAlbumFinish = false;

    @Override
    public boolean isFinishByActivity() {
        return isFinishByActivity;
    }

    @Override
    public boolean isAlbumFinish() {
        return isAlbumFinish;
    }

    /**
     * The subclass must set this before init runs, because the loading observer is attached there.
     */
    protected WxViewModel viewModel;


    /**
     * 初始化下拉刷新或上拉加载
     */
    @Override
    protected void initRefresh() {
        // No observer is set up here; this only performs the first refresh.
        if (isInitRefresh()) {
            onRefresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        onResumeRefresh();
        // Page start here and page end in onPause use the same simple class name, so each resume
        // and pause pair forms one tracked page visit.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * 在resume中的刷新
     */
    protected void onResumeRefresh() {
        // IsStatueChanged is evaluated first, so its snapshot updates on every resume. A refresh
        // happens on a state change, or on every resume when isInitRefresh is false.
        if (IsStatueChanged() || !isInitRefresh()) {
            onRefresh();
        }
    }

    /**
     * 返回是否状态改变
     *
     * @return
     */
    protected boolean IsStatueChanged() {
        // Each call also resets the snapshot: with a stored 0 and Config.statue at 1, the first
        // call gives true and later calls give false.
        boolean isChanged = this.statue != Config.statue;
        statue = Config.statue;
        return isChanged;
    }

    protected int getPx(int val) {
        // Converts dp to pixels for the fragment's context.
        return UIUtil.dip2px(getContext(), val);
    }

    /**
     * 网络不可用时提示去设置网络
     */
    @Override
    public void toSetNetWork() {
        // The snackbar action opens the system wireless settings; no snackbar appears when
        // mContainer is null.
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

        // The title lookup always runs here; a view without R.id.common_title leaves mTitleLayout
        // null and skips the wiring below.
        mTitleLayout = (TitleLayout) dom(R.id.common_title);
        if (mTitleLayout != null) {
            /*手动设置标题*/
            String title = setAppTitle();
            if (title != null) {
                mTitleLayout.setAppTitle(title);
            }
            mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick(View v) {
                    // Right-button clicks go to onRightMenuClick(View) rather than the no-argument
                    // OnRightMenuClick, so subclasses override the View variant to react.
                    onRightMenuClick(v);
                }
            });
            mTitleLayout.setOnLeftButtonClickListener(new TitleLayout.OnLeftButtonClickListener() {
                @Override
                public void onLeftButtonClick(View v) {
                    OnLeftMenuClick();
                }
            });
            mTitleLayout.setViewsVisible(setViewInVisible());
            mTitleLayout.setRightText(setRightTitleText());
        }

        // Attached after the title setup: true shows the dialog through showLoading, false closes
        // it through showLoaded, and null is ignored; updates stop with this fragment's lifecycle.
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
    }

    //右边的点击
    protected void onRightMenuClick(View v) {

    }

    @Override
    public void showContent() {
        super.showContent();
        closeLoadingView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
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
        showToast(msg);
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failures are only toasted, and the code is not used.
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
        // The keyboard is closed first, then the host activity's back handling runs.
        ViewTool.closeKeybord(getHoldingActivity());
        getHoldingActivity().onBackPressed();
    }

    @Override
    public String setRightTitleText(boolean enable) {
        // Restyling happens only when enable is true and then needs mTitleLayout to be non-null;
        // the empty string is returned either way.
        if (enable) {
            TextView tvRightComplete = mTitleLayout.getTvRightComplete();
            tvRightComplete.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            tvRightComplete.setTextColor(ContextCompat.getColor(getContext(), R.color.black1));
        }
        return "";
    }

    @Override
    public String setRightTitleText() {
        return "";
    }

    @Override
    public int setViewInVisible() {
        // Passed unchanged to TitleLayout.setViewsVisible in init.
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
        // Delivered on the posting thread; ids not listed here are ignored.
        switch (event._id) {
            case R.id.event_album_select_ok:
                Picture picture = event.getParam(Picture.class);
                int requestCode = event.getParam(Integer.class);
                // The one-argument setPicture runs before the two-argument one.
                setPicture(picture);
                setPicture(picture, requestCode);
                break;
            case R.id.event_album_choose_city:
                CityModel cityModel = event.getParam(CityModel.class);
                setSelectCity(cityModel);
                break;
            case R.id.event_notify_notify_listback:
                List hasSelectModels = event.getParam(List.class);
                // Receives the index and list posted by notifyListBack.
                setFromOtherList(event.getParam(Integer.class), hasSelectModels);
                break;
            case R.id.event_notify_has_json:
                Integer von = event.getParam(Integer.class);
                String json = event.getParam(String.class);
                event(von, json);
                break;
            case R.id.event_notify_onrefresh:
                event(event.getParam(Integer.class));
                break;
        }
    }

    /**
     * This hook and the empty ones below are called only from onEventPosting; subclasses override
     * what they need.
     */
    protected void setFromOtherList(int index, List hasSelectModels) {

    }

    /**
     * 设置选择的城市
     *
     * @param event
     */
    protected void setSelectCity(CityModel event) {
    }

    protected void setPicture(Picture picture, int index) {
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
        // Codes other than 1003 and 1004 are ignored, and overriding subclasses keep both by
        // calling super.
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
        // Every registered subscriber gets the id and routes it to event(int).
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

    /**
     * @return 是否初始化刷新
     */
    protected boolean isInitRefresh() {
        // Returning false makes onResumeRefresh reload on every resume instead of only after state
        // changes.
        return true;
    }

    @Override
    public void onRefresh() {
        // The default only logs; subclasses load their data here.
        Log.e("onRefresh", "onRefresh");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog does not outlive the fragment.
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
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        // Passing false makes the dialog non-cancelable and passing true leaves the flags
        // untouched, so that setting persists for later calls.
        if (!backCancel) {
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // Calling this while the dialog is already visible does nothing.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    protected void closeProgressBar() {
        // There is nothing to close before the first show.
        if (mLoadingDialog == null) {
            return;
        }
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
