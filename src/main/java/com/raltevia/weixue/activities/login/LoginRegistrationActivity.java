/*
 * Runs a registration screen with two modes: phone (number, password and SMS code) and email
 * (address, password and nickname). The isEmailRegist flag picks which input layout is visible.
 * Every field reports its text changes to onTextInput, which enables or disables the submit
 * button, while checkInput copies the trimmed texts into the m* fields and validates them, showing
 * a toast on failure. submit then calls LoginService: after email registration the screen logs in
 * with the same credentials before opening the profile editor, while after phone registration it
 * opens the editor directly. The back key returns from email mode to phone mode before it leaves
 * the screen.
 */
package com.raltevia.weixue.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.MeEditNewActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.WXGetCodeButton;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.AgreementClickSpan;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

/**
 * 注册界面
 */
@InjectedActivity
@ContentLayout(value = R.layout.login_registration)
public class LoginRegistrationActivity extends BaseActivity implements View.OnClickListener, EdittextWithNum.TextChangedProxy {

    public static String REGIST = "regist";
    /** 用户协议 */
    @ViewInject(value = R.id.registration_useragreement)
    private TextView userAgreement;

    /** 邮箱注册和手机注册转换 */
    @ViewInject(value = R.id.registration_to_email)
    private LinearLayout toEmailRegist;

    /** 手机注册：手机号 */
    @ViewInject(value = R.id.registration_phone_phone)
    private EdittextWithNum phonePhone;
    /** 手机注册：密码 */
    @ViewInject(value = R.id.registration_phone_password)
    private EdittextWithNum phonePassword;
    /** 手机注册：获取验证码按钮 */
    @ViewInject(value = R.id.registration_phone_code_btn)
    private WXGetCodeButton phoneCodeBtn;
    /** 手机注册：验证码 */
    @ViewInject(value = R.id.registration_phone_code)
    private EdittextWithNum phoneCode;

    /** 邮箱注册：邮箱 */
    @ViewInject(value = R.id.registration_email_email)
    private EdittextWithNum emailEmail;
    /** 邮箱注册：密码 */
    @ViewInject(value = R.id.registration_email_password)
    private EdittextWithNum emailPassword;
    /** 邮箱注册：昵称 */
    @ViewInject(value = R.id.registration_email_nickname)
    private EdittextWithNum emailNickname;

    /** 手机注册layout */
    @ViewInject(value = R.id.registration_phone_regist)
    private LinearLayout phoneRegist;

    /** 邮箱注册layout */
    @ViewInject(value = R.id.registration_email_regist)
    private LinearLayout emailRegist;

    /** 注册 */
    @ViewInject(value = R.id.registration_submit)
    private Button submitBtn;

    /** 同意用户协议 */
    @ViewInject(value = R.id.registration_cb)
    private CheckBox checkBox;

    /** 是否是邮箱注册 */
    private boolean isEmailRegist;

