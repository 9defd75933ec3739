/*
 * Collects a report reason and returns it to the calling activity. Tapping the title bar's 确定
 * button puts the typed text under KEY_REPORT_REASON in a result intent with RESULT_OK and
 * finishes. Leaving any other way sets no result here, so the caller gets Android's default
 * RESULT_CANCELED.
 */
package com.raltevia.weixue.activities.schm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 服务详情中的举报界面
 * 
 */
@ContentLayout(value = R.layout.service_info_report_activity)
public class ServiceReportActivity extends BaseActivity {
	/**
	 * Extra key under which the caller finds the reason in the returned intent.
	 */
	public static final String KEY_REPORT_REASON = "REPORT_REASON";
	@ViewInject(value = R.id.service_info_inputtext)
	private EditText mReportReason;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		TitleBarUtils.setTitle(this, "举报");
		TitleBarUtils.setBackVisible(this, true);
		TitleBarUtils.setRightText("确定", this, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// The text is sent as typed, even when empty.
				data.putExtra(KEY_REPORT_REASON, mReportReason.getText().toString());
				ServiceReportActivity.this.setResult(Activity.RESULT_OK, data);
				finish();
			}
		});
	}
	
}
