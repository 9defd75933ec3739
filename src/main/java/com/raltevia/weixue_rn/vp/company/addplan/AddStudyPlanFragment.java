/*
 * Builds the screen for adding or editing a study plan: the fragment fills an AddStudyParam with
 * an optional start and end time and the chosen contacts, and the presenter sends it to the
 * server. init fills the form from the bundle. When both plan_id and course_id are set, init also
 * asks the presenter for plan details, which come back through setPlanInfo. Contacts arrive from
 * the selection screen through setFromOtherList and can be removed from the grid one at a time.
 * The complete button checks times and contacts before saving. A save or a cancel ends in
 * editPlanSuccess, which posts an event and closes the screen.
 */
package com.raltevia.weixue_rn.vp.company.addplan;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsabex.pickerview.TimePickerView;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.Date;
import java.util.List;

public class AddStudyPlanFragment extends WxFragment<HttpContacts, AddStudyPlanView, AddStudyPlanPresenter> implements AddStudyPlanView {

    /**
     * Request body built up by the form. It comes from the bundle under key "model", or init
     * creates an empty one, so every handler after init can assume it is non-null.
     */
    private AddStudyParam mParam;
    /**
     * Contacts currently chosen. The selection screen, the server plan details or the adapter's
     * list after a delete can replace it, and save turns it into customer ids.
     */
    private List<HttpContacts> userList;
    private TimePickerView startTime;
    private TimePickerView endTime;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.contact_num)
    TextView mContactNum;
    @BindView(R.id.delete_start_time)
    ImageView mDeleteStartTime;
    @BindView(R.id.delete_end_time)
    ImageView mDeleteEndTime;
    @BindView(R.id.select_recycle)
    RecyclerView mSelectRecycle;

    private EasyAdapter mAdapter;
    /**
     * Dates picked in this session. While one is null, its picker opens at the current time and
     * the save check falls back to the string in mParam.
     */
    private Date mStartDate;
    private Date mEndDate;

    /**
     * Handles all six buttons in one switch on the view id.
     */
    @OnClick({R.id.add_student, R.id.delete_start_time, R.id.select_end_time, R.id.delete_end_time, R.id.complete, R.id.select_start_time})
    void onClick(View value) {
        switch (value.getId()) {
            case R.id.add_student:
                // Passes the current selection and action id 2075 to the picker. setFromOtherList
                // only accepts results carrying that same id, so the two numbers must stay equal.
                SelectUserModel model = new SelectUserModel();
                model.setUserList(userList);
                model.setType(5);
                model.setAction_id(2075);
                model.setCourse_id(mParam.getCourse_id());
                model.setShowSelectAll(true);
                model.setOnlyOnline(true);
                WxActivityUtil.toSelectUserHasGroupActivity(getContext(), model);

                break;
            case R.id.delete_start_time:
                // Clearing a time empties both the label and the string in mParam, so the complete
                // check treats it as unset. mStartDate keeps its old value, which only sets where
                // the picker opens next time.
                mStartTime.setText("");
                mParam.setTime_start("");
                mDeleteStartTime.setVisibility(View.GONE);
                break;
            case R.id.select_end_time:
                // Picking is blocked unless isCanSelectTime allows it. The picker opens on the end
                // date last picked in this session, or on now. A time loaded from the bundle or
                // the server is not used as the starting value.
                if (!isCanSelectTime()) return;
                if (mEndDate == null) {
                    endTime.setTime(new Date());
                } else {
                    endTime.setTime(mEndDate);
                }
                endTime.show();
                break;
            case R.id.delete_end_time:
                mEndTime.setText("");
                mParam.setTime_end("");
                mDeleteEndTime.setVisibility(View.GONE);
                break;
            case R.id.select_start_time:
                // Same rule as the end picker, using mStartDate.
                if (!isCanSelectTime()) return;
                if (mStartDate == null) {
                    startTime.setTime(new Date());
                } else {
                    startTime.setTime(mStartDate);
                }
                startTime.show();
                break;
            case R.id.complete:
                // This check reads the labels, not mParam. Exactly one filled label is rejected,
                // while both empty is allowed and saves a plan without times.
                String start = mStartTime.getText().toString().trim();
                String end = mEndTime.getText().toString().trim();
                if ((Pub.isStringEmpty(start) && Pub.isStringNotEmpty(end)) || (Pub.isStringNotEmpty(start) && Pub.isStringEmpty(end))) {
                    showToast("请选择时间");
                    return;
                }
                // Equal instants are rejected as well. A time not picked in this session is read
                // from mParam, which holds the time loaded from the bundle or the server.
                if (Pub.isStringNotEmpty(start) && Pub.isStringNotEmpty(end)) {
                    Date startDate = mStartDate != null ? mStartDate : TimeUtils.getDate(mParam.getTime_start());
                    Date endDate = mEndDate != null ? mEndDate : TimeUtils.getDate(mParam.getTime_end());
                    // If either string fails to parse to a Date, the order check is skipped and
                    // the save goes on.
                    if (startDate != null && endDate != null && TimeUtils.getStamp(startDate) >= TimeUtils.getStamp(endDate)) {
                        showToast("截止时间小于开始时间，请重新选择");
                        return;
                    }
                }

                // A plan needs at least one contact, so a null or empty list stops here.
                if (Pub.getListSize(userList) == 0) {
                    showToast("您未选择参与学习计划的人员");
                    return;
                }

                // Ids come from customer_id. reChangeData copies student_id into it for contacts
                // loaded from the server, so those contacts also carry one here.
                mParam.setContact_ids(getPresenter().getStudentIds(userList));
                getPresenter().saveStudyPlan(mParam);
                break;
        }
    }


    @Override
    public String setAppTitle() {
        // A non-null plan_id from the bundle means an existing plan is being edited.
        return mParam != null && mParam.getPlan_id() != null ? "编辑学习计划" : "添加学习计划";
    }

    @Override
    public String setRightTitleText() {
        return setRightTitleText(true);
    }
    @Override
    public String setRightTitleText(boolean isShow) {
        // The isShow flag goes to the base class, and the label text is the same either way.
        super.setRightTitleText(isShow);
        return "取消计划";
    }
    @Override
    protected void onRightMenuClick(View view) {
        super.onRightMenuClick(view);
        // Cancelling only runs after the user confirms. Its success goes through editPlanSuccess,
        // just as a save does.
        showDialog(new DialogModel("确定要取消设置学习计划吗？").setCancelText("取消").setSureText("确定")
                .setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().cancelPlan(mParam.getPlan_id(), mParam.getCourse_id());
                    }
                })
        );
    }
    @Override
    protected void getParamsFromBundle() {
        mParam = (AddStudyParam) getParams("model");
    }

    @Override
    protected void init() {
        super.init();
        // A missing bundle model gives an empty param, so plan_id is null and no plan details are
        // fetched.
        if (mParam == null) {
            mParam = new AddStudyParam();
        }
        mTitleLayout.setViewsVisible(16);
        // The adapter is created here, before getPlanInfo, because setPlanInfo writes into it.
        initRecycleView();
        initTimePickView();
        // With status 5, times from the bundle are dropped, so both labels start empty and the
        // user picks fresh ones. For any other status, a bundle time is shown with its delete
        // button hidden.
        if (Pub.getInt(mParam.getStatus()) == 5) {
            mParam.setTime_start("");
            mParam.setTime_end("");
        }
        if (Pub.isStringNotEmpty(mParam.getTime_start())) {
            Date date = TimeUtils.getDate(mParam.getTime_start());
            mStartTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS));
            mDeleteStartTime.setVisibility(Pub.getInt(mParam.getStatus()) == 5 ? View.VISIBLE : View.GONE);
        }
        if (Pub.isStringNotEmpty(mParam.getTime_end())) {
            Date date = TimeUtils.getDate(mParam.getTime_end());
            mEndTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS));
            mDeleteEndTime.setVisibility(Pub.getInt(mParam.getStatus()) == 5 ? View.VISIBLE : View.GONE);
        }
        // Details are only fetched for an existing plan. Their times later overwrite mParam and
        // any non-empty label.
        if (Pub.isStringNotEmpty(mParam.getPlan_id()) && Pub.isStringNotEmpty(mParam.getCourse_id())) {
            getPresenter().getPlanInfo(mParam.getPlan_id(), mParam.getCourse_id());
        }
    }

    private void initRecycleView() {
        // Shows the selected contacts six to a row.
        RecyclerViewUtils.InitGridRecyclerView(mSelectRecycle, getContext(), 6);
        initRecycleAdapter();
        mSelectRecycle.setAdapter(mAdapter);
    }

    private void initTimePickView() {
        startTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY_WEEK_HOURS_MIN);
        // Each picker writes three places on selection: the Date field used by the order check,
        // the string in mParam sent to the server, and the formatted label read by the complete
        // check.
        startTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mStartDate = date;
                mParam.setTime_start(TimeUtils.getTime(date));
                mStartTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS));
                mDeleteStartTime.setVisibility(View.VISIBLE);
            }
        });
        endTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY_WEEK_HOURS_MIN);
        endTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mEndDate = date;
                mParam.setTime_end(TimeUtils.getTime(date));
                mEndTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS));
                mDeleteEndTime.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initRecycleAdapter() {
        mAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(), R.layout.user_image_list) {
            @Override
            public void convert(ViewHolder holder, final HttpContacts item, final int position) {
                WxUserHeadView image = (WxUserHeadView) holder.getView(R.id.user_image_list_image);
                image.show(item.getFullname(), item.getAvatar());
                ((ImageView) holder.getView(R.id.user_image_list_delete)).setVisibility(View.VISIBLE);
                WxTextView name = (WxTextView) holder.getView(R.id.user_image_list_name);
                name.setText(item.getFullname());

                ((ImageView) holder.getView(R.id.user_image_list_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapter.getListData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        userList = mAdapter.getListData();
                        mContactNum.setText(String.format("(%s人)", Pub.getListSize(userList)));
                    }
                });
            }
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_study_plan;
    }

    @Override
    public AddStudyPlanPresenter createPresenter() {
        return new AddStudyPlanPresenter();
    }

    @Override
    protected void setFromOtherList(int action_id, List list) {
        // Only results tagged 2075, as sent by the add_student button, replace the selection.
        // Every call is still passed to the base class.
        if (action_id == 2075) {
            userList = list;
            mAdapter.putList(list);
            mContactNum.setText(String.format("(%s人)", Pub.getListSize(list)));
        }
        super.setFromOtherList(action_id, list);
    }

    private HttpPlanInfo mInfo;
    @Override
    public void setPlanInfo(HttpPlanInfo info) {
        // Kept so isCanSelectTime can read can_edit_time later.
        mInfo = info;
        // Contacts from the server get customer_id set from student_id, so getStudentIds works on
        // them at save time.
        userList = getPresenter().reChangeData(info.getPlan_student());
        // Server times overwrite mParam's even when empty. Labels are only updated for non-empty
        // values.
        mParam.setTime_start(info.getTime_start());
        mParam.setTime_end(info.getTime_end());
        if (Pub.isStringNotEmpty(info.getTime_start())) {
            Date date = TimeUtils.getDate(info.getTime_start());
            mStartTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS));
            // Delete buttons follow can_edit_time from the server, the same flag isCanSelectTime
            // checks.
            mDeleteStartTime.setVisibility(BoolEnum.isTrue(info.getCan_edit_time()) ? View.VISIBLE : View.GONE);
        }
        if (Pub.isStringNotEmpty(info.getTime_end())) {
            Date date = TimeUtils.getDate(info.getTime_end());
            mEndTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MONTH_DAY_WEEK_HOURS_MINS));
            mDeleteEndTime.setVisibility(BoolEnum.isTrue(info.getCan_edit_time()) ? View.VISIBLE : View.GONE);
        }
        mAdapter.putList(userList);
        mContactNum.setText(String.format("(%s人)", Pub.getListSize(userList)));
    }

    @Override
    public boolean onBackHandled() {
        // Closes any open picker before the base class handles back. The null checks cover a back
        // press that comes before init has created the pickers.
        if (startTime != null) {
            startTime.dismiss();
        }
        if (endTime != null) {
            endTime.dismiss();
        }

        return super.onBackHandled();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void editPlanSuccess() {
        // Sends code 2074 with a status string: "1" when mParam has no start time, otherwise "0".
        // After that, the screen is closed.
        Event event = Event.create(R.id.event_notify_has_json);
        event.putParam(Integer.class, 2074);
        String status = Pub.isStringEmpty(mParam.getTime_start()) ? "1" : "0";
        event.putParam(String.class, status);

        EventWrapper.post(event);
        OnLeftMenuClick();
    }

    /**
     * 设置时间权限
     */
    public boolean isCanSelectTime() {
        // Status 5 always allows picking. Otherwise picking waits for plan details and needs
        // can_edit_time to be true, so a new plan without status 5 cannot pick times.
        if (Pub.getInt(mParam.getStatus()) == 5) return true;
        return mInfo != null && BoolEnum.isTrue(mInfo.getCan_edit_time());
    }
}
