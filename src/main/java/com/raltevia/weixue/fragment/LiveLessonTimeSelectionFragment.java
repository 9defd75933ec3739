/*
 * Lets the user pick a lesson time range: no limit, a preset of 15 or 30 days, or a custom start
 * and end chosen in date dialogs. Every tap goes through one click handler, which keeps the range
 * in mStartTime and mEndTime and uses the visibility of limitedIntervalIm as the custom-mode flag.
 * Presets clear the custom text views, and custom rows clear the radio group. The ensure button
 * checks the custom fields and compares the two dates.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;

@ContentLayout(value = R.layout.nearlesson_timeselection)
public class LiveLessonTimeSelectionFragment extends BaseFragment implements View.OnClickListener {
	
	@ViewInject(value = R.id.rg_nearlesson_timeselection_radiogroup)
	private RadioGroup timeSelectionRadiogroup;
	@ViewInject(value = R.id.rb_nearlesson_timeselection_unlimited)
	private RadioButton unlimitedTime;
	@ViewInject(value = R.id.rb_nearlesson_timeselection_limitedtime_fifteendays)
	private RadioButton limitedFifteendays;
	@ViewInject(value = R.id.rb_timeselection_limitedtime_thirtydays)
	private RadioButton limitedThirtydays;
	@ViewInject(value = R.id.rl_timeselection_limitedtime_interval)
	private RelativeLayout limitedInterval;
	@ViewInject(value = R.id.rl_timeselection_limitedtime_startday)
	private RelativeLayout startDay;
	@ViewInject(value = R.id.rl_timeselection_limitedtime_endday)
	private RelativeLayout endDay;
	@ViewInject(value = R.id.tv_timeselection_limitedtime_startday_time)
	private TextView startdayTV;
	@ViewInject(value = R.id.tv_timeselection_limitedtime_endday_time)
	private TextView enddayTV;
	@ViewInject(value = R.id.im_timeselection_limitedtime_interval)
	private ImageButton limitedIntervalIm;
	@ViewInject(value = R.id.btn_timeselection_ensure)
	private Button ensureBtn;

	/**
	 * Range bounds as date strings compared with the yyyy-MM-dd pattern; both are null for no
	 * limit.
	 */
	private String mStartTime, mEndTime;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		initListener();
	}

	private void initListener() {
		
		unlimitedTime.setOnClickListener(this);
		limitedFifteendays.setOnClickListener(this);
		limitedThirtydays.setOnClickListener(this);
		limitedInterval.setOnClickListener(this);
		startDay.setOnClickListener(this);
		endDay.setOnClickListener(this);
		ensureBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	
		case R.id.rb_nearlesson_timeselection_unlimited:
		
			// Hiding the icon leaves custom mode, and clearing the text views drops any custom
			// dates, so the ensure check skips them.
			limitedIntervalIm.setVisibility(View.GONE);
			clearStartDateAndEndDate();
			mStartTime = null;
			mEndTime = null;
			
			break;
		case R.id.rb_nearlesson_timeselection_limitedtime_fifteendays:
			
			limitedIntervalIm.setVisibility(View.GONE);
			clearStartDateAndEndDate();
			// Only the fields take the preset: mStartTime gets DateUtils.getCurrentDate() and
			// mEndTime gets getDateAfterDays(15), while the text views stay empty.
			mStartTime = DateUtils.getCurrentDate();
			mEndTime = DateUtils.getDateAfterDays(15);
			break;
		case R.id.rb_timeselection_limitedtime_thirtydays:
			
			limitedIntervalIm.setVisibility(View.GONE);
			clearStartDateAndEndDate();
			mStartTime = DateUtils.getCurrentDate();
			mEndTime = DateUtils.getDateAfterDays(30);
			break;
		case R.id.rl_timeselection_limitedtime_interval:
			
			// Clearing the radio group removes any checked preset, and the visible icon marks
			// custom mode for the ensure button; the fields keep their old values until a dialog
			// is confirmed.
			timeSelectionRadiogroup.clearCheck();
			limitedIntervalIm.setVisibility(View.VISIBLE);
			break;
		case R.id.rl_timeselection_limitedtime_startday:

			timeSelectionRadiogroup.clearCheck();
			limitedIntervalIm.setVisibility(View.VISIBLE);
			showStartDate(startdayTV);
			break;
		case R.id.rl_timeselection_limitedtime_endday:
			
			timeSelectionRadiogroup.clearCheck();
			limitedIntervalIm.setVisibility(View.VISIBLE);
			// Only mEndTime changes in the end dialog, so a start left by a preset stays in
			// mStartTime until the start dialog is confirmed; the ensure check still asks for
			// startdayTV text.
			showEndDate(enddayTV);
			break;
		case R.id.btn_timeselection_ensure:
			
			// In custom mode both text views must hold a date; for example, with a start picked
			// and no end, the third branch shows its toast and returns before the comparison.
			if(limitedIntervalIm.getVisibility() == View.VISIBLE){// 不为不限时
				if(StringUtils.isEmpty(startdayTV.getText().toString()) && StringUtils.isEmpty(enddayTV.getText().toString())){
					
					ToastUtils.showToast(getActivity(), "请选择开始时间和结束时间！");
					return;
				}else if(StringUtils.isEmpty(startdayTV.getText().toString())){
					
					ToastUtils.showToast(getActivity(), "开始时间未选择！");
					return;
				}else if(StringUtils.isEmpty(enddayTV.getText().toString())){
					
					ToastUtils.showToast(getActivity(), "结束时间未选择！");
					return;
				}
			}
			
			// Reached in every mode, including no limit, where both fields are null.
			if(DateUtils.isStartDateAfterEnd(mStartTime, mEndTime, "yyyy-MM-dd")){// 若开始时间大于结束时间则提示
				
				ToastUtils.showToast(getActivity(), "开始时间大于结束时间，请重新选择！");
			}
			
			break;
		default:
			break;
		}
	}

	private void clearStartDateAndEndDate() {
		
		// Null text leaves both views empty, which the ensure check reads as no date chosen.
		startdayTV.setText(null);
		enddayTV.setText(null);
	}
	
	/**
	 * 显示选择时间对话框
	 */
	private void showStartDate(final TextView tv) {
		// The dialog opens at the date already shown in tv; cancel leaves the fields and the text
		// unchanged.
		DialogUtils.createDateDialog(getActivity(), new DialogUtils.DateSelectCallback() {

					@Override
					public void cancle() {

					}

					@Override
					public void confirm(String s) {
						// The dialog's result is cut with subString(s, 10), ten being the length
						// of a yyyy-MM-dd date, the pattern the ensure check parses with.
						String dateString = StringUtils.subString(s, 10);
						// Both fields are reset so an end date left by a preset is dropped. An end
						// already picked in the end dialog is kept from its text view.
						mStartTime = null;
						mEndTime = null;
						mStartTime = dateString;
						String endString = enddayTV.getText().toString();
						if (!StringUtils.isEmpty(endString)) {
							mEndTime = endString;
						}
						tv.setText(dateString);
					}
				}, tv.getText().toString()).showDate();
	}
	
	/**
	 * 显示选择时间对话框
	 */
	private void showEndDate(final TextView tv) {
		DialogUtils.createDateDialog(getActivity(), new DialogUtils.DateSelectCallback() {

					@Override
					public void cancle() {

					}

					@Override
					public void confirm(String s) {
						// Cut the same way as the start date; mStartTime is left as it was.
						String dateString = StringUtils.subString(s, 10);
						mEndTime = null;
						mEndTime = dateString;
						tv.setText(dateString);
					}
				}, tv.getText().toString()).showDate();
	}
	
	
	
}
