/*
 * A custom ConstraintLayout that shows a pre-course exam summary: three arc gauges (taken count,
 * not-taken count, average score), plus the learner's own score, rank and an arrow comparing that
 * score to the average. The host sets context with setCourseInfo, setRole and setButton, then
 * fills the figures with setExamInfo; setRole must come first because setExamInfo reads
 * isMasterOrOutGroup through setNotTest. The title, header and gauge taps all go through toDetail
 * to CourseBeforeExamActivity. The option button instead opens the exam result page or the exam
 * itself, depending on the pull flag stored in is_test.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.base.h5.BaseWebViewActivity;
import com.raltevia.weixue_rn.vp.base.h5.exam.ExamWebViewActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_exam.CourseBeforeExamActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class UIBeforeExamView extends ConstraintLayout {
    protected WxTextView wtvOption;
    protected TextView tvTitleJob;
    protected LinearLayout llHeadOption;
    protected LinearLayout llHead;
    protected ArcViewInt viewAlreadyExam;
    protected ArcViewInt viewNotExam;
    protected ArcView viewAverage;

    protected TextView tvSelfStatus;

    private TextView tvRankLabel;
    private TextView tvRank;
    private TextView tvYourScoreLabel;
    private TextView tvYourScore;
    private TextView tvDirection;

    private String role;
    private String outGroup;

    boolean is_exams = false;
    /**
     * Set from the pull flag in setExamInfo; when true it shows the score, rank and arrow rows and
     * points the option button at the result page instead of the exam.
     */
    protected boolean is_test = false;
    protected boolean is_can_test = false;
    protected String jobName = "";

    public UIBeforeExamView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIBeforeExamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIBeforeExamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Runs from every constructor; inflating with this as root is what lets the findViewById calls
     * below resolve.
     */
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.ui_course_before_exam_view, this);
        llHead = findViewById(R.id.ll_head);
        tvTitleJob = findViewById(R.id.tv_title_job);
        llHeadOption = findViewById(R.id.ll_head_option);

        viewAlreadyExam = findViewById(R.id.view_arc);
        viewNotExam = findViewById(R.id.view_arc_not_exam);
        viewAverage = findViewById(R.id.view_arc_average);
        tvSelfStatus = findViewById(R.id.tv_self_status);

        tvRankLabel = findViewById(R.id.tv_rank_label);
        tvRank = findViewById(R.id.tv_rank);
        tvYourScore = findViewById(R.id.tv_your_score);
        tvYourScoreLabel = findViewById(R.id.tv_your_score_label);
        
        // Each gauge gets a label and a suffix string; the average gauge gets an empty suffix.
        viewAlreadyExam.initValues("已考","（人）");
        viewNotExam.initValues("未考","（人）");
        viewAverage.initValues("平均分","");
        wtvOption = findViewById(R.id.wtv_option);
        tvDirection = findViewById(R.id.tv_direction);

        tvTitleJob.setOnClickListener(v -> {
            toDetail();
        });

        llHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        llHeadOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        wtvOption.setOnClickListener(v -> {
            // The guard passes if either id is set, but each branch reads only one of them: cp_id
            // when is_test, courseId otherwise.
            if (TextUtils.isEmpty(cp_id) && TextUtils.isEmpty(courseId)) {
                return;
            }
            if (is_test) {
                BaseWebViewActivity.showBeforeExamDetail(getContext(), cp_id);
            } else {
                ExamWebViewActivity.showExamType(getContext(), courseId, "1");
            }
        });

        //初始化时
        viewAlreadyExam.setValues(0, 100, 30, Color.parseColor("#21e5b5"));
        // These fixed figures stay on screen until setExamInfo replaces them with real counts.
        viewNotExam.setValues(0, 100, 40, Color.parseColor("#0e9eff"));
        viewAverage.setValues(0, 100, 50, Color.parseColor("#ffb64d"));


        viewAlreadyExam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        viewNotExam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        viewAverage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

    }

    /**
     * Reads learnId, courseId, courseName and jobName at click time, so they hold whatever the
     * last setCourseInfo and setExamInfo calls stored. It passes an empty task id and the constant
     * 3, where the job view passes a task id and 2.
     */
    private void toDetail() {
        PostClockInParams postClockInParams = new PostClockInParams(learnId, courseId, courseName, jobName, "", 3);
        CourseBeforeExamActivity.show(getContext(), postClockInParams);
    }

    /**
     * Filled by setCourseInfo and null until then; the click handlers read them.
     */
    protected String courseId, courseName;

    protected String cp_id;
    /**
     * @param cp_id        考试id
     * @param count        已考人数
     * @param except_count 未考人数
     * @param avg_score    平均分
     * @param cp_name      考试名
     */
    public void setExamInfo(String cp_id, String count, String except_count, String avg_score, String cp_name, String is_show, String pull, String is_can, String my_score, String ranking, String exam_max_score) {
        this.cp_id = cp_id;
        // Stored for toDetail; a missing cp_name still yields the prefix, with the default string
        // from Pub.getDefaultString appended.
        jobName = "考试名称：" + (Pub.getDefaultString("", cp_name));
        is_test = BoolEnum.isTrue(pull);
        is_can_test = BoolEnum.isTrue(is_can);
        is_exams = BoolEnum.isTrue(is_show);
        tvDirection.setVisibility(View.VISIBLE);
        // Passes the pull flag, so the self-status label hides once pull is true or once setRole
        // has marked the master/out-group case.
        setNotTest(pull);
        if (is_test) {
            tvDirection.setVisibility(View.VISIBLE);
            tvRankLabel.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.VISIBLE);

            tvYourScore.setVisibility(View.VISIBLE);
            tvYourScoreLabel.setVisibility(View.VISIBLE);

            // Unparsable scores count as 0. For example, avg 72.5 and my 80 give "↑", avg 80 and
            // my 72.5 give "↓", and equal values clear the arrow.
            if (Pub.getFloat(avg_score, 0) > Pub.getFloat(my_score, 0)) {
                tvDirection.setText("↓");
            } else if (Pub.getFloat(avg_score, 0) < Pub.getFloat(my_score, 0)) {
                tvDirection.setText("↑");
            } else {
                tvDirection.setText("");
            }
            tvYourScore.setText(Pub.getDefaultString("0", my_score) + "分");

            // The rank row is shown only when a ranking string is supplied, even while the score
            // row is visible.
            if (!TextUtils.isEmpty(ranking)) {
                tvRankLabel.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(ranking);
            } else {
                tvRankLabel.setVisibility(View.GONE);
                tvRank.setVisibility(View.GONE);
            }

        } else {
            tvDirection.setVisibility(View.GONE);
            tvRankLabel.setVisibility(View.GONE);
            tvRank.setVisibility(View.GONE);

            tvYourScore.setVisibility(View.GONE);
            tvYourScoreLabel.setVisibility(View.GONE);
        }

        if (is_test) {
            wtvOption.setText("查看考试结果>>");
        } else {
            wtvOption.setText("去考试>>");
        }

        //总人数
        int textPeo = Pub.getInt(count) + Pub.getInt(except_count);
        viewAlreadyExam.setValues(0, textPeo, Pub.getInt(count), Color.parseColor("#21e5b5"));
        viewNotExam.setValues(0, textPeo, Pub.getInt(except_count), Color.parseColor("#0e9eff"));
        viewAverage.setValues(0, Pub.getFloat(exam_max_score, 0), Pub.getFloat(avg_score, 0), Color.parseColor("#ffb64d"));


    }

    /**
     * The is_show argument here receives the pull value from setExamInfo.
     */
    protected void setNotTest(String is_show) {
        tvSelfStatus.setVisibility((isMasterOrOutGroup || BoolEnum.isTrue(is_show)) ? View.GONE : View.VISIBLE);
    }

    protected String learnId;

    public void setCourseInfo(String learnId, String courseId, String courseName) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    /**
     * Defaults to false and is read only inside setExamInfo, so calling setRole afterwards does
     * not refresh the status label.
     */
    protected boolean isMasterOrOutGroup;

    /**
     * Only a true is_student flag makes the option button visible.
     */
    public void setButton(String is_student) {
        wtvOption.setVisibility(BoolEnum.isTrue(is_student) ? View.VISIBLE : View.GONE);
    }

    public void setRole(boolean isMasterOrOutGroup) {
        this.isMasterOrOutGroup = isMasterOrOutGroup;
    }
}
