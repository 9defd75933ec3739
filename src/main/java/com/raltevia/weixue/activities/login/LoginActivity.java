/*
 * Login screen. On creation it calls the application's finishExclude with itself, empties the
 * stored cookie, sets the server address from ShareTypeConstants and fills in the stored user name
 * (and the password if the isSavePassWord flag is set). Password login validates the fields, then
 * calls LoginService.login. Sina, QQ and WeChat use their auth helpers, while Douban goes through
 * LoginAuthorizationActivity and onActivityResult. All third-party paths end in loginOauth with a
 * type taken from ShareTypeConstants.LOGIN_TYPES. Any successful login goes to gotoNext, which
 * picks the next screen from the user's registration step. Clicks closer than one second apart are
 * ignored.
 */
package com.raltevia.weixue.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.core.session.SessionManager;
import com.raltazo.core.prefs.PreferenceStore;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.app.BaseApplication;
import com.raltazo.annotation.util.LogUtil;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.NewTagsActivity;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.activities.personal.MeEditNewActivity;
import com.raltevia.weixue.oauth.QqAuthHelper;
import com.raltevia.weixue.oauth.SinaAuthHelper;
import com.raltevia.weixue.oauth.WechatAuthHelper;
import com.raltevia.weixue.oauth.model.OauthUserInfo;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.entity.model.ServerInfoImp;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;

import org.json.JSONObject;

/**
 * 类描述：登录页面
 */
@InjectedActivity
@ContentLayout(R.layout.login)
public class LoginActivity extends BaseActivity implements View.OnClickListener, EdittextWithNum.TextChangedProxy {



    public static String LOGINCLUB = "4000";
    public static String LOGINENT = "4001";
    @ViewInject(R.id.email)
    private EdittextWithNum mEmailView;
    @ViewInject(R.id.password)
    private EdittextWithNum mPasswordView;
    @ViewInject(R.id.temp_ll)
    private LinearLayout loginLL;
    @ViewInject(R.id.temp_sv)
    private ScrollView loginSV;
    @ViewInject(R.id.login_logo_big)
    private ImageView loginLogo;
    @ViewInject(R.id.login_error_prompt)
    private TextView errorPrompt;
    @ViewInject(R.id.sign_in_button)
    private Button submitLogin;
    @ViewInject(R.id.login_regist)
    private Button toRegist;
    @ViewInject(R.id.login_forget)
    private Button toForget;
    @ViewInject(R.id.login_third_party_sina)
    private ImageView mThirdPartySina;
    @ViewInject(R.id.login_third_party_wechat)
    private ImageView mThirdPartyWechat;
    @ViewInject(R.id.login_third_party_qq)
    private ImageView mThirdPartyQQ;
    @ViewInject(R.id.login_third_party_douban)
    private ImageView mThirdPartyDouban;
    /**
     * Created in initData and used by both the password and the third-party login paths.
     */
    private LoginService service;
    /**
     * Both fields are seeded from the session in initData, then overwritten with the trimmed field
     * text by checkInput before login() reads them.
     */
    private String mEmail;
    private String mPassword;
    /**
     * Time of the last handled click. It is set in initData, so clicks within the first second
     * after the screen opens are ignored too.
     */
    private long clickTime;


    private static String getAccessToken = "";

    private String mWxcode;
    private User saveUser;

    /**
     * Holds the isSavePassWord flag. A successful password login sets it, and initView reads it to
     * decide whether to refill the password.
     */
    PreferenceStore configInfo;