    /** 注册用到的信息 */
    private String mPhonePhone;
    /**
     * checkInput fills these fields and submit and autoLogin read them; each call refreshes only
     * the three fields of the current mode, so the other mode's values can be stale.
     */
    private String mPhonePassword;
    private String mPhoneCode;
    private String mEmailEmail;
    private String mEmailPassword;
    private String mEmailNickName;
    private LoginService service;
    public int EDIT_INFO_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setListeners();
    }

    /**
     * 初始化
     */
    private void init() {
        // A single service instance is shared by submit and autoLogin, so the
        // setShowProgressDialog(false) call in autoLogin also affects any later call on it.
        service = new LoginService(this);
        TitleBarUtils.setLeftText(this, "返回");
        TitleBarUtils.setTitle(this, "注册(1/3)");
        isEmailRegist = false;
        // This is only a starting state, because chooseRegistMethod below calls onTextInput, which
        // recomputes the button from the empty fields.
        submitBtn.setEnabled(false);
        // The checkbox starts checked, so the agreement test in checkInput(true) passes unless the
        // user unchecks it.
        checkBox.setChecked(true);

        initPrompt();
        // 选择注册方式
        chooseRegistMethod();

    }

    private void setListeners() {
        toEmailRegist.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        // All six fields are registered, including those of the hidden mode, and every callback
        // lands in onTextInput, which reads only the fields of the current mode.
        phonePhone.setListener(this);
        phonePassword.setListener(this);
        phoneCode.setListener(this);
        emailEmail.setListener(this);
        emailPassword.setListener(this);
        emailNickname.setListener(this);
        phoneCodeBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // This is the only way into email mode; the link is hidden once it is used, so going back
        // to phone mode happens only through the back key in onKeyUp.
        case R.id.registration_to_email:
            // 跳到邮箱注册
            isEmailRegist = true;
            chooseRegistMethod();
            break;
        case R.id.registration_submit:
            // Passing true makes checkInput show a toast for the first rule that fails; submit
            // runs only when every rule passes.
            if (checkInput(true)) {
                submit();
            }
            break;
        case R.id.registration_phone_code_btn:
            // The number's format is checked before a code is requested; the "r" type is set on
            // the button before each send.
            if (phonePhone.getPhoneOrEmailResult()) {
                phoneCodeBtn.setType("r");
                phoneCodeBtn.sendSmsCode(phonePhone.getText().toString());
            } else {
                ToastUtils.showToast(this, "请输入正确的手机号！");
            }
            break;
        // Tapping the agreement text toggles the checkbox, so the text works as a second way to
        // tick or untick it.
        case R.id.registration_useragreement:
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
            break;

        default:
            break;
        }

    }

    /**
     * 注册
     */
    private void submit() {
        // submit relies on the m* fields filled by the checkInput(true) call made just before it.
        if (isEmailRegist) {
            // 邮箱注册
            service.register(this, mEmailEmail, mEmailPassword, mEmailNickName, new AbsService.ServiceCallback() {

                @Override
                public void callback(Object... object) {
                    // The callback's first argument is taken as the success flag; when it is
                    // false, nothing further happens here.
                    if ((Boolean) object[0]) {
                        // Email registration does not go straight to the editor; it logs in first,
                        // and the editor opens from the login callback.
                        autoLogin(UserManager.getCurrentUser());
                    }

                }
            });
        } else {
            // 手机注册
            service.registerByPhone(this, mPhonePhone, mPhonePassword, mPhoneCode, new AbsService.ServiceCallback() {
                @Override
                public void callback(Object... object) {
                    if ((Boolean) object[0]) {
                        editInfo();
                    }
                }
            });
        }
    }

    /** 检验输入 */
    private boolean checkInput(boolean isHas) {
        // isHas chooses between a user-facing check with toasts and the silent refresh done by
        // chooseRegistMethod. The rules run in order: agreement, empty fields in on-screen order,
        // address or number format, then the password rule. For example, in phone mode with number
        // "138", password "abc123" and no code, the result is "请输入验证码" rather than a format error,
        // because the emptiness checks come first.
        if (isHas && !checkBox.isChecked()) {
            ToastUtils.showToast(this, "请先同意用户协议！");
            return false;
        }
        if (isEmailRegist) {
            mEmailEmail = emailEmail.getText().toString().trim();
            mEmailPassword = emailPassword.getText().toString().trim();
            mEmailNickName = emailNickname.getText().toString().trim();
            if (StringUtils.isEmpty(mEmailEmail)) {
                if (isHas)
                    ToastUtils.showToast(this, "请输入你的邮箱！");
                return false;
            }
            if (StringUtils.isEmpty(mEmailPassword)) {
                if (isHas)
                    ToastUtils.showToast(this, "请输入密码！");
                return false;
            }
            if (StringUtils.isEmpty(mEmailNickName)) {
                if (isHas)
                    ToastUtils.showToast(this, "请输入昵称！");
                return false;
            }

            if (!emailEmail.getPhoneOrEmailResult()) {
                if (isHas)
                    ToastUtils.showToast(this, "你输入的邮箱地址有误！");
                return false;
            }
        } else {
            mPhonePhone = phonePhone.getText().toString().trim();
            mPhonePassword = phonePassword.getText().toString().trim();
            mPhoneCode = phoneCode.getText().toString().trim();

            if (StringUtils.isEmpty(mPhonePhone)) {
                if (isHas)
                    ToastUtils.showToast(this, "请输入手机号码！");
                return false;
            }

            if (StringUtils.isEmpty(mPhonePassword)) {
                if (isHas)
                    ToastUtils.showToast(this, "请输入密码！");
                return false;
            }

            if (StringUtils.isEmpty(mPhoneCode)) {
                if (isHas)
                    ToastUtils.showToast(this, "请输入验证码！");
                return false;
            }

            if (!phonePhone.getPhoneOrEmailResult()) {
                if (isHas)
                    ToastUtils.showToast(this, "你输入的手机号码有误！");
                return false;
            }
        }
        // StringUtils.isValidPassword checks the password of the active mode; the toast text below
        // only tells the user the rule.
        if (!StringUtils.isValidPassword(isEmailRegist ? mEmailPassword : mPhonePassword)) {
        	if (isHas)
        		Toast.makeText(this, "密码长度需要6-13位，必须包含一个字母!", Toast.LENGTH_LONG).show();
        	return false;
        }
        return true;
    }

    /** 选择注册方式 */
    private void chooseRegistMethod() {

        // In email mode, the link to email registration is hidden together with the phone layout.
        if (isEmailRegist) {
            phoneRegist.setVisibility(View.GONE);
            toEmailRegist.setVisibility(View.GONE);
            emailRegist.setVisibility(View.VISIBLE);

        } else {
            phoneRegist.setVisibility(View.VISIBLE);
            toEmailRegist.setVisibility(View.VISIBLE);
            emailRegist.setVisibility(View.GONE);
        }
        // After a mode switch, the button state is recomputed for the newly visible form, and
        // checkInput(false) reloads the m* fields for that mode without any toast.
        onTextInput(true);
        checkInput(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In email mode, the back key is consumed (returns true) and switches back to phone mode.
        // In phone mode, the activity finishes with a slide-out animation and the event still goes
        // on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isEmailRegist) {
                isEmailRegist = false;
                chooseRegistMethod();
                return true;
            } else {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The body is empty, so results from any started activity are ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** 初始化提示 */
    private void initPrompt() {

        // The clickable span covers indices 7 to 14 of the useragreement string (the end index 15
        // is exclusive), so it must be moved if that string's wording changes.
        SpannableString text = new SpannableString(getResources().getString(R.string.useragreement));
        text.setSpan(new AgreementClickSpan(this, 0), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the span would not reach AgreementClickSpan.
        userAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        userAgreement.setText(text);

    }

    /**
     * The isInput argument is ignored; the state is recomputed from the current texts each time.
     * In email mode the button is disabled if any field is blank or the trimmed nickname is over
     * 24 characters (a 25-character nickname disables it); otherwise it follows the address format
     * check. The password rule is not tested here, so the button can be enabled while checkInput
     * still rejects the password.
     */
    @Override
    public void onTextInput(boolean isInput) {
        // 判断是否输入提交按钮
        if (isEmailRegist) {
            // 判断邮箱格式
            if ("".equals(emailEmail.getText().toString().trim())
                    || "".equals(emailNickname.getText().toString().trim())
                    || "".equals(emailPassword.getText().toString().trim())
                    || emailNickname.getText().toString().trim().length() > 24) {
                submitBtn.setEnabled(false);
            } else {
                if (emailEmail.getPhoneOrEmailResult()) {
                    submitBtn.setEnabled(true);
                } else {
                    submitBtn.setEnabled(false);
                }

            }
        } else {

            // In phone mode, the button is enabled only when the number is non-blank and well
            // formed and both the password and the code are non-blank.
            if (!"".equals(phonePhone.getText().toString().trim())) {
                // 判断手机号格式
                if (phonePhone.getPhoneOrEmailResult() && !"".equals(phonePassword.getText().toString().trim())
                        && !"".equals(phoneCode.getText().toString().trim())) {
                    submitBtn.setEnabled(true);
                } else {
                    submitBtn.setEnabled(false);
                }
            } else {
                submitBtn.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void autoLogin(User user) {
        // The follow-up login runs without a progress dialog.
        service.setShowProgressDialog(false);
        // The credentials come from whichever mode is active; submit calls this method only from
        // the email path, so the email values are used.
        service.login(this, isEmailRegist ? mEmailEmail : mPhonePhone, isEmailRegist ? mEmailPassword : mPhonePassword,
                new AbsService.ServiceCallback() {

                    @Override
                    public void callback(Object... object) {
                        if ((Boolean) object[0]) {
                            editInfo();
                        }
                    }
                });
    }

    /**
     * The profile editor is started before onBackLa is called on this screen.
     */
    private void editInfo() {
        startActivity(new Intent(this, MeEditNewActivity.class));
        onBackLa();
    }
}
