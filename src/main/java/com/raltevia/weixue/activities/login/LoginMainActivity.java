/*
 * Serves as the launch screen and decides where the app starts. init stores the host address on
 * the session account and reads a private preference. On the first run it clears that preference,
 * shows four welcome pages and registers the device; on later runs it goes straight to
 * checkVersion, which startbutton also calls. checkVersion asks the server for the latest version,
 * may show an update dialog, and calls login() whether or not an update is offered. login posts
 * SplashHandler, which opens LoginActivity or, when a password is saved and the network is up,
 * signs in silently and routes by the user's registration step.
 */
package com.raltevia.weixue.activities.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.raltazo.net.ApiResponse;
import com.raltazo.core.DefaultApiResponse;
import com.raltazo.net.ResponseListener;
import com.raltazo.net.manager.RequestManager;
import com.raltazo.net.request.ApiRequest;
import com.raltazo.core.session.SessionManager;
import com.raltazo.core.prefs.PreferenceStore;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.HeaderPagerAdapter;
import com.raltevia.weixue.activities.HomeActivity;
import com.raltevia.weixue.activities.NewTagsActivity;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.activities.personal.MeEditNewActivity;
import com.raltevia.weixue.entity.User;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.DownLoadServiceUtil;
import com.raltevia.weixue.service.LoginService;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.NetworkUtils;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Map;

public class LoginMainActivity extends BaseActivity {

	ApiResponse<User> baseData = new DefaultApiResponse<User>();
	/**
	 * Kept as a field so onDestroy can clear the welcome pages' backgrounds; it stays empty when
	 * the welcome pages are not shown.
	 */
	final ArrayList<View> views = new ArrayList<View>();