    private String userType;
    private String thirdUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((BaseApplication) getApplication()).finishExclude(this);
        // initView must run first: it creates configInfo, which the login callback writes to, and
        // it registers the field listeners.
        initView();
        initData();
        setListeners();
    }

    private void initData() {
        clickTime = System.currentTimeMillis();
        SessionManager.getInstance().getUserSession().saveCookie("");

        SessionManager.getInstance().getUserSession().saveAddress(ShareTypeConstants.hostUrl);
        service = new LoginService(this);
        mEmail = SessionManager.getInstance().getUserSession().getUname();
        mPassword = SessionManager.getInstance().getUserSession().getPwd();

        ServerInfoImp imp = new ServerInfoImp(this);
        userType = imp.getUserType();
        thirdUid = imp.getThirdUid();
       mEmailView.setText(SessionManager.getInstance().getUserSession().getUname());
    }

    private void initView() {
        configInfo = PreferenceStore.getInstance(this);
        ContextUtils.init(this);
        mEmailView.setListener(this);
        mPasswordView.setListener(this);
       // The stored password is put back only after an earlier password login succeeded.
       // Third-party logins never set this flag.
       if (configInfo.getBoolean("isSavePassWord",false)) {
            /**取出被保存的密码*/
        mPasswordView.setText(SessionManager.getInstance().getUserSession().getPwd());
        }
        // Passing false shows the form and hides the logo. With true, the logo fades from alpha 1
        // to 0.1 over 1000 ms, and then onAnimationEnd calls showLogo(false) to bring the form
        // back.
        showLogo(false);
    }

    private void showLogo(boolean show) {
        if (show) {
            loginSV.setVisibility(View.GONE);
            loginLL.setVisibility(View.GONE);
            loginLogo.setVisibility(View.VISIBLE);
            loginLogo.setImageResource(R.drawable.ic_launcher);
            Animation am = new AlphaAnimation(1, 0.1f);
            am.setDuration(1000);
            am.setInterpolator(new AccelerateInterpolator());
            am.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showLogo(false);
                }
            });
            loginLogo.setAnimation(am);
        } else {
            loginSV.setVisibility(View.VISIBLE);
            loginLL.setVisibility(View.VISIBLE);
            loginLogo.setVisibility(View.GONE);
            loginLogo.setImageDrawable(null);
        }
    }

    @Override
    public void onTextInput(boolean haveInput) {

    }

    /**
     * 给控件添加监听器
     */
    private void setListeners() {
        mThirdPartyQQ.setOnClickListener(this);
        mThirdPartyDouban.setOnClickListener(this);
        mThirdPartyWechat.setOnClickListener(this);
        submitLogin.setOnClickListener(this);
        mThirdPartySina.setOnClickListener(this);
        toRegist.setOnClickListener(this);
        toForget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Debounce: if clickTime is 10,000 ms and a click comes at 10,600, the 600 ms gap is under
        // 1000, so the click is dropped and clickTime is left as it was.
        if (System.currentTimeMillis() - clickTime < 1 * 1000) {
            return;
        }
        switch (v.getId()) {
            /**
             * 立即注册
             */
            case R.id.login_regist:
                startActivity(LoginRegistrationActivity.class);
                break;
            /**
             * 忘记密码
             */
            case R.id.login_forget:
                startActivity(LoginGetBackPasswordActivity.class);
                break;
            /**
             * 登录
             */
            case R.id.sign_in_button:
                ContextUtils.hideKeyboard(v);
                if (checkInput()) {
                    login();
                    break;
                }
                // When validation fails, the method returns before clickTime is updated, so the
                // user can fix the input and tap again at once. A valid attempt breaks out of the
                // switch and records the time.
                return;
            /**
             * 微博
             */
            case R.id.login_third_party_sina:
                sinaGetUserInfo();
                break;
            /**
             * 微信
             */
            case R.id.login_third_party_wechat:
                WechatGetUserInfo();
                break;
            /**
             * QQ
             */
            case R.id.login_third_party_qq:
                QQGetUserInfo();
                break;
            /**
             * 豆瓣
             */
            case R.id.login_third_party_douban:
                doubanAuthorize();
                break;
        }
        // 记录本次点击时间
        clickTime = System.currentTimeMillis();
    }

    /**
     * Sina path: if the helper delivers non-null user info, its nickname is shown and the login
     * uses LOGIN_TYPES[2] with the uid and secondaryToken. Null info does nothing.
     */
    private void sinaGetUserInfo() {
        if (checkNet()) {
            SinaAuthHelper.getInstance().authorize(this, new SinaAuthHelper.SinaAuthListener(LoginActivity.this) {


                @Override
                public void doUserInfo(OauthUserInfo oauthUserInfo) {
                    if (oauthUserInfo != null) {
                        ToastUtils.showToastLong(LoginActivity.this, oauthUserInfo.nickname);
                        loginOauth(ShareTypeConstants.LOGIN_TYPES[2],
                                oauthUserInfo.uid, oauthUserInfo.secondaryToken, oauthUserInfo.nickname);
                    }
                }
            });
        }
    }

    /**
     * QQ登陆
     */
    private void QQGetUserInfo() {
        // QQ path: the completion JSON is parsed into OauthUserInfo and sent with LOGIN_TYPES[4],
        // using accessToken as the token.
        if (checkNet()) {
            QqAuthHelper.getInstance().with(this).authorize(LoginActivity.this, new QqAuthHelper.QqAuthListener(LoginActivity.this) {


                @Override
                public void doComplete(JSONObject jsonObject) {
                    OauthUserInfo info = OauthUserInfo.parseQq(LoginActivity.this, jsonObject);
                    loginOauth(ShareTypeConstants.LOGIN_TYPES[4],
                            info.uid, info.accessToken, info.nickname);
                }
            });
        }
    }

    /**
     * Douban path: INTENT_DOUBAN_AUTHORIZE is used both as the page's mode extra and as the
     * request code that onActivityResult checks.
     */
    private void doubanAuthorize() {
        if (checkNet()) {
            Intent intent = new Intent(this, LoginAuthorizationActivity.class);
            intent.putExtra(LoginAuthorizationActivity.INTENT_KEY,
                    LoginAuthorizationActivity.INTENT_DOUBAN_AUTHORIZE);
            startActivityForResult(intent, LoginAuthorizationActivity.INTENT_DOUBAN_AUTHORIZE);
        }
    }

    /**
     * 微信登录
     */
    private void WechatGetUserInfo() {
        if (checkNet()) {
            // With no WeChat client installed, only a toast is shown. With an outdated client, the
            // toast below is shown but authorization still goes ahead. Success logs in with
            // LOGIN_TYPES[5].
            if (!WXApplication.getWXAPI().isWXAppInstalled()) {
                Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                if (!WXApplication.getWXAPI().isWXAppSupportAPI()) {
                    Toast.makeText(this, "请先更新你的微信应用", Toast.LENGTH_SHORT).show();
                }
                WechatAuthHelper.getInstance().authorize(new WechatAuthHelper.WechatAuthListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        LogUtil.d("debug", "WechatGetUserInfo------onSuccess");
                        OauthUserInfo info = OauthUserInfo.parseWechat(LoginActivity.this, jsonObject);
                        loginOauth(ShareTypeConstants.LOGIN_TYPES[5],
                                info.uid, info.accessToken, info.nickname);
                    }

                    public void onFailed() {
                    }
                });
            }
        }
    }

    /**
     * 检查登录输入是否在合法
     */
    private boolean checkInput() {
        // Trims both fields into mEmail and mPassword. The user name is checked first, so at most
        // one toast appears. For example, an email of "  " trims to empty and returns false with
        // the user-name message.
        boolean checkResult = false;
        mEmail = mEmailView.getText().toString().trim();
        mPassword = mPasswordView.getText().toString().trim();
        if (StringUtils.isEmpty(mEmail)) {
            ToastUtils.showToast(this, getResources().getString(R.string.username_cannot_be_null));
        } else if (StringUtils.isEmpty(mPassword)) {
            ToastUtils.showToast(this, getResources().getString(R.string.pwd_cannot_be_null));
        } else {
            checkResult = true;
        }
        return checkResult;
    }

    /**
     * 登录
     */
    private void login() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.network_cannot_available));
        } else {
            // The callback's first argument must be a Boolean success flag. On success the
            // password-save flag is set and gotoNext runs; on failure nothing more happens here.
            service.login(this, mEmail, mPassword,new AbsService.ServiceCallback() {

                @Override
                public void callback(Object... objs) {
                    boolean isSuccess = (Boolean) objs[0];
                    if (isSuccess) {

                        configInfo.putBoolean("isSavePassWord", true);
                        gotoNext();
                    }

                }
            });
        }
    }

    /**
     * 第三方登录
     *
     */
    private void loginOauth(String type, String uID, String token, String name) {
        // Shared by the Sina, QQ, WeChat and Douban paths. It reads the same Boolean first
        // argument, but unlike login() it does not set isSavePassWord.
        service.loginOauth(this, type, uID, token, name,new AbsService.ServiceCallback() {

            @Override
            public void callback(Object... objs) {
                boolean isSuccess = (Boolean) objs[0];
                if (isSuccess) {
                    gotoNext();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the Sina helper first, whatever its request code.
        SinaAuthHelper.getInstance().onActivityResult(requestCode, resultCode, data);

        // Douban result: only RESULT_OK with non-null data is used. The INTENT_KEY extra holds the
        // status text built by LoginAuthorizationActivity, and "result" holds the parsed user,
        // which is sent with LOGIN_TYPES[3].
        if (requestCode == LoginAuthorizationActivity.INTENT_DOUBAN_AUTHORIZE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String msg = data.getExtras().getString(LoginAuthorizationActivity.INTENT_KEY);
                    OauthUserInfo doubanUser = (OauthUserInfo) data.getExtras().get("result");
                    ToastUtils.showToastLong(LoginActivity.this, msg);
                    loginOauth(ShareTypeConstants.LOGIN_TYPES[3],
                            doubanUser.uid, doubanUser.accessToken, doubanUser.nickname);
                }
            }

        }
    }

    /**
     * 跳转到下页步骤
     *
     */
    private void gotoNext() {
        // Login callbacks can arrive after the screen has started finishing; no screen is opened
        // in that case.
        if (this.isFinishing()) {
            return;
        }

        // Routes by registration step. Step 1 opens phone binding with setInfor=true, 2 opens
        // profile editing, 3 opens tag selection, and 0, 4 or any other value opens HomeActivity.
        int stept = UserManager.getInstance().getReg_stept();
        Log.d("nyb", "stept:" + stept);
        switch (stept) {
            case 0:
            case 4:
                  startActivity(new Intent(this, HomeActivity.class));
                break;
            // 完善信息1
            case 3:
                startActivity(new Intent(this, NewTagsActivity.class));
                break;
            // 完善信息2
            case 2:
                startActivity(new Intent(this,MeEditNewActivity.class));
                break;
            // 验证手机
            case 1:
                Intent intent = new Intent(this, LoginBindingPhoneActivity.class);
                intent.putExtra("setInfor", true);
                startActivity(intent);
                break;
            default:
                startActivity(new Intent(this, HomeActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Same check as in login(): it returns true when a network is available and shows a toast
     * otherwise.
     */
    private boolean checkNet() {
        boolean checkResult = false;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.network_cannot_available));
        } else {
            checkResult = true;
        }
        return checkResult;
    }
}
