/*
 * A pre-class preview card. It shows how many people have and have not done the preview, as two
 * counts and two pie charts, and it opens CourseBeforePreviewActivity when tapped. initView fills
 * the card with zero counts and wires the click handlers. Callers then supply the course ids, role
 * and counts through the setters. Clicks use whatever ids were set last.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.preview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.CourseBeforePreviewActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie.CaseNoHolePieLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class UIBeforePreviewView extends ConstraintLayout {

    public UIBeforePreviewView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIBeforePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIBeforePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private WxTextView tvPreview;
    private TextView tvSelfStatus;


    private CaseNoHolePieLayout wxPieLayout;
    private CaseNoHolePieLayout noHolePieLayout;

    private TextView tvNotJoin;
    private TextView tvJoin;

    private String learnId;
    private String courseId;
    private String courseName;

    private String role;
    private String outGroup;
    /**
     * This is read in setPreviewNum, so setRole must be called first for the personal status label
     * to reflect the role.
     */
    private boolean isMaterOrOutGroup;

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.ui_course_before_preview_view, this, true);
        View rlHeader = findViewById(R.id.rl_header);
        tvSelfStatus = findViewById(R.id.tv_self_status);
        LinearLayout llHeadOption = findViewById(R.id.ll_head_option);

        // Unlike toDetail, the header clicks open the activity even when learnId is still empty.
        rlHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseBeforePreviewActivity.show(getContext(), learnId, courseId, courseName, "");
            }
        });

        llHeadOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseBeforePreviewActivity.show(getContext(), learnId, courseId, courseName, "");
            }
        });

        wxPieLayout = findViewById(R.id.pie_chart_finish);
        noHolePieLayout = findViewById(R.id.pie_chart_not_join);

        tvJoin = findViewById(R.id.tv_join);
        tvNotJoin = findViewById(R.id.tv_not_join);

        // These placeholders show until setPreviewNum is called; with both values at zero, each
        // pie shows its fallback full disc.
        tvJoin.setText("0人");
        tvNotJoin.setText("0人");

        wxPieLayout.setPieChartDatas(Pub.getInt("0"), Pub.getInt("0"));
        noHolePieLayout.setNotJoinPieChartDatas(Pub.getInt("0"), Pub.getInt("0"));

        tvPreview = findViewById(R.id.tv_preview);

        tvPreview.setOnClickListener(v -> {
            toDetail();
        });

        findViewById(R.id.ll_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });

        findViewById(R.id.ll_chart_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
    }

    /**
     * This does nothing until setCourseInfo has given a non-empty learnId, so taps on the content
     * area before that are ignored.
     */
    void toDetail() {
        if (!TextUtils.isEmpty(learnId)) {
            CourseBeforePreviewActivity.show(getContext(), learnId, courseId, courseName, "");
        }
    }

    public void setPreviewNum(String isPreview, String preview, String notPreview) {
        // The label is hidden for masters or out-of-group users, and for anyone whose isPreview is
        // true.
        if (isMaterOrOutGroup || BoolEnum.isTrue(isPreview)) {
            tvSelfStatus.setVisibility(View.GONE);
        } else {
            tvSelfStatus.setVisibility(View.VISIBLE);
        }

        tvJoin.setText(Pub.getDefaultString("0", preview) + "人");
        tvNotJoin.setText(Pub.getDefaultString("0", notPreview) + "人");

        // The two pies take the same counts in opposite order, so each one's first, accented slice
        // is its own group. For example, if the counts parse to 3 and 1, the joined pie shows 75%
        // accented and the not-joined pie shows 25% accented.
        wxPieLayout.setPieChartDatas(Pub.getInt(preview), Pub.getInt(notPreview));
        noHolePieLayout.setNotJoinPieChartDatas(Pub.getInt(notPreview), Pub.getInt(preview));
    }

    /**
     * These values are stored only for the click handlers and are read when a click happens, so
     * they can be set before or after the counts.
     */
    public void setCourseInfo(String learnId, String courseId, String courseName) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    public void setButton(String isPreview) {
        tvPreview.setVisibility(BoolEnum.isTrue(isPreview) ? VISIBLE : GONE);
    }

    public void setRole(String role, String outGroup, boolean isMaterOrOutGroup) {
        this.role = role;
        this.outGroup = outGroup;
        this.isMaterOrOutGroup = isMaterOrOutGroup;
    }
}
