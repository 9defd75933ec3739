/*
 * Second step of changing the account phone: the user types a new number, requests a code for it
 * and submits both. The fragment is created by ChangePhonePresenter.newInstance and added by
 * ChangePhoneActivity once the old number's code checks out. It reuses the activity's layout and
 * gets its own ChangePhonePresenter from createPresenter. Text watchers on both inputs keep the
 * bind button enabled only while both hold non-blank text. A successful modifyPhone call comes
 * back through modifySuccess, which closes the hosting activity.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changephone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * 绑定新手机号
 */

public class BindPhoneFragment extends WxFragment<Object, ChangePhoneView, ChangePhonePresenter>
        implements ChangePhoneView {

    @BindView(R.id.phone_name)
    WxTextView mPhoneName; //手机号
    @BindView(R.id.tel_Phone)
    WxEditText mTelPhone; //新手机号
    @BindView(R.id.get_validcode)
    WxTextView mGetValidCode; //获取验证码
    @BindView(R.id.valid_code)
    WxEditText mValidCode; //新验证码
    @BindView(R.id.bind_phone)
    WxButton mBindPhone; //绑定新手机号

    /**
     * Both buttons share this handler, and the inputs are read and trimmed before the switch so
     * each branch sees the same values. A rapid repeat reported by Pub.isFastDoubleClick is
     * dropped, on top of the debouncing listener the binding installs.
     */
    @OnClick({R.id.get_validcode, R.id.bind_phone})
    void onClick(View view) {
        if (Pub.isFastDoubleClick()) {
            return;
        }
        String getTelephone = mTelPhone.getText().toString().trim();
        String getValidCode = mValidCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.get_validcode:
                // The code is requested for the newly typed number, not the stored one.
                mGetValidCode.getCode(getTelephone);
                break;
            case R.id.bind_phone:
                getPresenter().modifyPhone(getTelephone, getValidCode);
                break;
        }
    }



    @Override
    public void onDestroy() {
        // The field is null once the binding's unbind has run, so it is checked before cancal is
        // called.
        if (mGetValidCode != null)
            mGetValidCode.cancal();
        super.onDestroy();

    }

    @Override
    protected void init() {
        super.init();
        addListeners();
        // Runs once after the listeners are added, so the button starts disabled when both fields
        // are empty.
        validButtonEnable();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public String setAppTitle() {
        return "绑定新机号";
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
        String getTelephone = mTelPhone.getText().toString().trim();//获取的新手机号
        String getValidCode = mValidCode.getText().toString().trim();//获取的验证码
        mBindPhone.setEnabled(isEnableButton(getTelephone, getValidCode));
    }

    private boolean isEnableButton(String getTelephone, String getValidCode) {
        // Example: a filled phone with a code of two spaces trims the code to an empty string, so
        // the result is false and the button stays disabled.
        return !"".equals(getTelephone) && !"".equals(getValidCode);
    }

    @Override
    public void modifySuccess() {
        showToast("绑定成功");
        getHoldingActivity().finish();
    }

    @Override
    public void checkCodeSuccess() {
    }
}
