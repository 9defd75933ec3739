/*
 * Shows the account settings menu, with one row for changing the password and one for changing the
 * phone number. Each row starts its screen with a "title" extra holding the title text.
 */
package com.raltevia.weixue.activities.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.OnClickInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

@InjectedActivity
@ContentLayout(value = R.layout.me_account_edit)
public class MeEditAccountActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViewSuper() {
		TitleBarUtils.setShowBack(this, true);
		TitleBarUtils.setTitle(this, "帐户设置");
	}

	/**
	 * The annotation binds both row IDs to this method; a new row needs its ID added both here and
	 * in the switch.
	 */
	@OnClickInject(value = { R.id.ll_change_password, R.id.ll_reset_phone })
	public void clickMethod(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll_change_password:
			intent.setClass(this, MeChangePasswordActivity.class);
			intent.putExtra("title", "修改密码");
			startActivity(intent);
			break;
		case R.id.ll_reset_phone:
			// The phone row opens MeVerifyPhoneActivity, not MeChangePhoneActivity directly.
			intent.setClass(this, MeVerifyPhoneActivity.class);
			intent.putExtra("title", "修改手机");
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
