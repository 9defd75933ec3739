/*
 * Lets the signed-in user set a new password with an SMS code sent to the phone number stored on
 * the account. initData reads that number from UserManager's current user, masks part of it and
 * shows it in a prompt with one range coloured blue. The code button always sends to that stored
 * number, and the reset button validates through checkInput before calling
 * LoginService.resetPasswordByPhone. The reset button is enabled only while both the password
 * field and the code field hold non-blank text.
 */
package com.raltevia.weixue.activities.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.WXGetCodeButton;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

@InjectedActivity
@ContentLayout(value = R.layout.me_change_password_layout)
public class MeChangePasswordActivity extends BaseActivity implements EdittextWithNum.TextChangedProxy {

	/** 手机号提示 */
	@ViewInject(value = R.id.tv_phone_prompt)
	private TextView phonePromptTv;

	/** 新密码 */
	@ViewInject(value = R.id.registration_phone_password)
	private EdittextWithNum phonePassword;

	/** 获取验证码按钮 */
	@ViewInject(value = R.id.registration_phone_code_btn)
	private WXGetCodeButton phoneCodeBtn;

	/** 验证码 */
	@ViewInject(value = R.id.registration_phone_code)
	private EdittextWithNum phoneCode;

	/** 重置密码 */
	@ViewInject(value = R.id.reset_password)
	private Button resetBtn;

	private LoginService mLoginService;

	private String mPhone;

	private String mPassword;

	private String mCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		TitleBarUtils.setShowBack(this, true);
		TitleBarUtils.setTitle(this, title);
		initData();
		initListener();
	}

	private void initData() {
		mLoginService = new LoginService(this);
		// A current user must exist when this screen opens; its phone number is read once here and
		// reused for every send and for the reset.
		mPhone = UserManager.getCurrentUser().getPhone();
		String str = StringUtils.maskRange(mPhone, 3, 7, "****");
		// Index 7 is where %s starts, after the seven-character lead-in "您的手机号是：". The range then
		// covers 11 characters, matching an 11-character masked number.
		phonePromptTv.setText(SpanUtils.colorRange(String.format(phontPrompt, str), 7, 18, Color.BLUE));
	}

	private void initListener() {
		phonePassword.setListener(this);
		phoneCode.setListener(this);

		resetBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// checkInput fills mPassword and mCode, which the reset call reads right after.
				if (checkInput(true)) {
					mLoginService.resetPasswordByPhone(MeChangePasswordActivity.this, mPhone, mCode, mPassword,
							new AbsService.ServiceCallback() {

								@Override
								public void callback(Object... object) {
									// The screen is left through onBackLa only when the service
									// reports success.
									if ((Boolean) object[0]) {
										onBackLa();
									}
								}
							});
				}
			}
		});

		phoneCodeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No format check is made here, because the number comes from the account and not
				// from user input; each send uses type "c".
				phoneCodeBtn.setType("c");
				phoneCodeBtn.sendSmsCode(mPhone);
			}
		});
	}

	/** 检验输入 */
	private boolean checkInput(boolean isHas) {

		mPassword = phonePassword.getText().toString().trim();
		mCode = phoneCode.getText().toString().trim();
		if (StringUtils.isEmpty(mPassword)) {
			if (isHas)
				ToastUtils.showToast(this, "请输入密码！");
			return false;
		}
		if (StringUtils.isEmpty(mCode)) {
			if (isHas)
				ToastUtils.showToast(this, "请输入验证码！");
			return false;
		}
		// The password rule checks the untrimmed text, while the emptiness test above checks the
		// trimmed text.
		if (!StringUtils.isValidPassword(phonePassword.getText().toString())) {
			Toast.makeText(this, "密码长度需要6-13位，必须包含一个字母!", Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/**
	 * %s receives the masked number; the colour range in initData depends on the length of the
	 * lead-in before it.
	 */
	String phontPrompt = "您的手机号是：%s，点击获取验证码，修改密码";

	@Override
	public void onTextInput(boolean isInput) {
		// Only blankness is tested here; password rules are left to checkInput at click time.
		if ("".equals(phonePassword.getText().toString().trim()) || "".equals(phoneCode.getText().toString().trim())) {
			resetBtn.setEnabled(false);
		} else {
			resetBtn.setEnabled(true);
		}
	}
}
