/*
 * Runs the settings screen: it shows the current user's avatar, nickname and cache size, and sends
 * every settings-row click through one onClick switch to a screen, dialog or action. Logout asks
 * the server to drop the push client id. Then, whether the request succeeds or fails, it destroys
 * the floating window, clears login state and returns to the login screen. The update row queries
 * the server and offers a download dialog only when it flags a newer version.
 */
package com.raltevia.weixue_rn.vp.user.mine.design;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.core.tools.AppTool;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.DataCleanMeanager;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.http.HttpPackage;
import com.raltevia.weixue_rn.model.httpmodel.HttpAppUpdate;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.PCLearnDialogFragment;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.user.UserLoginActivity;
import com.raltevia.weixue_rn.vp.user.mine.AboutWeiXueFragment;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.AccountAndSecurityFragment;
import com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.suggest.SuggestActivity;
import com.raltevia.weixue_rn.vp.user.mine.design.individualization.IndividualizationActivity;
import com.raltevia.weixue_rn.vp.user.mine.design.manage.ManageSdCardActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * 我的设置
 */
public class MyDesignFragment extends WxFragment<Object, MyDesignView, MyDesignPresenter> implements MyDesignView {

	@BindView(R.id.user_head)
	WxUserHeadView mUserHead;
	@BindView(R.id.user_name)
	WxTextView mUserName;
	/**
	 * Filled in onStart, so the size is recomputed each time the screen becomes visible again, for
	 * example after coming back from the storage management screen.
	 */
	@BindView(R.id.tv_size)
	TextView tvSize;

	@Override
	public void onStart() {
		super.onStart();
		String cacheSize = DataCleanMeanager.getAppCacheSize(getContext());
		tvSize.setText(cacheSize);
	}

	@OnClick({
			R.id.about_wx, R.id.account_and_security, R.id.design_user_message, R.id.exit, R.id.clear_memory, R.id.update_wx, R.id.pc_learn,
			R.id.interest_layout,R.id.ll_suggest,R.id.ll_individuation,R.id.ll_help_center
	})
	void onClick(View v) {
		// A second guard on top of the debouncing listener set in the binding, so fast repeat taps
		// are ignored.
		if (Pub.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
			case R.id.design_user_message:
				WxActivityUtil.goToDesignMessage(getHoldingActivity(), false);
				break;
			case R.id.account_and_security:
				ActivityChangeUtil.toNextActivity(getHoldingActivity(), AccountAndSecurityFragment.class);
				break;
			case R.id.about_wx:
				getFragmentManagerDelegate().addFragment(AboutWeiXueFragment.newInstance());
				break;
			case R.id.exit:
				// The push client id saved in shared preferences is sent to delGeTuiCid before
				// logging out.
				final String clientId = SpUtils.getString(getHoldingActivity(), "GETUI_CLIENT_ID");
				HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).delGeTuiCid(clientId)).subscriber(new BaseNetWorkObserver<HttpModel>() {
					@Override
					public void onComplete() {
						super.onComplete();
						// afterExit runs on both completion and error, so a failed request never
						// blocks logout.
						afterExit();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						afterExit();
					}

					@Override
					protected BaseView getAttachedView() {
						return null;
					}
				}).subscribe();
				break;
			case R.id.pc_learn:
				PCLearnDialogFragment.newInstance().show(getChildFragmentManager(), "PCLearnDialogFragment");
				break;
			case R.id.update_wx:
				appUpdateInfo();
				break;
			case R.id.clear_memory:
				ManageSdCardActivity.show(getContext());
				break;
			case R.id.interest_layout:
				WxActivityUtil.toInterestTagActivity(getContext(), 1);
				break;
			case R.id.ll_suggest:
				SuggestActivity.show(getContext());
				break;
			case R.id.ll_help_center:
				BaseWebViewActivity.showHelpCenter(getContext());
				break;
			case R.id.ll_individuation:
				IndividualizationActivity.show(getContext());
				break;
			default:
				break;

		}
	}

	/**
	 * Order matters here: the floating window is destroyed and Config.logout() runs before the
	 * login screen starts and the hosting activity finishes. The null checks cover a network
	 * callback that arrives after the fragment has left its activity.
	 */
	protected void afterExit() {
		if (null != FloatManager.getInstance().getBaseFloat()) {
			FloatManager.getInstance().getBaseFloat().destroy();
		}
		ToastTool.showShortToast(getContext(), "退出登录");
		Config.logout();
		if (getContext() != null) {
			ActivityChangeUtil.toNextActivity(getContext(), UserLoginActivity.class);
		}
		if (getHoldingActivity() != null) {
			getHoldingActivity().finish();
		}
	}

	@Override
	protected void init() {
		super.init();
		// When no customer is cached, nothing is filled and the layout defaults stay.
		User mCustomer = Config.getCurrCustomer();
		if (mCustomer != null) {
			// The head view takes an HttpContacts, so the user's avatar and nickname are copied
			// into one.
			HttpContacts mContact = new HttpContacts();
			mContact.setAvatar(mCustomer.getAvatar());
			mContact.setFullname(mCustomer.getNickname());
			mUserHead.show(mContact);
			mUserName.setText(mCustomer.getNickname());
		}

	}

	@Override
	public MyDesignPresenter createPresenter() {
		return new MyDesignPresenter();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_my_design;
	}

	@Override
	public String setAppTitle() {
		return "设置";
	}

	private void appUpdateInfo() {
		HttpPackage.newInstance(RetrofitClient.createApi(ApiService.class).getAppUpdate()).subscriber(new BaseNetWorkObserver<HttpModel<HttpAppUpdate>>() {


			@Override
			protected BaseView getAttachedView() {
				return null;
			}

			@Override
			public void onSuccess(HttpModel<HttpAppUpdate> appVersionHttpModel) {
				final HttpAppUpdate httpAppUpdate = appVersionHttpModel.getData();
				int versionCode = AppTool.getVersionCode(getActivity());// 得到当前应用的版本号码
				// Stops unless the server sent data, flagged is_update, and sent a version code
				// above the installed one. With the installed version at 12, a server value of
				// "15" shows the dialog, while "12" returns here.
				if (httpAppUpdate == null || !BoolEnum.isTrue(httpAppUpdate.getIs_update()) || versionCode >= Pub.getInt(httpAppUpdate.getVersion_code())) {
					return;
				}

				final DialogModel model = new DialogModel(httpAppUpdate.getContent());
				model.setTitle("更新提示").setSureText("更新");
				// Optional updates get a cancel button. Forced updates get none and the dialog
				// cannot be cancelled.
				if (!BoolEnum.isTrue(httpAppUpdate.getIs_force_update())) {
					model.setCancelText("暂不更新");
				} else {
					model.setCancelable(false);
				}
				final AlertDialog alertDialog = DialogUtils.showDialog(getActivity(), model);
				// The positive button's listener is replaced after the dialog is shown, so a tap
				// starts the download and then dismisses the dialog explicitly.
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						DownloadManager manager = DownloadManager.getInstance(getContext());
						// Downloads the APK from the server-given URL under a fixed file name,
						// with the app logo as the notification icon.
						manager.setApkName("weixue.apk").setApkUrl(httpAppUpdate.getDownload_url()).setSmallIcon(R.mipmap.logo).download();
						alertDialog.dismiss();
					}
				});
			}

		}).subscribe();
	}
}
