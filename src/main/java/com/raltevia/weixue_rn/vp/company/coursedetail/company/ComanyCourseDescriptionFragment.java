/*
 * Company-course version of the shared course description page, which turns on the sign-up widgets
 * and fills in the registration-window text. initHeadView makes both sign-up views visible.
 * SetViewData lets the base class bind the course first and then calls showTime. showTime compares
 * the current timestamp from Config with the apply start and end times, and picks a "registration
 * opens" message, a countdown, an end-date message or blank text. onDestroyView cancels both
 * timer-capable views before the base teardown runs.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.company;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDescriptionFragment;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ComanyCourseDescriptionFragment extends CourseDescriptionFragment {

    /**
     * The course id is stored in the arguments Bundle under "course_id", the same key the other
     * course-detail factories use.
     */
    public static ComanyCourseDescriptionFragment newInstance(String courseId) {
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        ComanyCourseDescriptionFragment fragment = new ComanyCourseDescriptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initHeadView() {
        super.initHeadView();
        // Both sign-up views start out visible here; showTime later hides opencourse_sign_up_ll
        // when the course has no apply start time.
        singUpStart.setVisibility(View.VISIBLE);
        opencourse_sign_up_ll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void SetViewData(HttpCourseDetail httpModel) {
        super.SetViewData(httpModel);
        showTime(httpModel);
        UIUtil.setVisibility(ensureLayout, BoolEnum.isTrue(httpModel.getHas_ensure()));
    }

    private void showTime(HttpCourseDetail httpModel) {
        // The raw apply end time is written to OpenCoursesingUpStart in every branch, including
        // the early return.
        OpenCoursesingUpStart.setText(httpModel.getApply_time_end());
        if (Pub.isStringEmpty(httpModel.getApply_time_start())) {
            singUpStart.setText("");
            opencourse_sign_up_ll.setVisibility(View.GONE);
            return;
        }
        // Both stamps are compared with Config.getTimestamp(), so all three values must use the
        // same unit; the two-day threshold below assumes milliseconds.
        long longStamp = TimeUtils.getStamp(httpModel.getApply_time_start());
        long endStamp = TimeUtils.getStamp(httpModel.getApply_time_end());
        long third = Config.getTimestamp();
        // Start is compared strictly, so a current time equal to the start stamp still shows the
        // "opens" text.
        if (third > longStamp) {
            long day = endStamp - third;
            if (day > 0) {
                // Two days is 172,800,000 ms. If the end is 30 hours away (108,000,000 ms), a
                // countdown starts; if it is 3 days away, the formatted end time is shown instead.
                if (day < 2 * 24 * 60 * 60 * 1000) {
                    singUpStart.startCountDownTimer(day, "后结束报名");
                } else {
                    singUpStart.setText(Pub.isStringExists(httpModel.getApply_time_end()) ? String.format("%s结束报名", httpModel.getApply_time_end()) : "");
                }
            } else {
                // Registration has already ended, so the label is cleared.
                singUpStart.setText("");
            }
        } else {
            singUpStart.setText(Pub.isStringExists(httpModel.getApply_time_start()) ? String.format("%s开启报名", httpModel.getApply_time_start()) : "");
        }
    }

    @Override
    public void onDestroyView() {
        // The views may be null if the view hierarchy was never bound, so each is checked before
        // cancal() is called.
        if (singUpStart != null)
            singUpStart.cancal();
        if (OpenCoursesingUpStart != null)
            OpenCoursesingUpStart.cancal();
        super.onDestroyView();
    }
}
