/*
 * Lets the main admin confirm the role change with an SMS code. On refresh the presenter loads the
 * current organization user. setInfo writes the full name into inputTel and the number from
 * Pub.getPhoneNum into inputValidcode; both fields are disabled. It also stores the raw mobile.
 * The get-code view sends a code to that stored mobile, and the user types the code into
 * inputPassword. The button then asks the presenter to check the code, and success opens the save
 * screen. One shared TextWatcher enables the button only while all three fields are non-empty.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.save.ChangeAdminSaveActivity;
import com.raltevia.weixue_rn.wxui.BackType;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ChangeAdminActivity extends WxActivtiy<Object, ChangeAdminView, ChangeAdminPresenter> implements ChangeAdminView {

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

    @BindView(R.id.please_input_password_layout)
    LinearLayout pleaseInputPasswordLayout;

    @BindView(R.id.btn_login)
    WxButton btnLogin;

    /**
     * Raw mobile from the last setInfo. It stays "" until the fetch returns, so tapping get-code
     * before then passes an empty string to getCode.
     */
    private String mobile = "";

    public static void show(Context context) {

        context.startActivity(new Intent(context, ChangeAdminActivity.class));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getAdminInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_admin;
    }

    @Override
    public String setAppTitle() {

        return "更换主管理员";
    }

    @Override
    public ChangeAdminPresenter createPresenter() {
        return new ChangeAdminPresenter();
    }

    @Override
    protected void init() {
        super.init();

        btnLogin.setBackType(BackType.INSIDE_MAIN);

        getValidcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the stored raw number, not the text shown in inputValidcode.
                getValidcode.getCode(mobile);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String account = inputTel.getText().toString().trim();
                String validcode = inputPassword.getText().toString().trim();
                String password = inputValidcode.getText().toString().trim();

                // The typed code and the filled phone field must both be non-empty. The request
                // still sends the stored mobile together with the code typed into inputPassword.
                if (!TextUtils.isEmpty(validcode) && !TextUtils.isEmpty(password)) {

                    getPresenter().checkCode(mobile, validcode);
                }
            }
        });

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
        // Name and number come from the server and are shown read-only. Only inputPassword stays
        // editable.
        inputTel.setEnabled(false);
        inputValidcode.setEnabled(false);
    }

    /**
     * Recomputes the button state after any edit to the three fields. setText in setInfo also
     * fires the watcher, but filling in name and number cannot enable the button until a code has
     * been typed.
     */
    private void getButtonEnable(){

        String tel = inputTel.getText().toString().trim();
        String password = inputPassword.getText().toString().trim();
        String code = inputValidcode.getText().toString().trim();
        btnLogin.setEnabled(isEnableButton(tel, password, code));
    }

    /**
     * True only when none of the three strings is empty. Callers trim first, so whitespace-only
     * input counts as empty.
     */
    private boolean isEnableButton(String tel , String password , String code){
        return  !TextUtils.isEmpty(tel) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(code);

    }


    @Override
    public void setInfo(HttpContacts httpContacts) {

        // A null contact leaves the fields and the stored mobile unchanged.
        if (httpContacts == null) return;

        String name = httpContacts.getFullname();
        String mobile = httpContacts.getMobile();

        this.mobile = mobile;

        inputTel.setText(name);
        inputValidcode.setText(Pub.getPhoneNum(mobile));
    }

    @Override
    public void checkCodeSuccess() {


        // Opens the save screen without extras and does not finish this one, so this screen stays
        // in the back stack.
        ChangeAdminSaveActivity.show(getContext());
    }
}
