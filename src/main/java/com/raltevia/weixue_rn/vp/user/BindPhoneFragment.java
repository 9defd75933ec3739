/*
 * Links a phone number to an external login account identified by the oauth_id argument. init
 * reads that argument and sets the submit button's enabled state. It then attaches one text
 * watcher so that every edit to either input re-evaluates the button. Tapping the code label asks
 * it to send a verification code for the typed number. Tapping the button checks the number and
 * code locally and then hands a UserParams to BindPhonePresenter.bindPhone. Before the fragment is
 * destroyed, the code label's countdown is cancelled.
 */
package com.raltevia.weixue_rn.vp.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class BindPhoneFragment extends WxFragment<Object, BindPhoneView, BindPhonePresenter> {
    @BindView(R.id.input_tel)
    WxEditText inputTel;
    @BindView(R.id.code)
    WxEditText code;
    @BindView(R.id.get_validcode)
    WxTextView getValidCode;
    @BindView(R.id.btn_login)
    WxButton btnLogin;
    /**
     * Starts as an empty string. It keeps that value when no arguments bundle was set. It becomes
     * null when a bundle exists without the key, because Bundle.getString returns null for a
     * missing key.
     */
    private String oauthId = "";

    @OnClick(R.id.get_validcode)
    public void getCode(View view) {
        String tel = inputTel.getText().toString().trim();
        // The trimmed number is sent as typed. Unlike bindPhone, no format check is made before
        // the code is requested.
        getValidCode.getCode(tel);
    }
    @OnClick(R.id.btn_login)
    public void nextStep(View view) {
        bindPhone();
    }

    @Override
    protected void init() {
        super.init();
        getParams();
        // This runs before the watchers are attached, so the button starts disabled when the
        // fields are empty; afterTextChanged only fires on later edits.
        validButtonEnable();
        addListeners();

    }

    private void getParams() {
        Bundle bundle = getArguments();
        if(bundle != null){
            oauthId = bundle.getString("oauth_id");
        }
    }

    private void bindPhone() {
        String mTel = inputTel.getText().toString().trim();
        String mVer = code.getText().toString().trim();
        // The format check comes first, so with both a bad number and an empty code only the
        // number-format toast is shown.
        if (!Pub.isCellphone(mTel)) {
            ToastTool.showShortToast(getContext(), "手机号码格式错误");
            return;
        }
        if (Pub.isStringEmpty(mVer)) {
            ToastTool.showShortToast(getContext(), "请输入验证码");
            return;
        }
        UserParams userParams = new UserParams();
        userParams.setCode(mVer);
        userParams.setMobile(mTel);
        userParams.setOauth_id(oauthId);
        getPresenter().bindPhone(userParams);
    }


    private void addListeners() {
        // A single watcher is shared by both fields. It ignores which field changed and re-reads
        // both.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                validButtonEnable();
            }
        };
        inputTel.addTextChangedListener(watcher);
        code.addTextChangedListener(watcher);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    private void validButtonEnable(){
        String tel = inputTel.getText().toString().trim();
        String ver = code.getText().toString().trim();
        btnLogin.setEnabled(isEnableButton(tel, ver));
    }
    private boolean isEnableButton(String mTel, String mVer) {
        // Only emptiness after trimming decides the button. For example, " 1 " and "x" enable it;
        // the number format is checked only on tap, in bindPhone.
        if (!"".equals(mTel) && !"".equals(mVer)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // unbind sets this field to null, so it may already be null when the fragment is
        // destroyed.
        if(getValidCode!=null){
            getValidCode.cancal();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public String setAppTitle() {
        return "设置登录手机";
    }
}
