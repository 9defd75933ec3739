/*
 * A ConstraintLayout that shows three course counts and opens the whole-situation screen when
 * tapped. The situationType attribute (default 1) chooses the target: 1 calls showBefore, 2 calls
 * showAfter, and any other value makes taps do nothing. setCourseInfo must supply a non-empty
 * learnId before taps have any effect. setFinishNum can be called at any time after construction
 * to fill the counts.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.whole_situation.WholeSituationActivity;

/**
 * 学圈模块-课程-前置课/案例/客户任务  全局状况组件
 */
public class UIWholeSituationView extends ConstraintLayout {

    /**
     * Both click listeners read these fields when the tap happens, so setCourseInfo can be called
     * after construction. A null or empty learnId makes taps do nothing.
     */
    String learnId;
    String courseId;
    String courseName;

    /**
     * Holds the course type from situationType. 1 routes taps to showBefore, 2 routes them to
     * showAfter, and any other value routes them nowhere.
     */
    private int mType;

    private TextView tvNotStart;
    private TextView tvFinished;
    private TextView tvFinishing;

    public UIWholeSituationView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIWholeSituationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIWholeSituationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated into this view before the lookups below, so findViewById can find
        // its child views.
        View.inflate(context, R.layout.ui_whole_situation_normal_view, this);
        // 获得我们所定义的自定义样式属性
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.UIWholeSituationView, defStyleAttr, 0);
        try {
            // 课程类型  1 前置课 / 2 课后
            mType = a.getInt(R.styleable.UIWholeSituationView_situationType, 1);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        tvNotStart = findViewById(R.id.tv_not_start);
        tvFinished = findViewById(R.id.tv_finished);
        tvFinishing = findViewById(R.id.tv_finishing);
        View constraintAllSituation = findViewById(R.id.constraint_all_situation);
        RelativeLayout rlHeader = findViewById(R.id.rl_header);
        // The header and the summary area use the same routing, so either one opens the same
        // screen.
        rlHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(learnId)) {
                    if(mType == 1){
                        WholeSituationActivity.showBefore(getContext(),learnId ,courseId,courseName);
                    }else if(mType == 2){
                        WholeSituationActivity.showAfter(getContext(),learnId,courseId,courseName);
                    }

                }
            }
        });

        constraintAllSituation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(learnId)) {
                    if(mType == 1){
                        WholeSituationActivity.showBefore(getContext(),learnId ,courseId,courseName);
                    }else if(mType == 2){
                        WholeSituationActivity.showAfter(getContext(),learnId,courseId,courseName);
                    }
                }
            }
        });
    }

    public void setCourseInfo(String learnId, String courseId, String courseName) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    /**
     * finishNum goes to tvFinished, record goes to tvFinishing and sign goes to tvNotStart. Each
     * value passes through Pub.getDefaultString with "0" as the default.
     */
    public void setFinishNum(String finishNum, String record, String sign) {
        tvFinished.setText(Pub.getDefaultString("0", finishNum));
        tvFinishing.setText(Pub.getDefaultString("0", record));
        tvNotStart.setText(Pub.getDefaultString("0", sign));
    }
}
