/*
 * Lets the user enter a phone number and SMS code to bind or replace the account's phone number,
 * then decides where to go next. init reads two intent flags, isReSet and SETINFO, which set the
 * button label, whether Back is enabled, and the destination after a successful submit.
 * Text-change callbacks from both input fields keep the submit button enabled only while the
 * number passes the field's phone check and a code is present. A click re-checks the input, caches
 * the trimmed values and sends them to LoginService.reSetPhoneNumber. The callback then stores the
 * number on the current user and either returns it to the caller or opens the next screen.
 */
package com.raltevia.weixue.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.personal.MeEditNewActivity;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.WXGetCodeButton;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

@InjectedActivity
@ContentLayout(value = R.layout.login_binding_phone_layout)
public class LoginBindingPhoneActivity extends BaseActivity implements View.OnClickListener, EdittextWithNum.TextChangedProxy {

	@ViewInject(value = R.id.registration_phone_phone)
	private EdittextWithNum phonePhone;
	@ViewInject(value = R.id.registration_phone_code)
	private EdittextWithNum phoneCode;
	@ViewInject(value = R.id.registration_submit)
	private Button submitBtn;
	@ViewInject(value = R.id.registration_phone_code_btn)
	private WXGetCodeButton phoneCodeBtn;
	private LoginService service;
	private boolean isReSet = false;
	private String mPhonePhone, mPhoneCode;
	private boolean setInfor=false;
	public static final String SETINFO="setInfor";
	@Override
	protected void onCreate(Bundle saveInstaceState) {
		super.onCreate(saveInstaceState);
		init();
	}

	private void init() {
		setListeners();
		service=new LoginService(this);
		// The flag is read under a literal key, while the second flag uses the public SETINFO
		// constant so that callers such as LoginMainActivity can share it.
		isReSet=getIntent().getBooleanExtra("isReSet", false);
		setInfor=getIntent().getBooleanExtra(SETINFO, false);
		// title is inherited from BaseActivity; when it is empty, the fixed default title is used
		// instead.
		if(StringUtils.isEmpty(title)){
			TitleBarUtils.setTitle(this, "绑定手机");
		}else{
			TitleBarUtils.setTitle(this, title);
		}
		if(isReSet){
			submitBtn.setText("确定");
			TitleBarUtils.setBackEnabled(this,true);
		}else{
			submitBtn.setText("开启微学之旅");
			TitleBarUtils.setBackEnabled(this,false);
		}
		// This check runs after the isReSet branch, so its label wins in both cases; the
		// back-button state from that branch is kept.
		if(setInfor){
			submitBtn.setText("下一步");
		}
	}

	private void setListeners() {
		phonePhone.setListener(this);
		phoneCode.setListener(this);
		phoneCodeBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
	}

	/**
	 * Checks run in a fixed order (empty number, empty code, then number format), and only the
	 * first failure is reported. As a side effect it fills mPhonePhone and mPhoneCode, which
	 * submit reads, so it must run and return true before submit is called.
	 */
	private boolean checkInput(boolean showToast) {
		mPhonePhone = phonePhone.getText().toString().trim();
		mPhoneCode = phoneCode.getText().toString().trim();
		if (StringUtils.isEmpty(mPhonePhone)) {
			if(showToast) ToastUtils.showTip(this, "请输入手机号码！");
			return false;
		} else if (StringUtils.isEmpty(mPhoneCode)) {
			if(showToast) ToastUtils.showTip(this, "请输入验证码！");
			return false;
		} else if (!phonePhone.getPhoneOrEmailResult()) {
			if(showToast) ToastUtils.showTip(this, "你输入的手机号码有误！");
			return false;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registration_phone_code_btn:
			if (phonePhone.getPhoneOrEmailResult()) {
				// The type is set before every send; the password recovery screen passes "c" to
				// the same button instead.
				phoneCodeBtn.setType("u");
				phoneCodeBtn.sendSmsCode(phonePhone.getText().toString());
			} else {
				ToastUtils.showTip(this, "请输入正确的手机号！");
			}
			break;
		case R.id.registration_submit:
			if(checkInput(true)){
				submit();
			}
			break;
		default:
			break;
		}
	}

	private void submit() {
		service.reSetPhoneNumber(this, mPhonePhone, mPhoneCode, new AbsService.ServiceCallback() {
			
			@Override
			public void callback(Object... params) {
				// There are three outcomes. isReSet without setInfor hands the number back as
				// RESULT_OK with extra "newPhoneNumber" and closes. setInfor, whatever isReSet is,
				// opens MeEditNewActivity. Otherwise HomeActivity opens.
				if(isReSet&&!setInfor){
					UserManager.getUser().setPhone(mPhonePhone);
					Intent intent=new Intent();
					intent.putExtra("newPhoneNumber", mPhonePhone);
					setResult(RESULT_OK, intent);
					onBackLa();
				}else {
					if(setInfor){
						UserManager.getUser().setPhone(mPhonePhone);
						Intent intent=new Intent(LoginBindingPhoneActivity.this,MeEditNewActivity.class);
						startActivity(intent);
					}else{
						UserManager.getUser().setPhone(mPhonePhone);
						Intent intent=new Intent(LoginBindingPhoneActivity.this,HomeActivity.class);
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	public void onTextInput(boolean input) {
		// The boolean argument is not used; enabled state is recomputed from both fields on each
		// change, so typing in either field re-evaluates the same rule.
		if (!TextUtils.isEmpty(phonePhone.getText().toString().trim())) {
			if (phonePhone.getPhoneOrEmailResult()
					&& !TextUtils.isEmpty(phoneCode.getText().toString().trim())) {
				submitBtn.setEnabled(true);
			} else {
				submitBtn.setEnabled(false);
			}
		} else {
			submitBtn.setEnabled(false);
		}
	}
}
