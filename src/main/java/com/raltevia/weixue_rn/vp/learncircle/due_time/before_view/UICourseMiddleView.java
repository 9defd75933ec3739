/*
 * Builds a course block that stacks a label header, a course image view and a learning view, and
 * fills the lower part only when it is expanded. Callers pass state in through setters (course
 * info, id, role, PK and score flags, live list) and then call setData. setData refreshes the
 * label dot and either stores the learning detail or, when the block is expanded, pushes it into
 * the child views through setDetail. The label's listener takes the first tap to run setDetail and
 * marks the block expanded. Later taps fall through to the label's own collapse and expand of
 * ll_container. isOpen records that setDetail has run, and from then on setData follows the stored
 * isExpand instead of its argument.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCourses;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image.UICourseImageView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn.UICourseLearnView;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.VitalityPointActivity;

import java.util.List;

public class UICourseMiddleView extends LinearLayout{
    private UICourseImageView mCourseImageView;
    private UICourseLabelView mUICourseLabelView;
    private UICourseLearnView mCourseLearnView;
    private String role;
    /**
     * Whether the detail has been requested, either by the first tap or by setData; once true, the
     * label handles later taps.
     */
    boolean isExpand;
    boolean isOpen=false;
    /**
     * Computed in setRole; when true, getDotVisible always hides the dot.
     */
    boolean isMaterOrOutGroup;
    private LinearLayout llPoint,llActivePoint,llGroupPk;
    private String isPK;
    private String isScore;
    private String student;

    private String method;

    /**
     * The list is passed to the learning view only in setLearnInfo, so it must be set before
     * setDetail runs to reach that view.
     */
    public void setOpenLive(List<HttpOpenCourseLive> liveList){
        openCourseLives = liveList;
    }

    private List<HttpOpenCourseLive> openCourseLives;
    public UICourseMiddleView(Context context) {
        super(context);
        initView(context,null,0);
    }

    public UICourseMiddleView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public UICourseMiddleView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

    public UICourseMiddleView(Context context,  AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs,defStyleAttr);
    }
    private void initView(Context context, AttributeSet attrs, int defStyleAttr){
        inflate(context, R.layout.ui_course_middle_view_normal,this);
        mUICourseLabelView = findViewById(R.id.view_label_before);
        View ll =findViewById(R.id.ll_container);

        mCourseImageView = findViewById(R.id.view_ui_course_image);
        mCourseLearnView = findViewById(R.id.view_course_learn);

        llPoint = findViewById(R.id.ll_point);
        llActivePoint = findViewById(R.id.ll_active_point);
        llGroupPk = findViewById(R.id.ll_group_pk);

        // ll_container from this layout becomes the view that the label expands and collapses.
        mUICourseLabelView.setContainer(ll);
        mUICourseLabelView.setOnExpandClickListener(new UICourseLabelView.OnExpandClickListener() {
            @Override
            public boolean onClick() {
                // The first tap fills the child views in place of a toggle. Returning true keeps
                // the label from toggling the container on that tap.
                if(!isExpand){
                    setDetail();
                    isExpand = true;
                    mUICourseLabelView.setClose();
                    return true;
                }
                // Once expanded, returning false lets the label toggle ll_container on each later
                // tap.
                return false;
            }
        });
        llGroupPk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        llActivePoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VitalityPointActivity.show(getContext());
            }
        });


    }

    private void setDetail() {
        isOpen = true;

        // The point row shows if either flag is true, and each sub-row follows its own flag.
        if(BoolEnum.isTrue(isPK)||BoolEnum.isTrue(isScore)){
            llPoint.setVisibility(View.VISIBLE);
        }else{
            llPoint.setVisibility(View.GONE);
        }
        llActivePoint.setVisibility(BoolEnum.isTrue(isScore)?View.VISIBLE:View.GONE);
        llGroupPk.setVisibility(BoolEnum.isTrue(isPK)?View.VISIBLE:View.GONE);

        // Without a learning detail, only the point rows change.
        if(learning_detail!=null){
            // Whenever detail exists, the point row is hidden, which overrides the flag-based
            // choice above.
            llPoint.setVisibility(View.GONE);
            // setCourseInfo must have been called, and its public type must be non-null, before
            // detail arrives, or this equals call throws.
            if(mCourseDataBean.getPublic_type().equals("7")){
                mCourseImageView.setVisibility(View.GONE);
            }else{
                mCourseImageView.setVisibility(View.VISIBLE);
            }
            mCourseImageView.setImageList(learning_detail.getImage_num(), learning_detail.getList_image());
            mCourseImageView.setCourseId(courseId);
            mCourseLearnView.setCourseId(courseId,learning_detail);

            String type = learning_detail.getType();
            String status = learning_detail.getStatus();

            // For example, public type "1" with method "1" takes this branch. The two-argument
            // setData passes method "0" and so always goes to the else branch.
            if(Pub.parseInt(learning_detail.getPublic_type())==1 && Pub.parseInt(method)==1){
                mCourseLearnView.setVisibility(View.VISIBLE);
                mCourseLearnView.setLearnInfo(learning_detail.getPublic_type(),learning_detail.getType(),learning_detail.getStatus(),learning_detail,method,openCourseLives);
            }else{
                // Every path below makes the learning view visible and then passes it the same
                // arguments through setLearnInfo.
                if(TextUtils.equals(type, "1")) {
                    if (!BoolEnum.isTrue(learning_detail.getNeed_sign())){
                        mCourseLearnView.setVisibility(View.VISIBLE);
                    }else {
                        if (TextUtils.equals(status, "2") || TextUtils.equals(status, "3")) {
                            mCourseLearnView.setVisibility(View.VISIBLE);
                        } else {
                            mCourseLearnView.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    if(TextUtils.equals(status, "2") || TextUtils.equals(status, "3") || TextUtils.equals(status, "4")){
                        mCourseLearnView.setVisibility(View.VISIBLE);
                    }else{
                        mCourseLearnView.setVisibility(View.VISIBLE);
                    }
                }
                mCourseLearnView.setLearnInfo(learning_detail.getPublic_type(),learning_detail.getType(),learning_detail.getStatus(),learning_detail,method,openCourseLives);
            }
        }
    }

    private int getDotVisible(HttpCourseLearnInfo.HttpLearningDetail learningDetail){
        int isVisibility = 0;
        // Master teachers and members outside the group never see the dot, whatever the detail
        // holds.
        if(isMaterOrOutGroup){
            return View.GONE;
        }

        if(learningDetail != null) {
            String status = learningDetail.getStatus();
            // mCourseDataBean must already be set through setCourseInfo whenever a detail is
            // passed in.
            if (mCourseDataBean.isUnLock()) {
                if (TextUtils.equals(learningDetail.getType(), "1")) {
                    // For type "1", status "3" shows the dot, while "0" or "5" hides it.
                    if (Pub.getInt(status) > 0 && Pub.getInt(status) <= 4) {
                        isVisibility = 1;
                    }
                } else {
                    // For other types the dot shows until progress reaches 100. For example, "80"
                    // shows it and "100" hides it.
                    if (Pub.getInt(learningDetail.getProgress()) < 100) {
                        isVisibility = 1;
                    }
                }
            }
        }
        if(isVisibility != 0){
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public UICourseImageView getmCourseImageView() {
        return mCourseImageView;
    }

    public void setCourseId(String courseId){
        this.courseId = courseId;
    }

    public void setData(boolean isExpand , HttpCourseLearnInfo.HttpLearningDetail learningDetail,String method){
        // 显示隐藏小圆点
        mUICourseLabelView.getViewLabelDot().setVisibility(getDotVisible(learningDetail));
        this.method = method;

        // Before setDetail has ever run, the argument decides the label state and whether to fill
        // the detail now.
        if (isOpen == false) {
            this.isExpand = isExpand;
            if (isExpand == false) {
                mUICourseLabelView.setOpen();
            } else {
                mUICourseLabelView.setClose();
            }
            this.learning_detail = learningDetail;
            if (isExpand) {
                setDetail();
            }
        }else{
            // After the first setDetail, the isExpand argument is ignored. New detail is shown at
            // once only if the block is expanded; otherwise it waits for later use.
            if(this.isExpand){
                this.learning_detail = learningDetail;
                setDetail();
            }else{
                this.learning_detail = learningDetail;
            }
        }
    }

    public void setData(boolean isExpand, HttpCourseLearnInfo.HttpLearningDetail learningDetail){
        // Method "0" means the public-type-1 branch of setDetail is never taken from this
        // overload.
        setData(isExpand,learningDetail,"0");
    }

    HttpCourseLearnInfo.HttpLearningDetail learning_detail;
    HttpLearnCourses.DataBean mCourseDataBean;
    public void setCourseInfo(HttpLearnCourses.DataBean data) {
        this.mCourseDataBean = data;
    }
    private String courseId;
    public void setIsStudent(String student) {
        this.student = student;
        // This is forwarded at once, because the learning view is created in initView by the
        // constructor.
        this.mCourseLearnView.setButton(student);
    }

    public void setRole(String role , String outOfGroup) {
        this.role = role;
        // The result is saved for the dot logic at the next setData and is also passed to the
        // learning view now.
        isMaterOrOutGroup = LearnBusiness.isMasterTeacher(Pub.getInt(role)) || LearnBusiness.isOutGroup(Pub.getInt(outOfGroup));
        mCourseLearnView.setRole(role,outOfGroup,isMaterOrOutGroup);
    }

    /**
     * The flags are only stored, so they affect the point rows only at the next setDetail.
     */
    public void setPkScore(String isPK,String isScore){
        this.isPK = isPK;
        this.isScore = isScore;
    }
}
