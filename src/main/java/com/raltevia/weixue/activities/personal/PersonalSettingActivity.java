/*
 * Settings screen that links to the about, profile and account pages, logs out after confirmation,
 * and keeps two switches in step with stored state. The push switch mirrors the current user's
 * push_msg flag and changes it through a server call, while the sound switch reads and writes a
 * local "soundable" preference. initView must run before setListener because it builds the service
 * that the push handler calls and sets the initial switch states.
 */
package com.raltevia.weixue.activities.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.raltazo.core.prefs.PreferenceStore;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.StringInject;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.AboutWXActivity;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.definedview.SwitchButton;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.personal.PersonalHomPageService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DialogUtils;

@InjectedActivity
@ContentLayout(value = R.layout.personal_setting)
public class PersonalSettingActivity extends BaseActivity {

	@StringInject(value = R.string.exit)
	private String exitPrompt;


	@ViewInject(value = R.id.personal_setting_about)
	private LinearLayout toAboutLL;

	@ViewInject(value = R.id.personal_setting_out)
	private LinearLayout logoutLL;

	@ViewInject(value = R.id.school_mate_setting_bt1)
	private SwitchButton getUnreadSB;

	@ViewInject(value = R.id.school_mate_setting_bt2)
	private SwitchButton soundableSB;

	@ViewInject(value = R.id.ll_personal_setting_account)
	private LinearLayout personalAccountLL;

	@ViewInject(value = R.id.personal_setting_info)
	private LinearLayout personalInfoLL;

	private PersonalHomPageService mPersonalHomPageService;

	/**
	 * Shared between the push click handler and its callback; it carries the value written into
	 * push_msg once the save succeeds.
	 */
	boolean isChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		setListener();

	}

	private void setListener() {
		// 关于页面
		toAboutLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(AboutWXActivity.class);
			}
		});
		// 退出
		logoutLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogUtils.ConfirmCallback callback = new DialogUtils.ConfirmCallback() {
					@Override
					public void confirm(boolean confirm) {
						// On confirm the application returns to login, and the home screen,
						// reached through its static instance, is finished as well.
						if (confirm) {
							((WXApplication) getApplication()).exitToLogin(PersonalSettingActivity.this);
							HomeActivity.getInstance().finish();
						}
					}
				};
				DialogUtils.showConfirmDialog(PersonalSettingActivity.this, getString(R.string.btn_exit), getString(R.string.exit), callback);
			}
		});
		//推送消息是否接收
		getUnreadSB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the switch by hand and blocks clicks until the save answers, so a second
				// tap cannot start another request before this one returns.
				getUnreadSB.setChecked(!getUnreadSB.isChecked());
				getUnreadSB.setClickable(false);
				String status = "";
				// Status and flag follow the inverse of the new state. A switch that was on is now
				// off, giving status "1" and isChecked true; one that was off is now on, giving
				// "0" and false.
				if (!getUnreadSB.isChecked()) {
					status = "1";
					isChecked = true;
				} else {
					status = "0";
					isChecked = false;
				}
				mPersonalHomPageService.saveUserPushMsg(PersonalSettingActivity.this, status, new AbsService.ServiceCallback() {
					@Override
					public void callback(Object... results) {
						// Clicks are re-enabled whether or not the save worked, and results[0] is
						// read as a Boolean. Only on true is the user's flag updated and the
						// switch re-synced from it through setUnreadState.
						getUnreadSB.setClickable(true);
						if ((Boolean) results[0]) {
							UserManager.getCurrentUser().setPush_msg(isChecked);
							setUnreadState();
						}
					}
				});
			}
		});

		// The parameter isChecked shadows the field; this handler only writes the "soundable"
		// preference and never touches push state.
		soundableSB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					PreferenceStore.getInstance(PersonalSettingActivity.this).putBoolean("soundable", true);
				} else {
					PreferenceStore.getInstance(PersonalSettingActivity.this).putBoolean("soundable", false);
				}
			}
		});

		personalInfoLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(MeEditActivity.class);
			}
		});

		personalAccountLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(MeEditAccountActivity.class);
			}
		});
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		TitleBarUtils.showBackButton(this, true);
		TitleBarUtils.setTitle(this, "设置");
		mPersonalHomPageService = new PersonalHomPageService(this);
		setUnreadState();

		// 是否播放声音
		if (PreferenceStore.getInstance(this).getBoolean("soundable", true)) {
			soundableSB.setChecked(true);
		} else {
			soundableSB.setChecked(false);
		}
	}


	private void setUnreadState() {
		// Sets the push switch to match the current user's push_msg flag.
		if (UserManager.getCurrentUser().getPush_msg()) {
			getUnreadSB.setChecked(true);
		} else {
			getUnreadSB.setChecked(false);
		}
	}

}
