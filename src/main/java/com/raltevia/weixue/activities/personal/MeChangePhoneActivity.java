/*
 * Changes the account's phone number. The user types a new number and an SMS code; the code button
 * checks the number's format and sends to it with type "u". The reset button compares the typed
 * number with the one on the account and, if they differ, calls LoginService.reSetPhoneNumber. On
 * success, the cached user's phone is updated, RESULT_OK is set and onBackLa is called. The reset
 * button is enabled only while both fields are non-blank.
 */
package com.raltevia.weixue.activities.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.UserManager;

@InjectedActivity
@ContentLayout(value = R.layout.me_change_phone_layout)
public class MeChangePhoneActivity extends BaseActivity implements EdittextWithNum.TextChangedProxy {

	/** 新手机号 */
	@ViewInject(value = R.id.et_phone)
	private EdittextWithNum phoneEt;
	/** 获取验证码按钮 */
	@ViewInject(value = R.id.registration_phone_code_btn)
	private WXGetCodeButton phoneCodeBtn;
	/** 验证码 */
	@ViewInject(value = R.id.et_code)
	private EdittextWithNum codeEt;

	/** 重置手机号 */
	@ViewInject(value = R.id.reset_phone)
	private Button resetBtn;

	private LoginService mLoginService;

	private String mFormerPhone;
	private String mPhone;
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
	}

	private void initListener() {
		phoneEt.setListener(this);
		codeEt.setListener(this);

		resetBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The current number is read at click time, so it reflects any change made since
				// the screen opened.
				mFormerPhone = UserManager.getCurrentUser().getPhone();
				mPhone = phoneEt.getText().toString().trim();
				mCode = codeEt.getText().toString().trim();
				// Entering the current number only shows a toast. The new number's format is not
				// checked on this path, only its non-blankness through onTextInput.
				if (mPhone.equals(mFormerPhone)) {
					Toast.makeText(MeChangePhoneActivity.this, "您输入的是原手机号码", Toast.LENGTH_LONG).show();
				} else {
					mLoginService.reSetPhoneNumber(MeChangePhoneActivity.this, mPhone, mCode, new AbsService.ServiceCallback() {

						@Override
						public void callback(Object... object) {
							if ((Boolean) object[0]) {
								// The cached user is updated only after the server reports
								// success, so a failed change leaves it untouched.
								UserManager.getCurrentUser().setPhone(mPhone);
								// RESULT_OK lets a caller that started this screen for a result
								// know that the number changed.
								setResult(RESULT_OK);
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
				if (phoneEt.getPhoneOrEmailResult()) {
					phoneCodeBtn.setType("u");
					// The untrimmed text is sent for the code here, while the reset uses the
					// trimmed number.
					phoneCodeBtn.sendSmsCode(phoneEt.getText().toString());
				} else {
					ToastUtils.showToast(MeChangePhoneActivity.this, "请输入正确的手机号！");
				}
			}
		});
	}

	@Override
	public void onTextInput(boolean isInput) {
		if ("".equals(phoneEt.getText().toString().trim()) || "".equals(codeEt.getText().toString().trim())) {
			resetBtn.setEnabled(false);
		} else {
			resetBtn.setEnabled(true);
		}
	}

}
