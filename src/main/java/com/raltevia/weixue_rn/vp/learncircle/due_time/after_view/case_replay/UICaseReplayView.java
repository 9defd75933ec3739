/*
 * Shows a case-review card with two pie charts of joined and not-joined counts, a self-status
 * marker and a review button. initView seeds both count labels and both charts with zeros, so the
 * card renders before any data arrives. setCaseDetail then replaces them and stores the card flag
 * and job name that the button reads. Call setRole before setCaseDetail and setButton, and
 * setCourseInfo before any tap, since those methods read the stored role flags and the taps read
 * learnId, courseId, courseName and relateId.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.case_replay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie.CaseNoHolePieLayout;
import com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in.CourseClockInActivity;

public class UICaseReplayView extends LinearLayout {

    private TextView tvSelfStatus,tvOutputCase;
    private CaseNoHolePieLayout noHolePieLayout,wxPieLayout;
    private TextView tvJoin, tvNotJoin;
    private String learnId,courseId,courseName,relateId,jobName;
    private boolean isMasterTeacher;
    private boolean isMaterOrOutGroup;
    /**
     * Package-private and set only by setCaseDetail; it is null until that call.
     */
    String isCard;

    public UICaseReplayView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UICaseReplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UICaseReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    public UICaseReplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_course_case_replay_view, this);
        findViewById(R.id.rl_case_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
        wxPieLayout = findViewById(R.id.pie_chart_finish);
        tvSelfStatus = findViewById(R.id.tv_self_status);
        noHolePieLayout = findViewById(R.id.pie_chart_not_join);
        tvJoin = findViewById(R.id.tv_join);
        tvNotJoin = findViewById(R.id.tv_not_join);
        tvOutputCase = findViewById(R.id.tv_output_case);

        tvJoin.setText("0人");
        tvNotJoin.setText("0人");

        // The charts start at zero join and not-join counts, matching the "0人" labels set above.
        wxPieLayout.setPieChartDatas(Pub.getInt("0"), Pub.getInt("0"));
        noHolePieLayout.setNotJoinPieChartDatas(Pub.getInt("0"), Pub.getInt("0"));
        findViewById(R.id.tv_output_case).setOnClickListener(v -> {
            // Without the card flag the button opens the case-review clock-in screen, guarded by a
            // non-empty learnId; with the flag it opens LearnBasicInfoActivity without that guard.
            if (!BoolEnum.isTrue(isCard)){
                if (!TextUtils.isEmpty(learnId)) {
                    CourseClockInActivity.showCaseReplay(getContext(), learnId, courseId, courseName,jobName,relateId);
                }
            }else {
                PostClockInParams params = new PostClockInParams(learnId, courseId,
                        courseName,jobName,relateId , 6);

                LearnBasicInfoActivity.show(getContext(), params);
            }
        });
        findViewById(R.id.ll_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
    }
    /**
     * Does nothing while learnId is null or empty, so header and body taps before setCourseInfo
     * are ignored.
     */
    private void toDetail(){
        if (!TextUtils.isEmpty(learnId)) {
            PostClockInParams params = new PostClockInParams(learnId, courseId,
                    courseName, jobName, relateId, 6);

            LearnBasicInfoActivity.show(getContext(), params);
        }
    }
    public void setCaseDetail(String isCard, String name, String joinNum, String notJoinNum) {
        this.isCard=isCard;
        // The marker hides when the role flag is set or the card flag is true.
        tvSelfStatus.setVisibility((isMaterOrOutGroup||BoolEnum.isTrue(isCard)) ? GONE : VISIBLE);
        if (!BoolEnum.isTrue(isCard)){
            tvOutputCase.setText("输出复盘>>");
        }else {
            tvOutputCase.setText("查看复盘>>");
        }
        // jobName gets a fixed prefix and becomes the title in the params built by every tap
        // handler.
        jobName="案例复盘："+name;
        tvJoin.setText(Pub.getInt(joinNum) + "人");
        tvNotJoin.setText(Pub.getInt(notJoinNum) + "人");

        // The first pie receives (join, notJoin) and the second gets the same counts reversed; for
        // example joinNum "3" and notJoinNum "5" give (3, 5) and (5, 3).
        wxPieLayout.setPieChartDatas(Pub.getInt(joinNum), Pub.getInt(notJoinNum));
        noHolePieLayout.setNotJoinPieChartDatas(Pub.getInt(notJoinNum), Pub.getInt(joinNum));
    }

    public void setButton(String student) {
        // Reads isMasterTeacher, so setRole must run first; the button shows only when the viewer
        // is not a master teacher and the student flag is true.
        tvOutputCase.setVisibility((isMasterTeacher||!BoolEnum.isTrue(student)) ? GONE : VISIBLE);
    }

    public void setCourseInfo(String learnId, String courseId, String courseName,String relateId) {
        this.learnId=learnId;
        this.courseId=courseId;
        this.courseName=courseName;
        this.relateId=relateId;
    }

    public void setRole(boolean role,boolean isMasterTeacher) {
        isMaterOrOutGroup=role;
        this.isMasterTeacher=isMasterTeacher;
    }
}
