/*
 * Shows a practice summary card with a rank line, a round chart of finished versus unfinished
 * counts, a self-status marker and an action button. The host passes course identity through
 * setCourseInfo and the role flag through setRole, then the figures through setExerciseInfo, and
 * setButton toggles the action button. setRole has to come before setExerciseInfo, because the
 * marker's visibility is decided only while setExerciseInfo runs. Taps on the header or the chart
 * open CourseAfterExerciseActivity with the stored learn and course values, while the button opens
 * the practice detail for the stored course id.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.exercise.CourseAfterExerciseActivity;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class UIAfterExerciseViews extends LinearLayout {

    private TextView tvRankLabel, tvRank,tvSelfStatus;
    private ExerciseRoundView mExerciseRoundView;
    private String practiceId;
    private String learnId;
    private String courseId;
    private String practiceTitle;
    private String courseName;
    private String publicType;
    private WxTextView wtvOption;
    private RelativeLayout rlExamHead;
    /**
     * Read only inside setExerciseInfo, so changing it afterwards does not update the self-status
     * marker until the figures are set again.
     */
    private boolean isMaterOrOutGroup;

    public UIAfterExerciseViews(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIAfterExerciseViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIAfterExerciseViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UIAfterExerciseViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor ends here, so the child views are bound before any setter can run; inflate
     * attaches the layout to this view, which lets findViewById search its children.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_after_exercise_view, this);
        tvRank = findViewById(R.id.tv_rank);
        tvSelfStatus = findViewById(R.id.tv_self_status);
        rlExamHead=findViewById(R.id.rl_exercise_head);
        LinearLayout linearLayout = findViewById(R.id.ll_excise_head);
        rlExamHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toAfterExercise();
            }
        });

        tvRankLabel = findViewById(R.id.tv_rank_label);
        mExerciseRoundView = findViewById(R.id.view_exercise_round);
        mExerciseRoundView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toAfterExercise();
            }
        });
        wtvOption = findViewById(R.id.tv_exercise);
        wtvOption.setOnClickListener(v -> {
            toDetail();
        });
    }

    /**
     * Builds the params from whatever setCourseInfo last stored; if it has not been called,
     * learnId, courseId and courseName are still null. The two empty strings fill the title and
     * task-id positions.
     */
    private void toAfterExercise(){
        PostClockInParams params = new PostClockInParams(learnId, courseId, courseName, "", "", 7);
        CourseAfterExerciseActivity.show(getContext(),params);
    }

    /**
     * Only courseId is passed, so this works as soon as setCourseInfo has run, whatever the
     * exercise figures are.
     */
    private void toDetail(){
        CourseDetailPracticePresenterV2.goActivity(getContext(), courseId);
    }

    public void setExerciseInfo(String id,String title, String finish, String unFinish, String full, String average, String top, String self, String isRank,String selfScore,String isSelfDone) {
        practiceId=id;
        practiceTitle=title;
        // The label and the value are shown or hidden together, so a label never appears without
        // its rank.
        if (BoolEnum.isTrue(isRank)) {
            tvRankLabel.setVisibility(VISIBLE);
            tvRank.setVisibility(VISIBLE);
            tvRank.setText(Pub.getDefaultString("", top));
        } else {
            tvRankLabel.setVisibility(GONE);
            tvRank.setVisibility(GONE);
        }

        // The marker hides when the role flag is set or the practice is done; with the role flag
        // false and isSelfDone not true it shows.
        tvSelfStatus.setVisibility((isMaterOrOutGroup||BoolEnum.isTrue(isSelfDone)) ? GONE : VISIBLE);
        if (BoolEnum.isTrue(isSelfDone)){
            wtvOption.setText("我的练习");
        }else {
            wtvOption.setText("去练习");
        }
        // Parsed separately from the per-field values below; for example finish "12" and unFinish
        // "8" give a total of 20.
        int total= Pub.getInt(finish)+Pub.getInt(unFinish);
        // Arguments in order: average, 0, the total, finished count, unfinished count, full score,
        // a constant 100 parsed from a string, and the chart caption.
        mExerciseRoundView.setValues(Pub.getFloat(average, 0), 0, total, Pub.getInt(finish), Pub.getInt(unFinish), Pub.getFloat(full, 0), Pub.getFloat("100", 0), "已考（人）");
    }

    public void setCourseInfo(String learnId,String courseId,String courseName,String publicType) {
        this.learnId=learnId;
        this.courseId=courseId;
        this.courseName=courseName;
        this.publicType=publicType;
    }

    public void setButton(String student) {
        // The button shows only when the student flag is true and is otherwise removed from
        // layout.
        wtvOption.setVisibility(BoolEnum.isTrue(student)?VISIBLE:GONE);
    }

    public void setRole(boolean role) {
        isMaterOrOutGroup=role;
    }
}
