/*
 * Checks that the signed-in user still has access to their stored phone number before letting them
 * change it. The number comes from UserManager, is shown masked in a highlighted prompt, and an
 * SMS code is requested for it through WXGetCodeButton. The reset button stays disabled until a
 * code is typed. A successful LoginService.verifyPhone check opens MeChangePhoneActivity for a
 * result, and this screen closes when that result is RESULT_OK.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.WXGetCodeButton;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.me_verify_phone_layout)
public class MeVerifyPhoneActivity extends BaseActivity implements EdittextWithNum.TextChangedProxy {

    @ViewInject(value = R.id.reset_password)
    private Button resetBtn;
    @ViewInject(value = R.id.registration_phone_code)
    private EdittextWithNum phoneCode;
    @ViewInject(value = R.id.tv_phone_prompt)
    private TextView phonePromptTv;

    @ViewInject(value = R.id.registration_phone_code_btn)
    private WXGetCodeButton phoneCodeBtn;

    /**
     * Request code used to match the change-phone result in onActivityResult.
     */
    int REQUEST_CODE_CHANGE_PHONE = 1;

    private LoginService mLoginService;

    private String mPhone;
    private String mCode;

    /**
     * The %s is filled with the masked phone number.
     */
    String phontPrompt = "您的手机号是：%s，点击获取验证码";
    private StringBuffer sb = new StringBuffer();
    private String url = "/msa/forgot.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        //status bar
        TitleBarUtils.setStatusBar(this, true);

        //title
        TitleBarUtils.setTitle(this, title);

        initData();
        initListener();
    }

    /**
     * Must run before initListener's handlers fire, because they send mPhone.
     */
    private void initData() {
        mLoginService = new LoginService(this);
        mPhone = UserManager.getInstance().getPhone();
        // Hides the characters from index 3 up to 7 behind the given mask.
        String maskedPhone = StringUtils.maskString(mPhone, 3, 7, "****");

        // The lead-in 您的手机号是： is seven characters, so the colored span starts on the phone number
        // at index 7 and runs to index 18, covering 11 characters of the masked number.
        phonePromptTv.setText(SpanUtils.setColorSpan(String.format(phontPrompt, maskedPhone)
                , 7, 18, Color.BLUE));

    }


    private void initListener() {
        phoneCode.setListener(this);
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCode = phoneCode.getText().toString().trim();
                // The typed code is sent trimmed; on a false result nothing happens here and the
                // user stays on this screen.
                mLoginService.verifyPhone(MeVerifyPhoneActivity.this, mPhone, mCode, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... objs) {
                        boolean isSuccess = (boolean) objs[0];
                        if (isSuccess) {
                            Intent intent = new Intent(MeVerifyPhoneActivity.this, MeChangePhoneActivity.class);
                            intent.putExtra("title", "修改手机");
                            // Started for a result so onActivityResult can close this screen once
                            // the change goes through.
                            startActivityForResult(intent, REQUEST_CODE_CHANGE_PHONE);
                        }
                    }
                });
            }
        });
        phoneCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneCodeBtn.setType("e");
                phoneCodeBtn.sendSmsCode(mPhone);

            }
        });
    }

    @Override
    public void onTextInput(boolean isInput) {
        String phone = phoneCode.getText().toString().trim();
        // Only the trimmed text decides, not the isInput flag, so a field holding only spaces
        // keeps the button disabled.
        if (!"".equals(phone)) {
            resetBtn.setEnabled(true);
        } else {
            resetBtn.setEnabled(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only after the phone change succeeded.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CODE_CHANGE_PHONE) {
            onBackLa();
        }
    }
}
