/*
 * An after-class exam card that reuses the layout and fields of UIBeforeExamView and changes only
 * its title, its option button and its click targets. setExamInfo lets the parent fill the
 * inherited state (course id, cp_id, is_test, is_can_test), then picks the button text from
 * is_test and is_can_test. The button's click handler reads the same flags at click time, so the
 * label and the destination follow the same branches. Clicks on the title and on each header or
 * statistic view go to one detail screen through toDetail.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exam;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_exam.CourseBeforeExamActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam.UIBeforeExamView;

public class UIAfterExamView extends UIBeforeExamView {

    public UIAfterExamView(Context context) {
        super(context);
    }

    public UIAfterExamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIAfterExamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.initView must run first, because it sets up the inherited views such as tvTitleJob and
     * wtvOption that are configured below.
     */
    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        super.initView(context, attrs, defStyleAttr);
        tvTitleJob.setText("课后考试");
        wtvOption.setOnClickListener(v -> {
            // A click is ignored only when both cp_id and courseId are empty. If either is set,
            // navigation goes ahead.
            if (TextUtils.isEmpty(cp_id) && TextUtils.isEmpty(courseId)) return;
            // There are three cases. is_test with is_can_test opens the exam for courseId. is_test
            // without is_can_test opens the result page by cp_id. If is_test is false, the exam
            // opens.
            if (is_test) {
                if (is_can_test) {
                    ExamWebViewActivity.showExam(getContext(), courseId);
                } else {
                    BaseWebViewActivity.showAfterExamDetail(getContext(), cp_id);
                }
            } else {
                ExamWebViewActivity.showExam(getContext(), courseId);
            }
        });
        // The title, both header areas and the three statistic views all lead to the same detail
        // screen.
        tvTitleJob.setOnClickListener(v -> toDetail());
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        llHeadOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        viewAlreadyExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        viewNotExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        viewAverage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
    }

    /**
     * toDetail packs the current inherited learnId, courseId, courseName and jobName into
     * PostClockInParams, with an empty fifth argument and 4, and opens CourseBeforeExamActivity.
     */
    private void toDetail() {
        PostClockInParams params = new PostClockInParams(learnId, courseId, courseName, jobName, "", 4);
        CourseBeforeExamActivity.show(getContext(), params);
    }

    @Override
    public void setExamInfo(String courseName, String courseId, String cp_id, String sign_status, String job_id, String course_status, String learn_id, String number_enroll,
                            String number_completed, String average_score, String is_test) {
        super.setExamInfo(courseName, courseId, cp_id, sign_status, job_id, course_status, learn_id, number_enroll, number_completed, average_score, is_test);
        // This check reads the fields set by super.setExamInfo, not the String parameter is_test.
        // The three labels match the three click branches in initView.
        if (this.is_test) {
            if (this.is_can_test) {
                wtvOption.setText("去考试>>");
            } else {
                wtvOption.setText("查看考试结果>>");
            }
        } else {
            wtvOption.setText("去考试>>");
        }
    }

    @Override
    protected void setNotTest(String course_status) {
        // tvSelfStatus is hidden when isMasterOrOutGroup is set, or when BoolEnum says
        // course_status is true and the exam can no longer be taken. In every other case it is
        // shown.
        tvSelfStatus.setVisibility(isMasterOrOutGroup || (BoolEnum.isTrue(course_status) && !is_can_test) ? View.GONE : View.VISIBLE);
    }

}
