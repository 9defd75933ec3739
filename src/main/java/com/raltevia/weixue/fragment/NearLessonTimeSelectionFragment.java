/*
 * Lets the user choose the time filter for nearby lessons: no limit, a preset range from today, or
 * a custom start and end date picked in date dialogs. Preset buttons and dialog callbacks store
 * the range in mStartTime and mEndTime. The visibility of limitedIntervalIm doubles as the
 * custom-range flag that the ensure button checks. On ensure, the range is validated, written into
 * the filter entity shared with the host activity, and the host is asked to reload lessons in its
 * current map or list mode.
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

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.NearLessonsRequestEntity;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DialogUtils;

/**课程筛选（时间选择）
 */

@ContentLayout(value = R.layout.nearlesson_timeselection)
public class NearLessonTimeSelectionFragment extends BaseFragment implements View.OnClickListener {
    View view;

    /*不限时间*/
    @ViewInject(value = R.id.rb_nearlesson_timeselection_unlimited)
    private RadioButton unlimitedTime;

    /*最近十五天*/
    @ViewInject(value = R.id.rb_nearlesson_timeselection_limitedtime_fifteendays)
    private RadioButton limitedFifteendays;

    /*最近三十天*/
    @ViewInject(value = R.id.rb_timeselection_limitedtime_thirtydays)
    private RadioButton limitedThirtydays;

    /**
     * Row that switches to custom-range mode without opening a dialog.
     */
    @ViewInject(value = R.id.rl_timeselection_limitedtime_interval)
    private RelativeLayout limitedInterval;

    /**
     * Tapping this row enters custom-range mode and opens the start-date dialog.
     */
    @ViewInject(value = R.id.rl_timeselection_limitedtime_startday)
    private RelativeLayout startDay;

    /**
     * Its text is what ensure checks for emptiness in custom mode, so it must stay in step with
     * mStartTime.
     */
    @ViewInject(value = R.id.tv_timeselection_limitedtime_startday_time)
    private TextView startdayTV;

    @ViewInject(value = R.id.rl_timeselection_limitedtime_endday)
    private RelativeLayout endDay;

    /**
     * Filled only by the end-date dialog and cleared by every preset choice.
     */
    @ViewInject(value = R.id.tv_timeselection_limitedtime_endday_time)
    private TextView enddayTV;

    @ViewInject(value = R.id.btn_timeselection_ensure)
    private Button ensureBtn;

    @ViewInject(value = R.id.rg_nearlesson_timeselection_radiogroup)
    private RadioGroup timeSelectionRadiogroup;

    /**
     * Start bound sent to the filter; null for "no limit", today for presets, or the picked date
     * in custom mode.
     */
    private String mStartTime;

    private String mEndTime;

    /*限定时间*/
    @ViewInject(value = R.id.im_timeselection_limitedtime_interval)
    private ImageButton limitedIntervalIm;

