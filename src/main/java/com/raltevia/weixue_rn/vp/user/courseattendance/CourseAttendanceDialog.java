/*
 * Shows the result of a course sign-in or sign-out as a dialog-styled fragment. newInstance puts
 * the model into the arguments as a Serializable, and getParamsFromBundle reads it back. init then
 * fills the name, result text, time and organization, choosing the wording by the model's type.
 * Tapping the dialog closes it through OnLeftMenuClick. On a last-day record, the tap first opens
 * the course assessment.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseAttendanceDialog extends WxFragment {

    /**
     * One key is used both to write the argument in newInstance and to read it in
     * getParamsFromBundle.
     */
    private static final String COURSE_ATTENDANCE_MODEL = "CourseAttendanceModel";

    @BindView(R.id.user_name)
    WxTextView mUserName;
    @BindView(R.id.course_attendance_result)
    WxTextView mCourseAttendanceResult;
    @BindView(R.id.course_attendance_time)
    WxTextView mCourseAttendanceTime;
    @BindView(R.id.company_name)
    WxTextView mCompanyName;
    @BindView(R.id.company_layout)
    LinearLayout mCompanyLayout;
    @BindView(R.id.hint_message)
    WxTextView mHintMessage;
    @BindView(R.id.time_hint)
    WxTextView timeHint;

    private CourseAttendanceModel model;

    public static CourseAttendanceDialog newInstance(CourseAttendanceModel model){
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_ATTENDANCE_MODEL, model);
        CourseAttendanceDialog courseAttendanceDialog = new CourseAttendanceDialog();
        courseAttendanceDialog.setArguments(bundle);
        return courseAttendanceDialog;
    }

    @OnClick(R.id.dialog_view)
    public void onClick(View view) {
        // The assessment opens only on a last-day record. The dialog then closes in every case,
        // including when model is null.
        if (model != null && BoolEnum.isTrue(model.getLast_day())){
            WxActivityUtil.goCourseAssessment(getContext(), model.getCourse_id(), "");
        }
        OnLeftMenuClick();
    }

    @Override
    protected void init() {
        super.init();
        // With no model, all fields keep their layout defaults.
        if (model != null){
            mUserName.setText(model.getCustomer_name());
            // A type that isn't true means sign-in; a true type means sign-out, whose hint invites
            // signing out again to refresh the time.
            if (!BoolEnum.isTrue(model.getType())){
                timeHint.setText("签到时间：");
                mCourseAttendanceResult.setText("恭喜签到成功！");
                mHintMessage.setText("已签到后请勿再签到");
            }else{
                timeHint.setText("签退时间：");
                mCourseAttendanceResult.setText("恭喜签退成功！");
                mHintMessage.setText("已签退后请再次签退刷新签退时间");
            }
            mCourseAttendanceTime.setText(model.getSign_time());
            // A missing organization name leaves the text empty and hides the whole row, rather
            // than showing a blank label.
            mCompanyName.setText(Pub.isStringExists(model.getOrganization_name()) ? model.getOrganization_name() : "");
            mCompanyLayout.setVisibility(Pub.isStringExists(model.getOrganization_name()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        // init reads model, so this lookup must have run before init for any field to be filled.
        model = (CourseAttendanceModel) getParams(COURSE_ATTENDANCE_MODEL);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_course_attendance;
    }

    @Override
    public String setAppTitle() {
        // Returns null, so no app title is supplied.
        return null;
    }
}
