/*
 * Handles password recovery in two modes: a phone form (number, SMS code, new password) and a web
 * page for e-mail recovery, loaded from the host URL plus a fixed path. The reset button starts
 * disabled, and onTextInput enables it only when all three fields are filled and the number passes
 * the field's check. A click re-validates through checkInput, which caches trimmed values, then
 * calls LoginService.resetPasswordByPhone. The screen closes only when the callback's first
 * parameter is true. Tapping the e-mail link sets isEmailGet and swaps the visible layouts, and
 * Back undoes that swap before it will close the screen.
 */
package com.raltevia.weixue.activities.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.EdittextWithNum;
import com.raltevia.weixue.definedview.WXGetCodeButton;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;

@InjectedActivity
@ContentLayout(value = R.layout.login_getback_password_layout)
public class LoginGetBackPasswordActivity extends BaseActivity implements EdittextWithNum.TextChangedProxy {
	@ViewInject(value = R.id.webview)
	private WebView webView;
	@ViewInject(value = R.id.registration_to_email)
	private LinearLayout toEmailRegist;
	@ViewInject(value = R.id.registration_phone_password)
	private EdittextWithNum phonePassword;
	@ViewInject(value = R.id.registration_phone_phone)
	private EdittextWithNum phonePhone;
	@ViewInject(value = R.id.registration_phone_code)
	private EdittextWithNum phoneCode;
	@ViewInject(value = R.id.registration_phone_code_btn)
	private WXGetCodeButton phoneCodeBtn;
	@ViewInject(value = R.id.reset_password)
	private Button resetBtn;
	@ViewInject(value = R.id.phone_getback_ll)
	private LinearLayout phoneGet;
	@ViewInject(value = R.id.email_getback_ll)
	private RelativeLayout emailGet;
	/**
	 * Built once in setData by appending the path to the host URL; it is never cleared, so the
	 * same instance should not build the address twice.
	 */
	private StringBuffer sb = new StringBuffer();
	private LoginService mLoginService;
	private String url = "/msa/forgot.php";
	private boolean isEmailGet;
	private String mPhone, mPassword, mCode;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
	}
	private void init() {
		TitleBarUtils.setBackEnabled(this,true);
		TitleBarUtils.setTitle(this, "找回密码");
		// Stays disabled until onTextInput sees a complete, well-formed set of fields.
		resetBtn.setEnabled(false);
		// The WebView's clients and JavaScript bridge are installed here, before setData calls
		// loadUrl, so the first page already sees them.
		initWebview();
		setData();
		initData();
		initListener();
	}
	private void initData() {
		mLoginService = new LoginService(this);
	}
	private void initListener() {
		phonePhone.setListener(this);
		phonePassword.setListener(this);
		phoneCode.setListener(this);
		resetBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkInput(true)){
					mLoginService.resetPasswordByPhone(LoginGetBackPasswordActivity.this, mPhone, mCode, mPassword, new AbsService.ServiceCallback() {
						
						@Override
						public void callback(Object... params) {
							// The first callback parameter is cast to Boolean; on false the user
							// stays on the form and can retry.
							boolean success=(Boolean)params[0];
							if(success){
								onBackLa();
							}
						}
					});
				}
			}
		});
		// switch to the e-mail recovery page
		toEmailRegist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isEmailGet=true;
				// The link hides itself too, so the e-mail page cannot be entered twice; onKeyUp
				// restores all three views.
				toEmailRegist.setVisibility(View.GONE);
				phoneGet.setVisibility(View.GONE);
				emailGet.setVisibility(View.VISIBLE);
			}
		});
		phoneCodeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (phonePhone.getPhoneOrEmailResult()) {
					// This type differs from the binding screen's "u"; the button sends it along
					// with the unvalidated-but-format-checked number.
					phoneCodeBtn.setType("c");
					phoneCodeBtn.sendSmsCode(phonePhone.getText().toString());
				} else {
					ToastUtils.showTip(LoginGetBackPasswordActivity.this, "请输入正确的手机号！");
				}
			}
		});
	}
	private void initWebview() {
		WebSettings wset = webView.getSettings();
		wset.setBuiltInZoomControls(false);
		wset.setJavaScriptEnabled(true);
		wset.setCacheMode(WebSettings.LOAD_NO_CACHE);
		wset.setDefaultTextEncodingName("UTF-8");

		webView.setWebViewClient(new WebViewClient() {

			// Every link the page follows is loaded in this same WebView, and returning true tells
			// WebView the app has handled the navigation.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		// lets the page return to the login screen
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void reLogin() {
				onBackLa();
			}
		}, "forget");

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
	}
	private void setData() {
		sb.append(ShareTypeConstants.hostUrl)
				.append(url);
		webView.loadUrl(sb.toString());
	}
    /**
     * Order is: empty number, empty password, empty code, number format, then password rule. Only
     * the first failure is reported, and the trimmed values stay in the fields used by the reset
     * request.
     */
    private boolean checkInput(boolean showToast){
        mPhone=phonePhone.getText().toString().trim();
        mPassword=phonePassword.getText().toString().trim();
        mCode=phoneCode.getText().toString().trim();
        if(StringUtils.isEmpty(mPhone)){
        	if(showToast)ToastUtils.showTip(this, "请输入手机号码！");
            return false;
        }else if(StringUtils.isEmpty(mPassword)){
        	if(showToast)ToastUtils.showTip(this, "请输入密码！");
            return false;
        }else if(StringUtils.isEmpty(mCode)){
        	if(showToast)ToastUtils.showTip(this, "请输入验证码！");
            return false;
        }else if(!phonePhone.getPhoneOrEmailResult()){
        	if(showToast)ToastUtils.showTip(this, "你输入的手机号码有误！");
            return false;
        }else if(!StringUtils.isValidPassword(mPassword)){
        	Toast.makeText(this, "密码长度需要6-13位，必须包含一个字母!", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// In e-mail mode Back is consumed by returning true and only switches back to the phone
		// form. Otherwise the activity finishes with a slide animation and the event is still
		// passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back from the e-mail page returns to the phone page
			if(isEmailGet){
				isEmailGet=false;
				phoneGet.setVisibility(View.VISIBLE);
				emailGet.setVisibility(View.GONE);
				toEmailRegist.setVisibility(View.VISIBLE);
				return true;
			}
			this.finish();
			this.overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_out_right);
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onTextInput(boolean input) {
		// Mirrors checkInput's emptiness and format rules without messages, so the button is
		// enabled only when a click could pass all checks except the password rule.
		if(!"".equals(phonePhone.getText().toString().trim())){
			if(phonePhone.getPhoneOrEmailResult()&&
					!"".equals(phonePassword.getText().toString().trim())&&
					!"".equals(phoneCode.getText().toString().trim())){
				resetBtn.setEnabled(true);
			}else{
				resetBtn.setEnabled(false);
			}
		}else{
			resetBtn.setEnabled(false);
		}
	}
}
