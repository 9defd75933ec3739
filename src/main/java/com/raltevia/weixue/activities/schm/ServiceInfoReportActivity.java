/*
 * Lets the user report a service. onCreate takes the service id from the intent, using "" when it
 * is missing, and initView sets up a title bar whose right-hand button checks the typed reason and
 * sends it with reportService.
 */
package com.raltevia.weixue.activities.schm;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

/**
 * 举报服务
 */
@InjectedActivity
@ContentLayout(R.layout.service_info_report_activity)
public class ServiceInfoReportActivity extends BaseActivity {
	/**
	 * Same key string that ServiceInfoActivity uses when it opens this screen.
	 */
	public static final String KEY_SERVICE_ID = "SERVICE_ID";
	private ServiceApi mServiceApi;
	private String mServiceId;
	@ViewInject(R.id.service_info_inputtext)
	public EditText mReportServiceReason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mServiceId = getIntent().getStringExtra(KEY_SERVICE_ID);
		if (mServiceId == null) {
			mServiceId = "";
		}
		mServiceApi = new ServiceApi(this);
		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		TitleBarUtils.setTitle(this, "举报");
		TitleBarUtils.setStatusBarLight(this, true);
		TitleBarUtils.setRightText("确定", this, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text shows a toast and sends no request.
				if (StringUtils.isEmpty(mReportServiceReason.getText().toString())) {
					ToastUtils.show(ServiceInfoReportActivity.this, "举报内容为空");
				} else
					mServiceApi.reportService(mServiceId, mReportServiceReason.getText().toString(), new SplitSimpleServiceCallback<Boolean>() {
						@Override
						public void callOnUiThread(Boolean data) {
							// On success the field is cleared and the screen goes back; null or
							// false shows a failure toast and keeps the text so the user can
							// resubmit.
							if (data != null && data) {
								ToastUtils.show(ServiceInfoReportActivity.this, "举报内容已提交成功！");
								mReportServiceReason.setText("");
								onBackLa();
							} else
								ToastUtils.show(ServiceInfoReportActivity.this, "举报内容提交失败！");
						}
					});
			}
		});
	}
}
