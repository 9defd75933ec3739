/*
 * Confirms a successful payment. It shows the course title and its start and end times, taken from
 * the HttpCourseDetail passed in under "httpCourseDetail". "Go to class" either just closes the
 * screen or opens the voice broadcast screen for the course. "Course record" opens the purchase
 * record list. init reads mCourseDetail, so getParamsFromBundle must have filled it first. When it
 * is null, the views keep their layout defaults and courseId stays unset.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.paysuccess;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.CourseRecordFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PaySuccessFragment extends WxFragment {

    @BindView(R.id.time_start)
    WxTextView mTimeStart;
    @BindView(R.id.time_end)
    WxTextView mTimeEnd;
    @BindView(R.id.course_title)
    WxTextView mCourseTitle;
    /**
     * Stays null until getParamsFromBundle runs, and remains null if no detail was passed.
     */
    private HttpCourseDetail mCourseDetail = null;
    /**
     * Assigned only in init, and only when a detail is present.
     */
    private String courseId;

    @OnClick({R.id.go_to_class, R.id.course_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_to_class:
                if (mCourseDetail == null) {
                    // With no detail, this returns early and skips the close call at the end of
                    // the method.
                    return;
                }

                // Course types 2 or 4, or public type 6, just close the screen. Every other course
                // opens the voice broadcast screen with the courseId set in init.
                if (Pub.getInt(mCourseDetail.getType()) == 2 || Pub.getInt(mCourseDetail.getType()) == 4 || Pub.getInt(mCourseDetail.getPublic_type()) == 6) {
                    OnLeftMenuClick();
                } else {
                    WxActivityUtil.goToVoiceBroadcastActivity(getContext(), courseId, "", false, "", "");
                }
                break;
            case R.id.course_record:
                SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CourseRecordFragment.class);
                break;
        }
        // Both handled buttons reach this line, so the fragment closes after navigating. In the
        // close-only branch above, this is a second call.
        OnLeftMenuClick();
    }

    @Override
    protected void init() {
        super.init();
        if (mCourseDetail != null) {
            courseId = mCourseDetail.getCourse_id();
            // Start and end times are shown in short form through TimeUtils, each after a fixed
            // label.
            mTimeStart.setText(String.format("开课时间：%s", TimeUtils.getShortTime(mCourseDetail.getTime_start())));
            mTimeEnd.setText(String.format("结课时间：%s", TimeUtils.getShortTime(mCourseDetail.getTime_end())));
            mCourseTitle.setBrandText(mCourseDetail.getType_str(), mCourseDetail.getTitle());
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mCourseDetail = (HttpCourseDetail) getParams("httpCourseDetail");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pay_success;
    }

    @Override
    public String setAppTitle() {
        return "支付成功";
    }
}
