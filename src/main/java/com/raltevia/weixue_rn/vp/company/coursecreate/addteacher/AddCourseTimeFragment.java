/*
 * Lets the user set a start time, an end time and a class-hour value for each date of a course,
 * then hands the rows back to the hosting activity. The newInstance overloads pack the date range,
 * any earlier rows, a late/early pair and some flags into the arguments, and getParamsFromBundle
 * reads them back. onRefresh then either builds one row per day of the range or restores the rows
 * that were passed in, and doConvert binds each row. Two shared time pickers write into whichever
 * row was tapped last, through clickModel and mClickDate. The ensure button checks every row and
 * passes the times, the scan flag and the late/early values to the activity through
 * AddCourseTimeFragmentView.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorsabex.pickerview.TimePickerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.KeyBoardUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.BundleList;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterOutPerfectCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.EmpterPerfectCourseActivity;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddCourseTimeFragment extends WxListFragment<CourseTimeModel, AddCourseTimeView, AddCourseTimePresent> {

    @BindView(R.id.allow_end_early_time)
    WxEditText mAllowEndLateTime;
    @BindView(R.id.allow_start_late_time)
    WxEditText mAllowStartLateTime;
    @BindView(R.id.switch_button)
    SwitchButton mButton;

    /**
     * When true, doConvert hides both time layouts in every row; only the newInstance overload
     * that takes a boolean sets it.
     */
    private boolean isHideTime;
    /**
     * scanCode is passed to the activity on confirm and holds "1" or "0" once the switch listener
     * has run; isSetAttendance only chooses the title.
     */
    private String startTime,endTime, scanCode,isSetAttendance;
    /**
     * Two values joined by ";": the first fills the allowed-late box and the second the
     * allowed-early box, and they are shown only when earlier rows are restored.
     */
    private String lateEarlyTime;


    /**
     * Rows from an earlier edit; when it holds items, they are shown instead of the generated
     * per-day rows.
     */
    private BundleList mBundleList;

    /**
     * Created once in initTimePick and reused for every row; onBackHandled reads them, so init
     * must have run before back is handled.
     */
    private TimePickerView pickTimeStart, pickTimeEnd;
    /**
     * The row model and the text view tapped last; both pickers write to this pair, so a selection
     * always lands on the most recent tap.
     */
    private CourseTimeModel clickModel;
    private WxTextView mClickDate;

    /**
     * Each overload stores part of the same set of keys; isScanCode, isSetAttendance and
     * isHideTime are each written only by the overloads that take them.
     */
    public static AddCourseTimeFragment newInstance(String startTime, String endTime, String  lateEarlyTime, BundleList list) {
        Bundle args = new Bundle();
        AddCourseTimeFragment fragment = new AddCourseTimeFragment();
        fragment.setArguments(args);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putSerializable("list", list);
        args.putString("lateEarlyTime",lateEarlyTime);
        return fragment;
    }

    public static AddCourseTimeFragment newInstance(String startTime, String endTime,String lateEarlyTime, BundleList list, String scanCode) {
        Bundle args = new Bundle();
        AddCourseTimeFragment fragment = new AddCourseTimeFragment();
        fragment.setArguments(args);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("isScanCode", scanCode);
        args.putSerializable("list", list);
        args.putString("lateEarlyTime",lateEarlyTime);
        return fragment;
    }

    public static AddCourseTimeFragment newInstance(String startTime, String endTime, String lateEarlyTime,BundleList list, String scanCode, String isSetAttendance) {
        Bundle args = new Bundle();
        AddCourseTimeFragment fragment = new AddCourseTimeFragment();
        fragment.setArguments(args);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("isScanCode", scanCode);
        args.putSerializable("list", list);
        args.putString("lateEarlyTime",lateEarlyTime);
        args.putString("isSetAttendance",isSetAttendance);
        return fragment;
    }

    public static AddCourseTimeFragment newInstance(String startTime, String endTime, String lateEarlyTime,BundleList list, boolean isHideEndTime) {
        Bundle args = new Bundle();
        AddCourseTimeFragment fragment = new AddCourseTimeFragment();
        fragment.setArguments(args);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putSerializable("list", list);
        args.putBoolean("isHideTime", isHideEndTime);
        args.putString("lateEarlyTime",lateEarlyTime);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        startTime = getParamsString("startTime");
        endTime = getParamsString("endTime");
        mBundleList = (BundleList) getParams("list");
        isHideTime = getParamsBoolean("isHideTime");
        scanCode = getParamsString("isScanCode");
        lateEarlyTime = getParamsString("lateEarlyTime");
        isSetAttendance = getParamsString("isSetAttendance");
    }

    @Override
    public AddCourseTimePresent createPresenter() {
        return new AddCourseTimePresent();
    }

    @Override
    public void onRefresh() {
        // Rows are generated only when no earlier rows were passed; otherwise the passed list is
        // shown unchanged.
        if (mBundleList == null || !Pub.isListExists(mBundleList.getList())) {
            Date startTimes = TimeUtils.getDate(startTime);
            Date endTimes = TimeUtils.getDate(endTime);
            int day = TimeUtils.getDayCount(startTimes, endTimes);
            // A negative count means the end date is before the start date, so a toast is shown
            // and nothing is listed.
            if (day < 0) {
                showToast("抱歉提示,你设置的考勤日期结束时间小于开始时间，请重新合理设置");
                return;
            }
            List<CourseTimeModel> list = new ArrayList<>();
            // The loop includes its end, so a count of 0 gives one row and a count of 2 gives
            // three, one for each date from startTime onward.
            for (int a = 0; a <= day; a++) {
                CourseTimeModel courseTimeModel = new CourseTimeModel();
                courseTimeModel.setDate(TimeUtils.getTimeDay(TimeUtils.addDayToDate(startTime, a)));
                // Every generated row gets the same start and end clock times, taken from the time
                // parts of the two range bounds.
                courseTimeModel.setStart(TimeUtils.getHHmmString(startTimes));
                courseTimeModel.setEnd(TimeUtils.getHHmmString(endTimes));
                list.add(courseTimeModel);
            }
            adapter.putList(list);
        } else {
            adapter.putList(mBundleList.getList());
        }
    }

    @Override
    public String setAppTitle() {
        // isSetAttendance chooses between the attendance-setup title and the sign-in/sign-out
        // title.
        return BoolEnum.isTrue(isSetAttendance) ? "设置考勤":"签到签退设置";
    }

    @Override
    protected void init() {
        super.init();
        // The listener is registered before setChecked, so if the initial state on the next line
        // is reported, it is written back into scanCode as "1" or "0".
        mButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                scanCode = "0";
                if (isChecked) {
                    scanCode = "1";
                }
            }
        });

        mButton.setChecked(BoolEnum.isTrue(scanCode));
        initTimePick();
        mRecyclerView.setNestedScrollingEnabled(false);
        //回显设置的提前多少时间，及迟到多少时间
        if(mBundleList !=null && Pub.isListExists(mBundleList.getList())){
            // A limit of -1 keeps trailing empty parts, so "10;" splits into ["10", ""] and arr[1]
            // still exists.
            String[] arr = lateEarlyTime.split(";", -1);
            mAllowStartLateTime.setText(arr[0]);
            mAllowEndLateTime.setText(arr[1]);
        }
    }

    private void initTimePick() {
        // Both pickers offer only hours and minutes; the chosen Date is stored on the row and also
        // formatted with getHHmmString for the row's text.
        pickTimeStart = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        pickTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A selection does nothing until some row has been tapped.
                if (clickModel != null && mClickDate != null) {
                    clickModel.setStartDate(date);
                    clickModel.setStart(TimeUtils.getHHmmString(date));
                    mClickDate.setText(TimeUtils.getHHmmString(date));
                }
            }
        });

        pickTimeEnd = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        pickTimeEnd.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (clickModel != null && mClickDate != null) {
                    clickModel.setEndDate(date);
                    clickModel.setEnd(TimeUtils.getHHmmString(date));
                    mClickDate.setText(TimeUtils.getHHmmString(date));
                }
            }
        });
    }

    @Override
    protected void doConvert(ViewHolder holder, final CourseTimeModel model, int position) {
        final WxTextView date = holder.getView(R.id.add_course_time_fragment_item_date);
        WxEditText hour = holder.getView(R.id.add_course_time_fragment_item_hour);
        final WxTextView mStartTime = holder.getView(R.id.add_course_time_fragment_item_start_time);
        final WxTextView mEndTime = holder.getView(R.id.add_course_time_fragment_item_end_time);
        date.setText(model.getDate());

        // A recycled hour field still carries the previous row's watcher in its tag. Removing it
        // before setText stops that watcher from copying this row's hour into the old model.
        if (hour.getTag() instanceof TextWatcher) {
            hour.removeTextChangedListener((TextWatcher) hour.getTag());
        }
        hour.setText(model.getHour());
        // Both time layouts follow isHideTime together.
        holder.setVisible(R.id.add_course_time_fragment_item_layout, !isHideTime);
        holder.setVisible(R.id.add_course_time_fragment_item_layout2, !isHideTime);
        mStartTime.setText(model.getStart());
        mEndTime.setText(model.getEnd());

        // Tapping a time closes the keyboard, records this row and this view as the picker target,
        // and opens the matching picker.
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(getContext());
                clickModel = model;
                mClickDate = mStartTime;
                pickTimeStart.show();
            }
        });
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(getContext());
                clickModel = model;
                mClickDate = mEndTime;
                pickTimeEnd.show();
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the model's hour in step with each edit, so confirm reads what was typed
                // even for rows that have scrolled off screen.
                model.setHour(s.toString());
            }
        };
        if (hour.getTag() instanceof TextWatcher) {
            hour.removeTextChangedListener((TextWatcher) hour.getTag());
        }
        hour.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this view can find it and remove it.
        hour.setTag(watcher);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_course_time;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.add_course_time_fragment_item;
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    /**
     * Paging and pull-to-refresh are both switched off; the rows are built in onRefresh rather
     * than loaded.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @OnClick(R.id.ensure_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ensure_button:
                // An empty list stops here with a toast.
                if (!Pub.isListExists(adapter.getListData())) {
                    showToast("列表信息不存在");
                    return;
                }
                // Checking stops at the first bad row, testing in this order: missing start or
                // end, then an empty hour, then an end before the start.
                for (CourseTimeModel data : adapter.getListData()) {
                    if (Pub.isStringEmpty(data.getStart()) || Pub.isStringEmpty(data.getEnd())) {
                        showToast("考勤时间需设置完成");
                        return;
                    }
                    if (Pub.isStringEmpty(data.getHour())) {
                        showToast("考勤课时不能为空");
                        return;
                    }
                    // This is a string comparison; for text of equal width such as "09:30" and
                    // "10:15" it follows time order, so an end of "09:30" with a start of "10:15"
                    // is rejected.
                    if (data.getEnd().compareTo(data.getStart())< 0) {
                        showToast("结束时间不能小于开始时间");
                        return;
                    }
                }
                // Each branch passes the times, the scan flag and the late/early pair first. The
                // two course activities then save, while any other host that implements the
                // interface just closes this screen through OnLeftMenuClick. The casts require
                // those two activities to implement AddCourseTimeFragmentView.
                if (getHoldingActivity() instanceof EmpterPerfectCourseActivity) {
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setTimes(adapter.getListData());
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setScanCode(scanCode);
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setLateEarlyTime(mAllowStartLateTime.getText().toString(),mAllowEndLateTime.getText().toString());
                    ((EmpterPerfectCourseActivity) getHoldingActivity()).saveInfo();
                } else if (getHoldingActivity() instanceof EmpterOutPerfectCourseActivity) {
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setTimes(adapter.getListData());
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setScanCode(scanCode);
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setLateEarlyTime(mAllowStartLateTime.getText().toString(),mAllowEndLateTime.getText().toString());
                    ((EmpterOutPerfectCourseActivity) getHoldingActivity()).saveInfo();
                } else if (getHoldingActivity() instanceof AddCourseTimeFragmentView) {
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setTimes(adapter.getListData());
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setScanCode(scanCode);
                    ((AddCourseTimeFragmentView) getHoldingActivity()).setLateEarlyTime(mAllowStartLateTime.getText().toString(),mAllowEndLateTime.getText().toString());
                    OnLeftMenuClick();
                }
                break;
        }
    }

    @Override
    public boolean onBackHandled() {
        // Back first closes an open picker, checking the start picker before the end one, and
        // reports the event as handled.
        if (pickTimeStart.isShowing()) {
            pickTimeStart.dismiss();
            return true;
        }
        if (pickTimeEnd.isShowing()) {
            pickTimeEnd.dismiss();
            return true;
        }
        return super.onBackHandled();
    }

    /**
     * Callbacks the host activity implements to receive the confirmed rows, the scan flag and the
     * late/early values.
     */
    public interface AddCourseTimeFragmentView {
        void setTimes(List<CourseTimeModel> list);

        void setScanCode(String scanCode);
        /**
        * 回传  迟到及早退时间
        * */
        void setLateEarlyTime(String timeStart,String timeEnd);
    }

}
