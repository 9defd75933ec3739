/*
 * Runs one screen that either registers a new account or resets a password, chosen by the boolean
 * "isRegister" extra that showRegister or showAlterPassword put on the intent. init reads that
 * mode and shows the agreement rows only when registering. It then wires the click handlers and
 * attaches one shared text watcher to the phone, code and password fields, so the submit button is
 * re-checked after every edit. Submitting trims the three inputs and hands them to
 * RegisterPresenter, which calls register or resetPassword depending on the mode.
 */
package com.raltevia.weixue_rn.vp.user.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class RegisterActivity extends WxActivtiy<Object, RegisterView, RegisterPresenter> implements RegisterView {
    @BindView(R.id.input_tel)
    WxEditText inputTel;
    @BindView(R.id.get_validcode)
    WxTextView getValidcode;
    @BindView(R.id.input_validcode)
    WxEditText inputValidcode;
    @BindView(R.id.please_input_validcode_layout)
    LinearLayout pleaseInputValidcodeLayout;
    @BindView(R.id.input_password)
    WxEditText inputPassword;
    @BindView(R.id.password_iv)
    ImageView passwordIv;
    @BindView(R.id.please_input_password_layout)
    LinearLayout pleaseInputPasswordLayout;
    @BindView(R.id.btn_login)
    WxButton btnLogin;
    @BindView(R.id.tv_protocol)
    WxTextView tvProtocol;
    @BindView(R.id.tv_privacy)
    WxTextView tvPrivacy;
    private boolean isShowPassword;
    private boolean isRegister;
    private WxCheckBox wxCheckBox;

    /**
     * Opens the screen in registration mode, which shows the agreement rows and requires the
     * checkbox. Started for result 2003, so the login screen receives the new account's token.
     */
    public static void showRegister(Context context){
        // The context must be an Activity, because it is cast for startActivityForResult below.
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isRegister",true);
        ((Activity) context).startActivityForResult(intent, 2003);
    }

    /**
     * Opens the screen in reset mode with a plain startActivity, so unlike showRegister nothing is
     * returned to the caller.
     */
    public static void showAlterPassword(Context context){
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isRegister",false);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra falls back to false, so an intent without it opens reset mode. The hint
        // here and setAppTitle both read this flag.
        isRegister = getIntent().getBooleanExtra("isRegister",false);
        inputPassword.setHint(isRegister?"密  码":"新密码");
        if (isRegister) {
            findViewById(R.id.ll_bottom1).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
        }
        super.init();
        wxCheckBox=findViewById(R.id.ck_protocol);
        wxCheckBox.setCheckBoxSelf();
        // Runs once before any typing, so the button starts disabled while the fields are empty;
        // the watcher only fires on later edits.
        getButtonEnable();
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebViewActivity.show(getContext(),"/protocol");
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebViewActivity.show(getContext(),"/privacy-policy");
            }
        });
        // isShowPassword starts false, so the first tap shows the password as plain text and swaps
        // the icon, and each later tap flips both back.
        passwordIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPassword=!isShowPassword;
                if(isShowPassword){
                    passwordIv.setBackgroundResource(R.drawable.ic_a_sign_so_xh);
                    inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    passwordIv.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
                    inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        getValidcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPhone=inputTel.getText().toString().trim();
                getValidcode.getCode(inputPhone);
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputPhone=inputTel.getText().toString().trim();
                String password=inputPassword.getText().toString().trim();
                String balidCode=inputValidcode.getText().toString().trim();
                // Only registration demands the agreement checkbox; reset mode sends the request
                // without it. The phone and password length rules are not checked again here and
                // hold only through the button's enabled state.
                if(isRegister){
                    //注册
                    if(!wxCheckBox.isCheck()) {
                        ToastTool.showShortToast(getContext(),getString(R.string.service_privacy_alert));
                        return;
                    }
                    getPresenter().register(inputPhone,password,balidCode);
                }else {
                    //密码重置
                    getPresenter().resetPassword(inputPhone,password,balidCode);
                }

            }
        });
        // One watcher instance serves all three fields, and only afterTextChanged does any work,
        // re-evaluating the button after each change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getButtonEnable();
            }
        };
        inputTel.addTextChangedListener(textWatcher);
        inputValidcode.addTextChangedListener(textWatcher);
        inputPassword.addTextChangedListener(textWatcher);
    }

    private void getButtonEnable(){
        String inputPhone=inputTel.getText().toString().trim();
        String password=inputPassword.getText().toString().trim();
        String balidCode=inputValidcode.getText().toString().trim();
        btnLogin.setEnabled(isEnableButton(inputPhone,password,balidCode));
    }
    /**
     * Enables submit only when the trimmed phone has exactly 11 characters, the code is non-empty
     * and the password has more than 6 characters. For example, "1234567" (7 characters) passes
     * and "123456" (6) does not. Characters are not checked, so any 11-character phone passes.
     */
    private boolean isEnableButton(String phone,String password,String validCode) {
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(validCode)&&password.length()>6;
    }

    @Override
    public String setAppTitle() {
        // The title follows the mode flag, so it is only correct once init has read the extra.
        return isRegister?"新用户注册":"重置密码";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }


    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }
}
