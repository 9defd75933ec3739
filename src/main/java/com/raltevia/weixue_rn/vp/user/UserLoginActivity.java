/*
 * Drives the login screen: a two-tab form for phone login by verification code or by password,
 * plus third-party login through QQ or WeChat. Selecting a tab updates isFastLogin and animates
 * the code and password rows between their measured sizes. A single text watcher re-checks whether
 * the login button should be enabled. Phone login collects the trimmed input and hands a
 * UserParams to the presenter. Third-party login authorizes, then fetches the profile, saves both
 * results through WechatOauthHelper, and passes the platform code and saved info to the presenter.
 * Each button-started login first requires the protocol checkbox to be checked.
 */
package com.raltevia.weixue_rn.vp.user;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.NetWorkUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.model.WechatOauthHelper;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.user.register.RegisterActivity;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserLoginPresenter;
import com.raltevia.weixue_rn.vp.user.usrlogin.UserLoginView;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.youmensharelibrary.UmengWrapper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Acts as its own UserLoginView, and getHoldingActivity returns this instance wherever helpers
 * need an Activity.
 */
public class UserLoginActivity extends WxActivtiy<Object, UserLoginView, UserLoginPresenter> implements UserLoginView {
    @BindView(R.id.input_tel)
    WxEditText telInput;
    @BindView(R.id.input_password)
    WxEditText passwordInput;
    @BindView(R.id.input_validcode)
    WxEditText validCodeInput;
    @BindView(R.id.get_validcode)
    WxTextView getValidCode;
    @BindView(R.id.please_input_password_layout)
    View passwordLayout;
    @BindView(R.id.please_input_validcode_layout)
    View validCodeLayout;
    @BindView(R.id.login_tablayout)
    TabLayout loginTablayout;
    @BindView(R.id.password_iv)
    ImageView passwordIv;
    @BindView(R.id.btn_login)
    WxButton btnLogin;
    @BindView(R.id.find_password)
    WxTextView findPassword;
    @BindView(R.id.wtv_wx_login)
    View mWtvWeChatLogin;
    @BindView(R.id.wtv_qq_login)
    View mWtvQQLogin;
    @BindView(R.id.wtv_sina_login)
    View mWtvSinaLogin;

    /**
     * Shared instance obtained in init, where it is initialised with this activity before
     * platLogin or getInfo call oauth or getPlatInfo on it.
     */
    private WechatOauthHelper wechatOauthHelper;

    @OnClick({R.id.get_validcode, R.id.btn_login, R.id.find_password, R.id.qq_login, R.id.wechat_login, R.id.register_user, R.id.tv_protocol, R.id.tv_privacy})
    protected void onClick(View view) {
        // Drops a click that follows too closely after the previous one, before any branch runs.
        if (Pub.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.get_validcode:
                // The trimmed number is passed on as is; no format check happens here, unlike in
                // userTelLogin.
                String mobile = telInput.getText().toString().trim();
                getValidCode.getCode(mobile);
                break;
            case R.id.btn_login:
                userTelLogin();
                break;
            case R.id.register_user:
                RegisterActivity.showRegister(getContext());
                break;
            case R.id.find_password:
                RegisterActivity.showAlterPassword(getContext());
                break;
            case R.id.qq_login:
                // Network and protocol checks come before showLoading, so their early returns
                // never leave the loading view open; once it is shown, platLogin or its callbacks
                // are responsible for closing it.
                if (!NetWorkUtils.isNetworkConnected()){
                    ToastTool.showShortToast(getContext(), getContext().getString(R.string.net_connect_error));
                    return;
                }
                if (!wxCheckBox.isCheck()) {
                    ToastTool.showShortToast(getContext(), getString(R.string.service_privacy_alert));
                    return;
                }
                showLoading();
                platLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.wechat_login:
                if (!NetWorkUtils.isNetworkConnected()){
                    ToastTool.showShortToast(getContext(), getContext().getString(R.string.net_connect_error));
                    return;
                }
                if (!wxCheckBox.isCheck()) {
                    ToastTool.showShortToast(getContext(), getString(R.string.service_privacy_alert));
                    return;
                }
                showLoading();
                platLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_protocol:
                BaseWebViewActivity.show(getContext(), "/protocol");
                break;
            case R.id.tv_privacy:
                BaseWebViewActivity.show(getContext(), "/privacy-policy");
                break;
        }
    }

