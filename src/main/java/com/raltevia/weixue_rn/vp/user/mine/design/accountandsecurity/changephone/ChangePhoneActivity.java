/*
 * First step of changing the account phone: the user proves control of the current number before a
 * new one is bound. The current number from Config.getCurrCustomer is shown formatted and
 * read-only, a code is sent to it, and checkCode verifies that code through ChangePhonePresenter.
 * On success, checkCodeSuccess adds BindPhoneFragment on top. That fragment shares this layout and
 * finishes this activity once the new number is bound.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changephone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ViewTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ChangePhoneActivity extends WxActivtiy<Object, ChangePhoneView, ChangePhonePresenter>
        implements ChangePhoneView {

    @BindView(R.id.phone_name)
    WxTextView mPhoneName;//手机号
    @BindView(R.id.tel_Phone)
    WxEditText mTelPhone; //本手机号
    @BindView(R.id.get_validcode)
    WxTextView mGetValidCode; //获取验证码
    @BindView(R.id.valid_code)
    WxEditText mValidCode; //原手机号验证码
    @BindView(R.id.bind_phone)
    WxButton mBindPhone; //绑定

    @OnClick({R.id.get_validcode, R.id.bind_phone})
    void onClick(View view) {
        if (Pub.isFastDoubleClick()) {
            return;
        }
        // The number comes from the stored customer rather than mTelPhone, whose text holds the
        // formatted display value.
        String getOldTelephone = Config.getCurrCustomer().getMobile();//app存着的老手机号
        String getValidCode = mValidCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_validcode:
                mGetValidCode.getCode(getOldTelephone);
                break;
            case R.id.bind_phone:
                // This screen only verifies the code; binding the new number happens in
                // BindPhoneFragment.
                getPresenter().checkCode(getOldTelephone, getValidCode);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mGetValidCode != null) {
            mGetValidCode.cancal();
        }
        super.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
        addListeners();
        validButtonEnable();
        // Set after validButtonEnable, so the watcher on mTelPhone fires and re-evaluates the
        // button. With the phone field filled, enabling then depends on the code alone.
        mTelPhone.setText(ToolsUtils.phoneStyle(Config.getCurrCustomer().getMobile()));
        mTelPhone.setEnabled(false);
        // The shared layout's bind button is relabelled as a next-step button here.
        mBindPhone.setText("下一步");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public String setAppTitle() {
        return "解绑当前手机";
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    private void addListeners() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                validButtonEnable();
            }
        };
        mTelPhone.addTextChangedListener(textWatcher);
        mValidCode.addTextChangedListener(textWatcher);
    }

    private void validButtonEnable() {
        String getTelephone = mTelPhone.getText().toString().trim();//当前手机号
        String getValidCode = mValidCode.getText().toString().trim();//获取的验证码
        mBindPhone.setEnabled(isEnableButton(getTelephone, getValidCode));
    }

    private boolean isEnableButton(String getTelephone, String getValidCode) {
        // Same rule as in BindPhoneFragment: both trimmed strings must be non-empty.
        return !"".equals(getTelephone) && !"".equals(getValidCode);
    }


    @Override
    public void modifySuccess() {

    }

    @Override
    public void checkCodeSuccess() {
        ViewTool.closeKeybord(getContext());
        // The keyboard is closed first so it does not stay open over the added fragment.
        getFragmentManagerDelegate().addFragment(ChangePhonePresenter.newInstance());
    }
}