    /**
     * Obtained from the host activity, so writes made on ensure change the same object the host
     * reads when reloading.
     */
    NearLessonsRequestEntity nearLessonsRequestEntity; /** 筛选实体 **/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement NearLessonDelegate, or this cast throws
        // ClassCastException.
        nearLessonsRequestEntity = ((NearLessonDelegate)getActivity()).getLessonFilter();
        // initListener dereferences the injected view fields, so they must already be populated
        // when onCreate runs.
        initListener();
    }

    /**
     * 初始化点击Listener
     */
    private void initListener() {
        /*以下为点击监听器*/
        unlimitedTime.setOnClickListener(this);
        // Every clickable view is routed to the single onClick below, which dispatches on view id.
        limitedFifteendays.setOnClickListener(this);
        limitedThirtydays.setOnClickListener(this);
        limitedInterval.setOnClickListener(this);//限定时间
        startDay.setOnClickListener(this);//筛选开始时间
        endDay.setOnClickListener(this);//筛选结束时间
        ensureBtn.setOnClickListener(this);//确定按钮
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_nearlesson_timeselection_unlimited://不限时间
                //限时的标记不可见
                limitedIntervalIm.setVisibility(View.GONE);
                // Clearing the date fields leaves custom mode visibly empty, and both bounds are
                // nulled so no range is applied.
                clearStartDateAndEndDate();
                mStartTime = null;
                mEndTime = null;
                break;
            case R.id.rb_nearlesson_timeselection_limitedtime_fifteendays://最近十五天
                //限时的标记不可见
                limitedIntervalIm.setVisibility(View.GONE);
                clearStartDateAndEndDate();
                mStartTime = DateUtils.getCurrentDate();
                // Range runs from today to 15 days ahead, computed with
                // DateUtils.getDateByOffset(15).
                mEndTime = DateUtils.getDateByOffset(15);
                break;
            case R.id.rb_timeselection_limitedtime_thirtydays://最近三十天
                //限时的标记不可见
                limitedIntervalIm.setVisibility(View.GONE);
                clearStartDateAndEndDate();
                mStartTime = DateUtils.getCurrentDate();
                mEndTime = DateUtils.getDateByOffset(30);
                break;
            // Bounds are not touched here; ensure in custom mode requires both date fields, and
            // each field is filled only by a dialog that overwrites its own bound.
            case R.id.rl_timeselection_limitedtime_interval://限时
                //取消单选按钮的选中
                timeSelectionRadiogroup.clearCheck();
                //显示限时的标记
                limitedIntervalIm.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_timeselection_limitedtime_startday://筛选的开始时间
                //取消单选按钮的选中
                timeSelectionRadiogroup.clearCheck();
                //显示限时的标记
                limitedIntervalIm.setVisibility(View.VISIBLE);
                showStartDate(startdayTV);
                break;
            case R.id.rl_timeselection_limitedtime_endday://筛选的结束时间
                //取消单选按钮的选中
                timeSelectionRadiogroup.clearCheck();
                //显示限时的标记
                limitedIntervalIm.setVisibility(View.VISIBLE);
                showEndDate(enddayTV);
                break;
            case R.id.btn_timeselection_ensure://确定筛选时间
                //限时并且不完整
                boolean shortTime = limitedIntervalIm.getVisibility() == View.VISIBLE;//限定时间
                if (shortTime) {
                    // The case where both are empty is checked first, so the user gets one
                    // combined message instead of two.
                    if (StringUtils.isEmpty(startdayTV.getText().toString())
                            && StringUtils.isEmpty(enddayTV.getText().toString())) {//开始和结束时间都为空
                        ToastUtils.show(getActivity(), "请选择开始时间和结束时间！");
                        return;
                    }
                    if (StringUtils.isEmpty(startdayTV.getText().toString())) {//起始时间没选
                        ToastUtils.show(getActivity(), "开始时间未选择！");
                        return;
                    } else if (StringUtils.isEmpty(enddayTV.getText().toString())) {//结束时间没选
                        ToastUtils.show(getActivity(), "结束时间未选择！");
                        return;
                    }
                }
                /*1、判断时间选择是否正确；*/
                //开始时间大于结束时间
                if (DateUtils.isAfter(mStartTime, mEndTime, "yyyy-MM-dd")) {
                    ToastUtils.show(getActivity(), "开始时间大于结束时间，请重新选择！");
                    return;//筛选时间(设置)有误，退出点击事件
                }

                /*2、都选择好了，将时间段设置为选取的时间*/
                nearLessonsRequestEntity.setStart_time(mStartTime);//开始时间
                nearLessonsRequestEntity.setEnd_time(mEndTime);//结束时间

                /*3、刷新地图、列表（显示筛选结果）*/
                NearLessonDelegate nearLessonDelegate = (NearLessonDelegate) getActivity();
                // Reloads in whichever mode the host is currently showing.
                nearLessonDelegate.showLesson(nearLessonDelegate.isMapMode());
                break;

            default:
                break;
        }
    }


    /**
     * 清空起始日期和结束日期
     */
    private void clearStartDateAndEndDate() {
        // Needed because ensure decides completeness in custom mode from this text, not from the
        // string fields.
        startdayTV.setText(null);
        enddayTV.setText(null);
    }


    /**
     * 显示时间选择框
     */
    private void showStartDate(final TextView tv) {
        // The field's current text is passed to the dialog together with the callback.
        DialogUtils.createDateSelect(getActivity(), new DialogUtils.DateSelectCallback() {
            @Override
            public void confirm(String str) {
                // Keeps the first 10 characters, which is the length of the yyyy-MM-dd pattern
                // used by the ensure check.
                str = StringUtils.truncate(str, 10);
                mStartTime = null;
                // Re-syncs the end bound with what the end row shows, or null when that row is
                // empty, so a stale preset end date is not kept.
                mEndTime = StringUtils.isEmpty(enddayTV.getText().toString()) ? null : enddayTV.getText().toString();
                mStartTime = str;
                tv.setText(str);
            }

            @Override
            public void cancle() {

            }
        }, tv.getText().toString()).showDate();
    }

    /**
     * 显示时间选择框
     */
    private void showEndDate(final TextView tv) {
        DialogUtils.createDateSelect(getActivity(), new DialogUtils.DateSelectCallback() {
            @Override
            public void confirm(String str) {
                // Same 10-character truncation as the start date, so both bounds compare under one
                // pattern.
                str = StringUtils.truncate(str, 10);
                mEndTime = null;
                mEndTime = str;
                tv.setText(str);
            }

            @Override
            public void cancle() {

            }
        }, tv.getText().toString()).showDate();
    }
}