    /**
     * Starts login in a fresh task and clears the existing one, so earlier activities are gone and
     * back cannot return to them.
     */
    public static void showClearTask(Context contxt) {
        Intent intent = new Intent(contxt, UserLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contxt.startActivity(intent);
    }

    /**
     * Looked up by id in init rather than bound with the other views, so it stays null until init
     * runs; onClick and userTelLogin both read it.
     */
    private WxCheckBox wxCheckBox;

    @Override
    protected void init() {
        super.init();
        wxCheckBox = findViewById(R.id.ck_protocol);
        wxCheckBox.setCheckBoxSelf();
        // Tears down any floating window still registered with FloatManager when the login screen
        // opens.
        if (FloatManager.getInstance().getBaseFloat() != null) {
            FloatManager.getInstance().getBaseFloat().destroy();
        }

        wechatOauthHelper = WechatOauthHelper.getInstance();
        wechatOauthHelper.init(getHoldingActivity());
        //没开放找回密码
        findPassword.setVisibility(View.GONE);

        bindImagePassword();
        validButtonEnable();
        addListeners();
        // Sizes are only valid after layout, so they are read in a posted runnable. The password
        // row is then collapsed to 0 so that tab 0, code login, starts visible, matching the
        // initial true of isFastLogin. validCodeAnimate later scales by these saved sizes.
        validCodeLayout.post(new Runnable() {
            @Override
            public void run() {
                getValidCodeWidth = getValidCode.getWidth();
                validCodeLayoutHeight = validCodeLayout.getHeight();
                passwordLayoutHeight = passwordLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = passwordLayout.getLayoutParams();
                layoutParams.height = 0;
                passwordLayout.setLayoutParams(layoutParams);
            }
        });
        setTempMobile();

    }

    /**
     * 根据缓存的手机号设置第三方登录入口
     */
    private void setTempMobile() {
        // The cached value is read as an int: 1 or 4, the codes getPlateType assigns to WeChat and
        // QQ, reveals that platform's hint view; any other result puts the cached text into the
        // phone field.
        String tempMobile = Config.getTempMobile();
        // All three hints start hidden and the WeChat and QQ hints disabled; only the switch below
        // makes one of them visible again.
        mWtvWeChatLogin.setEnabled(false);
        mWtvQQLogin.setEnabled(false);
        mWtvWeChatLogin.setVisibility(View.INVISIBLE);
        mWtvSinaLogin.setVisibility(View.INVISIBLE);
        mWtvQQLogin.setVisibility(View.INVISIBLE);

        // Hint padding is 6dp horizontally and 4dp vertically, converted to pixels for the current
        // screen density.
        int padding = DensityUtil.dp2px(getContext(),4f);
        int  hintPadding= DensityUtil.dp2px(getContext(),6f);
        mWtvQQLogin.setPadding(hintPadding, padding, hintPadding,padding);
        mWtvWeChatLogin.setPadding(hintPadding, padding, hintPadding,padding);
        mWtvSinaLogin.setPadding(hintPadding, padding, hintPadding,padding);

        if (!TextUtils.isEmpty(tempMobile)) {
            switch (Pub.getInt(tempMobile)) {
                case 1:
                    mWtvWeChatLogin.setVisibility(View.VISIBLE);
                    mWtvQQLogin.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    mWtvQQLogin.setVisibility(View.VISIBLE);
                    mWtvWeChatLogin.setVisibility(View.INVISIBLE);
                    break;
                default:
                    mWtvQQLogin.setVisibility(View.INVISIBLE);
                    mWtvWeChatLogin.setVisibility(View.INVISIBLE);
                    telInput.setText(tempMobile);
            }
        }
    }

    /**
     * 显示登录密码明文/密文
     */
    private boolean isShowPassword;

    /**
     * Starts in hidden mode with the not-see icon. Each tap flips isShowPassword and swaps both
     * the icon and the transformation: HideReturnsTransformationMethod shows plain text and
     * PasswordTransformationMethod masks it.
     */
    private void bindImagePassword() {
        passwordIv.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
        passwordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPassword = !isShowPassword;
                if (isShowPassword) {
                    passwordIv.setBackgroundResource(R.drawable.ic_a_sign_so_xh);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordIv.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public UserLoginPresenter createPresenter() {
        return new UserLoginPresenter();
    }

    /**
     * 电话用户登录
     */
    private void userTelLogin() {
        // The protocol check comes first, then a phone format check via Pub.isCellphone; either
        // failure shows a toast and sends nothing to the presenter.
        if (!wxCheckBox.isCheck()) {
            ToastTool.showShortToast(getContext(), getString(R.string.service_privacy_alert));
            return;
        }
        String tel = telInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String validCode = validCodeInput.getText().toString().trim();
        if (!Pub.isCellphone(tel)) {
            ToastTool.showShortToast(getContext(), "手机号码格式错误");
            return;
        }
        // Only the credential for the active mode is sent. The code tab blanks the password and
        // the password tab blanks the code, so a value left in the hidden row never reaches the
        // presenter.
        if (isFastLogin) {
            password = "";
        } else {
            validCode = "";
        }
        UserParams userParams = new UserParams();
        userParams.setMobile(tel);
        userParams.setCode(validCode);
        userParams.setPassword(password);
        getPresenter().userTelLogin(userParams);
    }

    private boolean isLoginSuccess(User user) {
        return Pub.getInt(user.getCustomer_id()) > 0 && Pub.isStringExists(user.getToken());
    }

    /**
     * Holds the last platform code written by getPlateType.
     */
    private String type = "";

    /**
     * Called on each tab change with whether tab 0 is selected. It records the mode that
     * userTelLogin reads and shows the find-password link only in password mode.
     */
    protected void findPasswordView(boolean isFastLogin) {
        this.isFastLogin = isFastLogin;
        findPassword.setVisibility(isFastLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts true to match tab 0, the code login that stays visible after init collapses the
     * password row.
     */
    private boolean isFastLogin = true;

    /**
     * 平台第三方登录
     *
     * @param platType 登录平台类型
     */
    public void platLogin(final SHARE_MEDIA platType) {

        // A new wrapper is created on every call and kept in the field, where getInfo reuses it.
        umengWrapper =
                UmengWrapper.newInstance(getHoldingActivity());

        // When the platform app is missing, the loading view opened by onClick is closed; only QQ
        // gets a toast, and WeChat returns silently.
        boolean istopOn = umengWrapper.isInstalled(getHoldingActivity(), platType);
        //判断手机上是否安装微信等
        if (!istopOn) {
            closeLoadingView();
            if (SHARE_MEDIA.QQ==platType)
                ToastTool.showShortToast(getContext(), "请安装客QQ户端");
            return;
        }

        //授权
        wechatOauthHelper.oauth(new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ToastTool.showShortToast(getContext(), "授权成功");
                WechatOauthHelper.saveUid(getHoldingActivity(), WechatOauthHelper.generatePlatInfo(map));
                getInfo(platType);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastTool.showShortToast(getContext(), "授权失败");
                closeLoadingView();

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastTool.showShortToast(getContext(), "取消授权");
                closeLoadingView();

            }
        }, platType);
    }

    private UmengWrapper umengWrapper;

    /**
     * 获取第三方平台用户信息
     *
     * @param platType 平台类型
     */
    private void getInfo(final SHARE_MEDIA platType) {

        // Created here only if platLogin has not already set it.
        if (umengWrapper == null)
            umengWrapper =
                    UmengWrapper.newInstance(getHoldingActivity());
        // On success the profile map is saved first, then the presenter receives the platform code
        // and the info read back through WechatOauthHelper.getPlatInfo. The loading view is closed
        // after that call, and also on error or cancel.
        wechatOauthHelper.getPlatInfo(new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ToastTool.showShortToast(getContext(), "正在获取用户信息");
                WechatOauthHelper.savePlatInfo(getHoldingActivity(), WechatOauthHelper.generatePlatInfo(map));
                getPresenter().platLogin(getPlateType(platType), WechatOauthHelper.getPlatInfo(getContext()));
                closeLoadingView();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                closeLoadingView();
                ToastTool.showShortToast(getContext(), "获取用户信息失败，请重试");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                closeLoadingView();
                ToastTool.showShortToast(getContext(), "获取用户信息失败，请重试");
            }
        }, platType);
    }

    /**
     * Maps WEIXIN to "1", SINA to "2" and QQ to "4", storing the result in type. Any other
     * platform leaves type unchanged, so whatever it last held is returned.
     */
    private String getPlateType(SHARE_MEDIA platType) {
        switch (platType) {
            case WEIXIN:
                type = "1";
                break;
            case SINA:
                type = "2";
                break;
            case QQ:
                type = "4";
                break;
        }
        return type;
    }

    /**
     * Filled once by the posted runnable in init; these are the full sizes that validCodeAnimate
     * scales between.
     */
    private int getValidCodeWidth;//获取验证码的宽度
    private int validCodeLayoutHeight;//验证码布局的高度
    private int passwordLayoutHeight;//登录密码布局的高度


    private void addListeners() {
        // One watcher serves all three fields, so any edit re-runs validButtonEnable against the
        // currently selected tab.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validButtonEnable();
            }
        };
        telInput.addTextChangedListener(watcher);
        passwordInput.addTextChangedListener(watcher);
        validCodeInput.addTextChangedListener(watcher);
        // Only a newly selected tab triggers beginAnimate; reselecting the current tab does
        // nothing.
        loginTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                beginAnimate(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The button state is recomputed for the new tab first, then the rows animate, then
     * isFastLogin and the find-password link follow. isEnableButton reads the selected tab
     * directly rather than isFastLogin.
     */
    private void beginAnimate(int position) {
        validButtonEnable();
        validCodeAnimate(isSelectFirst(position));
        findPasswordView(isSelectFirst(position));
    }

    /**
     * 验证码动画
     */
    private void validCodeAnimate(boolean isShow) {
        // Runs 0 to 1 when showing the code row and 1 to 0 when hiding it, over 300 ms. Each frame
        // sets the code row height and code button width to value times their saved sizes, and the
        // password row to (1 - value) times its height. With a 120 px code row and a 150 px
        // password row, value 0.25 gives 30 px and 112 px.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(isShow ? 0f : 1f, isShow ? 1f : 0f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = validCodeLayout.getLayoutParams();
                layoutParams.height = (int) (value * validCodeLayoutHeight);
                validCodeLayout.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams1 = getValidCode.getLayoutParams();
                layoutParams1.width = (int) (value * getValidCodeWidth);
                getValidCode.setLayoutParams(layoutParams1);
                value = 1 - ((float) animation.getAnimatedValue());
                ViewGroup.LayoutParams layoutParams2 = passwordLayout.getLayoutParams();
                layoutParams2.height = (int) (value * passwordLayoutHeight);
                passwordLayout.setLayoutParams(layoutParams2);
            }
        });
        valueAnimator.start();
    }

    private void validButtonEnable() {
        String tel = telInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String validCode = validCodeInput.getText().toString().trim();
        btnLogin.setEnabled(isEnableButton(tel, password, validCode));
    }

    /**
     * Tab 0 needs phone and code, and any other tab needs phone and password. Inputs arrive
     * trimmed, so whitespace-only input counts as empty. For example, on tab 0 a filled phone with
     * a blank code disables the button even if a password is present.
     */
    private boolean isEnableButton(String tel, String password, String validCode) {
        if (isSelectFirst(loginTablayout.getSelectedTabPosition())) {
            if ("".equals(tel) || "".equals(validCode)) {
                return false;
            }
        } else {
            if ("".equals(tel) || "".equals(password)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 2003 passes its token extra to loginSuccess
        // when data is present; every other request code goes to UMShareAPI so the authorization
        // started in platLogin can receive its result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2003) {
                if (data != null) {
                    String token = data.getStringExtra("token");
                    loginSuccess(token);
                }
            } else {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Forwards the token to the presenter only when Pub.isStringExists accepts it; otherwise
     * nothing happens.
     */
    public void loginSuccess(String token) {
        if (Pub.isStringExists(token)) {
            getPresenter().loginSuccess(token);
        }
    }

    @Override
    public String setAppTitle() {
        return "用户登录";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void onDestroy() {
        // Null-checked because the view binding's unbind sets this field to null.
        if (getValidCode != null) {
            getValidCode.cancal();
        }
        super.onDestroy();
    }

    /**
     * 是否快捷登录标识
     */
    private boolean isSelectFirst(int position) {
        // Position 0 is the code login tab; every other position means password login.
        return position == 0;
    }

    @Override
    public UserLoginActivity getHoldingActivity() {
        return this;
    }
}
