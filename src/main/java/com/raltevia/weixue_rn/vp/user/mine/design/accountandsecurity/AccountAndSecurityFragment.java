/*
 * Account and security settings screen: it shows the user's phone number and whether WeChat and QQ
 * logins are bound, and lets the user bind, unbind, change phone or password, open policy pages,
 * or log out. onRefresh asks the presenter for the bound list, which comes back through
 * setOauthList and sets each platform icon's selected state. A tap on WeChat or QQ reads that
 * state to choose a path. Binding runs platLogin, then getInfo, then the presenter's bindAuthApp,
 * whose success event triggers onRefresh. Unbinding confirms in a dialog, calls unBindAuth and
 * refreshes through unBindSuccess. Logging out tries to delete the push client id on the server,
 * then clears the session either way.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.WechatOauthHelper;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpOauth;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changephone.ChangePhoneActivity;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changepsw.ChangePassWordPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.youmensharelibrary.UmengWrapper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class AccountAndSecurityFragment extends WxActivtiy<Object, AccountAndSecurityView, AccountAndSecurityPresenter> implements AccountAndSecurityView {
    @BindView(R.id.phone_num)
    WxTextView mPhoneNum;
    @BindView(R.id.qq_statue)
    WxTextView mQqStatue;
    @BindView(R.id.sina_statue)
    WxTextView mSinaStatue;
    @BindView(R.id.we_chat_statue)
    WxTextView mWeChatStatue;
    @BindView(R.id.qq_icon)
    ImageView mQqIcon;
    @BindView(R.id.sina_icon)
    ImageView mSinaIcon;
    @BindView(R.id.we_chat_icon)
    ImageView mWeChatIcon;

    /**
     * Holds the last server code produced by getPlateType. It starts empty and is only overwritten
     * for WEIXIN and QQ.
     */
    private String type = "";
    /**
     * Recreated on every platLogin and used there to check that the platform's client app is
     * installed.
     */
    private UmengWrapper umengWrapper;
    /**
     * Assigned in init, so the bind flows in platLogin and getInfo rely on init having run first.
     */
    private WechatOauthHelper wechatOauthHelper;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;

    /**
     * One handler for all nine clickable views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.exit, R.id.change_phone, R.id.change_password, R.id.sina_click, R.id.we_chat_click, R.id.qq_click,R.id.tv1,R.id.tv2,R.id.tv3})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // Opens the built-in web view on a relative path. tv2 and tv3 below do the same
                // with other paths.
                BaseWebViewActivity.show(getContext(), "/protocol");
                break;
            case R.id.tv2:
                BaseWebViewActivity.show( getContext(),  "/privacy-policy");
                break;
            case R.id.tv3:
                BaseWebViewActivity.show( getContext(),  "/cancel-log-of");
                break;
            case R.id.exit:
                // The push client id is read from shared preferences so the server can drop it
                // before the session ends.
                String GETUI_CLIENT_ID = SpUtils.getString(getHoldingActivity(), "GETUI_CLIENT_ID");
                HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).delGeTuiCid(GETUI_CLIENT_ID)).subscriber(new BaseNetWorkObserver<HttpModel>() {

                    // afterExit runs on both completion and error, so the user is logged out even
                    // when the server call fails.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        afterExit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        afterExit();
                    }

                    @Override
                    protected BaseView getAttachedView() {
                        return null;
                    }
                }).subscribe();
                break;
            case R.id.change_phone:
                ActivityChangeUtil.toNextActivity(getHoldingActivity(), ChangePhoneActivity.class);
                break;
            case R.id.change_password:
                // The password form is added as a fragment on this screen, unlike the phone
                // change, which starts its own activity.
                getFragmentManagerDelegate().addFragment(
                        ChangePassWordPresenter.newInstance());
                break;
            case R.id.sina_click:
                // Sina only shows a "not yet available" toast and has no bind or unbind flow.
                ToastTool.showShortToast(getContext(), "该功能暂未开放~");

                break;
            case R.id.we_chat_click:
                // The icon's selected state mirrors the server list from setOauthList. Unselected
                // starts binding, and selected asks to unbind.
                if (!mWeChatIcon.isSelected()) {
                    platLogin(SHARE_MEDIA.WEIXIN);
                } else {
                    unBind(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.qq_click:
                if (!mQqIcon.isSelected()) {
                    platLogin(SHARE_MEDIA.QQ);
                } else {
                    unBind(SHARE_MEDIA.QQ);
                }
                break;
        }
    }

    /**
     * Any floating window is destroyed first. Then the toast shows, Config.logout clears the login
     * state, and WxActivityUtil.toHomeClear returns to the home screen.
     */
    protected void afterExit() {
        if (FloatManager.getInstance().getBaseFloat() != null) {
            FloatManager.getInstance().getBaseFloat().destroy();
        }
        ToastTool.showShortToast(getContext(), "退出登录");
        Config.logout();
        WxActivityUtil.toHomeClear(getContext());
    }

    @Override
    protected void init() {
        super.init();
        // The shared helper is bound to this screen's activity before any auth call uses it.
        wechatOauthHelper = WechatOauthHelper.getInstance();
        wechatOauthHelper.init(getHoldingActivity());

        // The phone number is filled only when a customer is logged in, formatted by
        // ToolsUtils.phoneStyle.
        if (Config.getCurrCustomer() != null) {
            mPhoneNum.setText(ToolsUtils.phoneStyle(Config.getCurrCustomer().getMobile()));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The result arrives asynchronously through setOauthList.
        getPresenter().getAuthAppList();
    }

    /**
     * When the platform client is missing, the loading view closes and a toast asks the user to
     * install it, so no auth starts. Otherwise the auth result chains into getInfo with the same
     * platform.
     */
    public void platLogin(SHARE_MEDIA plat) {
        umengWrapper = UmengWrapper.newInstance(getHoldingActivity());
        if (!umengWrapper.isInstalled(getHoldingActivity(), plat)) {
            closeLoadingView();
            ToastTool.showShortToast(getContext(), "请安装客户端");
            return;
        }
        wechatOauthHelper.oauth(new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ToastTool.showShortToast( getContext(), "授权成功");
                // The platform info built from the auth data is saved before the profile request,
                // which then fetches the nickname and ids.
                WechatOauthHelper.saveUid(getHoldingActivity(), WechatOauthHelper.generatePlatInfo(data));
                getInfo(plat);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastTool.showShortToast( getContext(), "授权失败");
                closeLoadingView();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastTool.showShortToast( getContext(), "取消授权");
                closeLoadingView();
            }
        }, plat);
    }

    /**
     * Fetches the platform profile, stores it, and sends the bind request to the server. Error and
     * cancel both close the loading view and show a retry toast.
     */
    private void getInfo(SHARE_MEDIA plat) {
        if (umengWrapper == null) {
            umengWrapper = UmengWrapper.newInstance(getHoldingActivity());
        }
        wechatOauthHelper.getPlatInfo(new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ToastTool.showShortToast( getContext(),  "正在获取用户信息");
                WechatOauthHelper.savePlatInfo(getHoldingActivity(), WechatOauthHelper.generatePlatInfo(data));
                // The bind uses the info read back from storage, not the map in hand, so it
                // depends on savePlatInfo having just run.
                getPresenter().bindAuthApp(getPlateType(plat), WechatOauthHelper.getPlatInfo(getContext()));
                closeLoadingView();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                closeLoadingView();
                ToastTool.showShortToast( getContext(),  "获取用户信息失败，请重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                closeLoadingView();
                ToastTool.showShortToast( getContext(),   "获取用户信息失败，请重试");
            }
        }, plat);
    }

    // Server-side platform codes: 1 = WeChat, 4 = QQ
    private String getPlateType(SHARE_MEDIA p) {
        // Example: WEIXIN sets type to "1" and returns it. Any other platform leaves the field
        // unchanged and returns its previous value.
        switch (p) {
            case WEIXIN:
                type = "1";
                break;
            case QQ:
                type = "4";
                break;
        }
        return type;
    }

    /**
     * Only the confirm button triggers unbinding. Cancel or dismissing the dialog sends no
     * request. The parameter is final so the listener can capture it.
     */
    private void unBind(final SHARE_MEDIA p) {
        showDialog(new DialogModel("是否解除绑定")
                .setSureText("确定")
                .setCancelText("取消")
                .setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().unBindAuth(getPlateType(p));
                    }
                }));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_and_security;
    }


    @Override
    public AccountAndSecurityPresenter createPresenter() {
        return new AccountAndSecurityPresenter();
    }

    @Override
    public void setOauthList(List<HttpOauth> list) {

        mQqIcon.setSelected(false);
        mSinaIcon.setSelected(false);
        mWeChatIcon.setSelected(false);

        mWeChatStatue.setText("未绑定");
        mWeChatStatue.setTextColor(Pub.FONT_COLOR_GRAY3);
        mQqStatue.setText("未绑定");
        mQqStatue.setTextColor(Pub.FONT_COLOR_GRAY3);

        if (list == null) {
            return;
        }

        for (HttpOauth data : list) {
            // The type value goes through Pub.getInt before it is compared with the server codes 1
            // and 4.
            if (Pub.getInt(data.getType()) == 1) {
                mWeChatIcon.setSelected(true);
                mWeChatStatue.setText(Pub.isStringExists(data.getNickname()) ? data.getNickname() : "已绑定");
                mWeChatStatue.setTextColor(Pub.FONT_COLOR_BLACK);
            } else if (Pub.getInt(data.getType()) == 4) {
                mQqIcon.setSelected(true);
                mQqStatue.setText(Pub.isStringExists(data.getNickname()) ? data.getNickname() : "已绑定");
                mQqStatue.setTextColor(Pub.FONT_COLOR_BLACK);
            }
        }
    }

    @Override
    public void unBindSuccess() {
        // After unbinding, the list is reloaded from the server rather than updated in place.
        onRefresh();
    }

    @Override
    public void event(int eventCode) {
        super.event(eventCode);
        // 2017 is posted after a successful binding
        if (eventCode == 2017) {
            onRefresh();
        }
    }

    @Override
    public void event(int eventCode, String content) {
        super.event(eventCode, content);
        // 2034 carries the new phone number
        if (eventCode == 2034) {
            // An empty phone payload leaves the shown number as it was.
            if (Pub.isStringExists(content)) {
                mPhoneNum.setText(ToolsUtils.phoneStyle(content));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so the auth callbacks started in platLogin
        // and getInfo can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String setAppTitle() {
        return "设置";
    }
    @Override
    public boolean eventEnable() {
        return true;
    }
}