	private ViewPager mViewPager;
	private static final String INITIALIZED="initialized";
	private AlertDialog dialog;
	private ProgressDialog progressDialog;
	private LinearLayout parentView;
	private LoginService service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before any content is set, so it runs before
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		init();

	}

	private void init() {
		SessionManager.getInstance().getAccount().saveAddress(ShareTypeConstants.hostUrl);
		service=new LoginService(this);
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		// The default is true, so an absent key means the app has never been started; the else
		// branch then writes false so this happens only once.
		boolean isnotInitialized = preferences.getBoolean(INITIALIZED, true);
		if (!isnotInitialized) {
			checkVersion();
		} else {
			// first launch: show the welcome pages and register the device
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(INITIALIZED, false);
			editor.commit();
			setWelcome();
			String device;
			try {
				// The "" prefix turns a null device id into the text "null". If the telephony
				// permission is missing, SecurityException is caught and an empty id is sent
				// instead.
				device = "" + ((TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			} catch (SecurityException e) {
				device = "";
			}
			service.regApp(this, device, "I");
		}
	}

	private void setWelcome() {
		mViewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
		parentView = (LinearLayout) findViewById(R.id.login_main_bg_ll);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view1 = layoutInflater.inflate(R.layout.welcome_1, null);
		View view2 = layoutInflater.inflate(R.layout.welcome_2, null);
		View view3 = layoutInflater.inflate(R.layout.welcome_3, null);
		View view4 = layoutInflater.inflate(R.layout.welcome_4, null);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		// The adapter takes one title per page, so this list must stay the same length as views.
		final ArrayList<String> titles = new ArrayList<String>();
		titles.add("tab1");
		titles.add("tab2");
		titles.add("tab3");
		titles.add("tab4");
		HeaderPagerAdapter headerPagerAdapter = new HeaderPagerAdapter(views,
				titles);
		mViewPager.setAdapter(headerPagerAdapter);
	}

	public void startbutton(View v) {
		checkVersion();
	}

	private void login() {
		// A zero delay still defers SplashHandler to a later pass of this thread's message loop,
		// after the current callback has returned.
		new Handler().postDelayed(new SplashHandler(), 0);
	}

	public void checkVersion() {
		service.getUpdata(this, new ResponseListener() {

			@Override
			public ApiResponse getData(String capacity) {
				return null;
			}

			@Override
			public void doResult(ApiRequest requestAdapter) {
				// Results are read by position: index 0 holds the status compared with the string
				// "200", and index 2 holds the map with version, require_update, remark and url.
				Object errorCode = requestAdapter.getResults()[0];
				if ("200".equals(errorCode)) {
					@SuppressWarnings("unchecked")
					Map<String, Object> result = (Map<String, Object>) requestAdapter.getResults()[2];
					String version = result.get("version").toString();
					Object requireUpdate = result.get("require_update");
					// a newer version exists on the server
					if (StringUtils.compareVersions(getAppVersion(getPackageName()), version) < 0) {
						String remark = result.get("remark").toString();
						final String url = result.get("url").toString();
						AlertDialog dialog2 = DialogUtils.createConfirmDialog(
								LoginMainActivity.this, remark,
								new DialogUtils.ConfirmCallback() {

									@Override
									public void confirm(boolean positive) {
										if (positive) {
											DownLoadServiceUtil.downloadFile(
											LoginMainActivity.this, url, true);
											// The download is started and login proceeds at once,
											// without waiting for the download to finish.
											login();
										} else {
											login();
										}
									}
								});
						// showDialog gets true only when require_update is present and equals "1";
						// a missing key is treated like any other value.
						if (requireUpdate != null && StringUtils.isEqual("1", requireUpdate.toString())) {
							DialogUtils.showDialog(dialog2, true);
						} else {
							DialogUtils.showDialog(dialog2, false);
						}
					} else {
						login();
					}
				} else {
					ToastUtils.show(LoginMainActivity.this,
							getString(R.string.network_cannot_available));
					login();
				}
			}
		});
	}

	class SplashHandler implements Runnable {
		@Override
		public void run() {
			// Without the saved-password flag there are no credentials to reuse, so the user goes
			// to the manual login screen.
			if (!PreferenceStore.getInstance(WXApplication.instance).getBoolean(
					"isSavePassWord", false)) {
				startActivity(LoginActivity.class);
				finish();
			} else {
				if (NetworkUtils.isNetworkAvailable(LoginMainActivity.this)) {
					String uname = SessionManager.getInstance().getAccount()
							.getUname();
					String pwd = SessionManager.getInstance().getAccount().getPwd();
					SessionManager.getInstance().getAccount()
							.getAddress();
					// The progress dialog is turned off so the silent sign-in runs without showing
					// one.
					service.setShowProgressDialog(false);
					service.login(LoginMainActivity.this, uname, pwd, new AbsService.ServiceCallback() {
						@Override
						public void callback(Object... params) {
							if((Boolean)params[0]){
								// continue at the registration step the user has reached
								switch (UserManager.getUser().getReg_stept()) {
								case 0:
								default:
									startActivity(HomeActivity.class);
									break;
								case 1:
									Intent intent=new Intent(LoginMainActivity.this,LoginBindingPhoneActivity.class);
									intent.putExtra(LoginBindingPhoneActivity.SETINFO, true);
									startActivity(intent);
									break;
								case 2:
									startActivity(MeEditNewActivity.class);
									break;
								case 3:
									startActivity(NewTagsActivity.class);
									break;
								}
							}else{
								startActivity(LoginActivity.class);
							}
							// The launch screen finishes after any outcome, so Back cannot return
							// to it.
							finish();
						}
					});
				} else {
					Toast.makeText(LoginMainActivity.this, R.string.network_cannot_available, Toast.LENGTH_SHORT).show();
					startActivity(LoginActivity.class);
					finish();
				}

			}
		};
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean bool = false;
		// If Back is pressed while the login progress dialog is showing, the requests tagged with
		// this class name are cancelled. It then returns false without calling super, so the key
		// goes no further.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& setProgressDialog(dialog).setMessage("登陆中...").getDialog().isShowing()) {

			// cancel the requests started by this screen
			RequestManager.getInstance().cancelRequests(getClass().getName());
			return bool;
		}
		bool = super.onKeyUp(keyCode, event);
		return bool;
	}

	@Override
	protected void onDestroy() {
		LogUtil.log("info", "LoginMainActivity========onDestroy");
		super.onDestroy();
		// parentView is only looked up on the first run and is null otherwise; views is empty then
		// too, so both clean-ups skip safely. System.gc only requests a collection.
		if(parentView!=null){
			parentView.setBackgroundResource(0);
		}
		for (int i = 0; i < views.size(); i++) {
			views.get(i).setBackgroundResource(0);
		}
		parentView=null;
		System.gc();
	}
}
