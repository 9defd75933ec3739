/*
 * Shows a fixed screen titled as a user account mismatch, built on the shared base activity with
 * its own layout and no data.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import android.content.Context;
import android.content.Intent;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

public class PCLoginDisaccoundActivity extends WxActivtiy<Object, PCLoginDisaccoundView, PCLoginDisaccoundPresenter> {

	/**
	 * Opens the screen with an intent carrying no extras.
	 */
	public static void show(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, PCLoginDisaccoundActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_p_c_login_disaccound;
	}

	@Override
	public String setAppTitle() {
		return "用户账号不匹配";
	}
}
