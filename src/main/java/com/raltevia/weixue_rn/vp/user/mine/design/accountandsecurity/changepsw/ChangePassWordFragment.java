/*
 * Lets the signed-in user set a new password by sending the account's mobile number, a
 * verification code and the new password to ChangePassWordPresenter. init fills and locks the
 * phone field. A single shared TextWatcher then keeps the submit button enabled only while all
 * three fields hold non-blank text. Clicks on the code link and on the submit button both arrive
 * in onClick, which checks the password locally before handing it off, and the presenter calls
 * changeSuccess when the request succeeds.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changepsw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ChangePassWordFragment extends WxFragment<Object, ChangePassWordView, ChangePassWordPresenter> implements ChangePassWordView {


    @BindView(R.id.tel_Phone)
    WxEditText mTelPhone;
    @BindView(R.id.get_validcode)
    WxTextView validCode;
    @BindView(R.id.valid_code)
    WxEditText mValidCode;
    @BindView(R.id.new_password)
    WxEditText mNewPassword;
    @BindView(R.id.change_password)
    WxButton mChangePassword;

    @OnClick({R.id.get_validcode, R.id.change_password})
    void onClick(View view) {
        // Returns early when Pub.isFastDoubleClick reports a rapid repeat, on top of the
        // debouncing the binding class already applies.
        if (Pub.isFastDoubleClick()) {
            return;
        }
        // The number sent is the stored customer's mobile, not the text in mTelPhone, which only
        // shows a formatted copy of it.
        String phone = Config.getCurrCustomer().getMobile();
        String code = mValidCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.change_password:
                String password = mNewPassword.getText().toString().trim();
                // Rejects passwords that are shorter than six characters, that Pub.isNumber
                // accepts, or that are all letters: "abcdef" fails through isStr and "ab12" fails
                // on length, while "abc123" passes both the length and isStr checks.
                if (password.length() < 6 || Pub.isNumber(password) || isStr(password)) {
                    ToastTool.showShortToast(getContext(), "密码格式需不少于6位密码，包含数字和字母");
                    return;
                }
                getPresenter().changePassword(phone, password, code);
                break;
            case R.id.get_validcode:
                validCode.getCode(phone);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The binding's unbind sets validCode to null, so this check skips cancal if unbind has
        // already run; cancal runs before super.onDestroyView.
        if(validCode!=null){
            validCode.cancal();
        }
        super.onDestroyView();
    }

    /**
     * 判断是否全为字母
     */
    private boolean isStr(String tel) {
        // matches needs the whole string to fit the pattern, so "abc1" returns false; + needs at
        // least one letter, so an empty string also returns false.
        String regex = "[a-zA-Z]+";
        return tel.matches(regex);
    }

    @Override
    protected void init() {
        super.init();
        // With no current customer the phone field stays empty and editable, so the button stays
        // disabled until something is typed there.
        if (Config.getCurrCustomer() != null) {
            mTelPhone.setText(ToolsUtils.phoneStyle(Config.getCurrCustomer().getMobile()));
            mTelPhone.setEnabled(false);
        }
        // Sets the button state once for the prefilled text, because the watcher only reacts to
        // later edits.
        validButtonEnable();
        addListeners();
    }

    @Override
    public ChangePassWordPresenter createPresenter() {
        return new ChangePassWordPresenter();
    }

    @Override
    public String setAppTitle() {
        return "修改密码";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    private void addListeners() {
        TextWatcher watcher = new TextWatcher() {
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
        mTelPhone.addTextChangedListener(watcher);
        mValidCode.addTextChangedListener(watcher);
        mNewPassword.addTextChangedListener(watcher);
    }

    private void validButtonEnable() {
        String telPhone = mTelPhone.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        String validCode = mValidCode.getText().toString().trim();
        mChangePassword.setEnabled(isEnableButton(telPhone, newPassword, validCode));
    }

    private boolean isEnableButton(String telPhone, String newPassword, String validCode) {
        // The values are trimmed before this check, so a field holding only spaces counts as
        // empty.
        return !"".equals(telPhone) && !"".equals(validCode) && !"".equals(newPassword);
    }

    @Override
    public void changeSuccess() {
        ToastTool.showShortToast(getContext(), "密码修改成功");
        // OnLeftMenuClick is the inherited left-menu handler, called here after the success toast.
        OnLeftMenuClick();
    }
}
