/*
 * Fragment that shows course-management tips for one organization course, chosen by where the
 * current time falls against the course's start and end. newInstance puts the course into the
 * arguments, and getParamsFromBundle reads it back into mManager. init relies on mManager being
 * filled and reveals one of three layouts. A click on dialog_view is handed to OnLeftMenuClick.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationInCourse;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseManagerDialog extends WxFragment {
    private static final String HTTP_COURSE_MANAGER = "HttpCourseManager";
    private HttpOrganizationInCourse mManager = null;
    public static CourseManagerDialog newInstance(HttpOrganizationInCourse manager) {
        Bundle arg = new Bundle();
        arg.putSerializable(HTTP_COURSE_MANAGER,manager);
        CourseManagerDialog fragment = new CourseManagerDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @OnClick({R.id.dialog_view})
    public void onClick(View view) {
        OnLeftMenuClick();
    }
    @BindView(R.id.course_attendance_result)
    WxTextView mCourseAttendanceResult;
    @BindView(R.id.before_class_layout)
    LinearLayout mBeforeClassLayout;
    @BindView(R.id.in_class_layout)
    LinearLayout mInClassLayout;
    @BindView(R.id.over_class_layout)
    LinearLayout mOverClassLayout;
    @Override
    protected void init() {
        super.init();
        // With no course, or with either time missing, no layout is made visible and the
        // attendance text stays unchanged.
        if (mManager == null || !Pub.isStringExists(mManager.getTime_start()) || !Pub.isStringExists(mManager.getTime_end())) {
            return;
        }
        // All three times go through the same yyyy-MM-dd HH:mm:ss parse, so they compare at whole
        // seconds. The course times must be in that format.
        long time_start = TimeUtil.strToDateLong(mManager.getTime_start(), "yyyy-MM-dd HH:mm:ss").getTime();
        long time_end = TimeUtil.strToDateLong(mManager.getTime_end(), "yyyy-MM-dd HH:mm:ss").getTime();
        long currentTime = TimeUtil.strToDateLong(TimeUtil.getSystemDate(), "yyyy-MM-dd HH:mm:ss").getTime();
        // The start time is inclusive and the end time exclusive, so at exactly time_end the
        // finished layout shows. Only the before-class case fills in the attendance text, using
        // the raw start string.
        if (currentTime < time_start) {//未开课
            mCourseAttendanceResult.setText(String.format("课程将于%s开课，下面几点可以帮助我们更好的做好人员的学习数据沉淀！",mManager.getTime_start()));
            mBeforeClassLayout.setVisibility(View.VISIBLE);
        } else if (currentTime >= time_start && currentTime < time_end) {//授课中
            mInClassLayout.setVisibility(View.VISIBLE);
        } else {//授课结束
            mOverClassLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        mManager = (HttpOrganizationInCourse) getParams(HTTP_COURSE_MANAGER);
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_course_manager;
    }

}
