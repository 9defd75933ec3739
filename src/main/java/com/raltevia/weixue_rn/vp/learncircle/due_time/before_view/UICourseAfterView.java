/*
 * A collapsible course section with a label header and a set of child views: overall situation,
 * exam, exercise, task, case replay and land improve. The host configures the children with
 * setCourseInfo, setRole and setIsStudent, then calls setData with an expand flag and the detail.
 * Every setData call recomputes the header dot from that detail. The children are filled only by
 * setDetail, which runs either from setData when expanding, or when the label's expand control is
 * tapped. The isOpen and isExpand flags together decide whether a later setData call re-renders
 * the children or only stores the detail.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exam.UIAfterExamView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exercise.UIAfterExerciseViews;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_job.UIAfterJobView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.case_replay.UICaseReplayView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.UILandImproveView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole.UIWholeSituationView;

public class UICourseAfterView extends LinearLayout {

    private UICourseLabelView mUICourseLabelView;
    private UIWholeSituationView mWholeSituationView;
    private UIAfterExamView mAfterExamView;
    private UIAfterExerciseViews mExerciseView;
    private UIAfterJobView mAfterJobView;
    private UICaseReplayView mCaseReplayView;
    private UILandImproveView mLandImproveView;



    /**
     * Copied into each child's setCourseInfo during setDetail, so setCourseInfo must be called
     * before the panel is filled or the children receive nulls.
     */
    String learnId;
    String courseId;
    String courseName;
    String publicType;
    /**
     * Latest detail from setData. setDetail reads this field, not an argument, so it must be
     * stored before setDetail runs.
     */
    HttpCourseLearnInfo.HttpAfterDetail after_detail;
    String student;
    private String outGroup;
    private String role;
    /**
     * True once the panel has been expanded, either through setData or through the label tap. The
     * tap handler uses it to ignore further expand taps.
     */
    boolean isExpand;

    public UICourseAfterView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UICourseAfterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UICourseAfterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UICourseAfterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_course_after_view_normal, this);
        mUICourseLabelView = findViewById(R.id.view_label_before);
        View container =  findViewById(R.id.ll_container);

        mWholeSituationView = (UIWholeSituationView) findViewById(R.id.ll_whole_situation);
        mAfterExamView = findViewById(R.id.view_after_exam);
        mExerciseView = findViewById(R.id.view_exercise);
        mAfterJobView = findViewById(R.id.view_job);
        mCaseReplayView = findViewById(R.id.view_case_replay);
        mLandImproveView = findViewById(R.id.view_land_improve);

        mUICourseLabelView.setContainer(container);
        // The first tap fills the children, marks the panel expanded, switches the label to its
        // close state and returns true. Once the panel is expanded, the handler returns false and
        // changes nothing.
        mUICourseLabelView.setOnExpandClickListener(new UICourseLabelView.OnExpandClickListener() {
            @Override
            public boolean onClick() {
                if (isExpand){
                    return false;
                }
                setDetail();
                isExpand = true;
                mUICourseLabelView.setClose();
                return true;
            }
        });
    }

    /**
     * Set by the first setDetail call, even when after_detail is null. From then on, setData
     * ignores its isExpand argument and re-renders only if this.isExpand is already true.
     */
    boolean isOpen = false;
    private void setDetail(){
        isOpen = true;
        // With no detail, the children keep the visibility the layout gave them, although isOpen
        // has already been set above.
        if (after_detail == null){
            return;
        }
        // The overall situation, task and land-improve views are filled on every call. Exam,
        // exercise and case replay are shown only when their flag in the detail is true and are
        // hidden otherwise, so a re-render also hides sections whose flag has turned off.
        mWholeSituationView.setVisibility(VISIBLE);
        mWholeSituationView.setFinishNum(after_detail.getFinish_num(),after_detail.getLearning_num(),after_detail.getUnlearn_num());
        mWholeSituationView.setCourseInfo(learnId,courseId,courseName);

        if (BoolEnum.isTrue(after_detail.getIs_exams())){
            mAfterExamView.setVisibility(VISIBLE);
            mAfterExamView.setCourseInfo(learnId,courseId,courseName);
            mAfterExamView.setExamInfo(after_detail.getCp_id(),after_detail.getTested_people(),after_detail.getUntested_people(),after_detail.getAvg_score()
            ,after_detail.getExams_name(),after_detail.getIs_exams(),after_detail.getIs_test(),after_detail.getIs_can_test(),after_detail.getMy_score(),after_detail.getRank(),after_detail.getTotalScore());
        }else{
            mAfterExamView.setVisibility(GONE);
        }

        // The task view is given its list without any visibility change, unlike the flag-driven
        // sections.
        mAfterJobView.setAfterJob(after_detail.getList_task());
        mAfterJobView.setCourseInfo(learnId,courseId,courseName);

        if (BoolEnum.isTrue(after_detail.getIs_have_practise())){
            mExerciseView.setVisibility(VISIBLE);
            mExerciseView.setExerciseInfo(after_detail.getPractice_id(),after_detail.getPractice_title(),after_detail.getPractise_finish_num(),after_detail.getPractise_unfinish_num(),after_detail.getPractise_avg_score()
                    ,after_detail.getPractise_my_score(),after_detail.getPractise_rank(),after_detail.getIs_me_practise(),after_detail.getIs_me_practise_score(),after_detail.getPractise_avg_score(),after_detail.getIs_practise_finish());
            mExerciseView.setCourseInfo(learnId,courseId,courseName,after_detail.getPublic_type());
        }else{
            mExerciseView.setVisibility(GONE);
        }

        if (BoolEnum.isTrue(after_detail.getIs_have_reply())){
            mCaseReplayView.setVisibility(VISIBLE);
            mCaseReplayView.setCaseDetail(after_detail.getIs_card(),after_detail.getReply_name(),after_detail.getReplay_num(),after_detail.getUnreplay_num());
            mCaseReplayView.setCourseInfo(learnId,courseId,courseName,after_detail.getReply_id());
        }else{
            mCaseReplayView.setVisibility(GONE);
        }
        mLandImproveView.setVisibility(VISIBLE);
        mLandImproveView.setLandDetail(after_detail.getLand_num(),after_detail.getUnland_num());
        mLandImproveView.setCourseInfo(learnId,courseId,courseName,after_detail.getPublic_type());

    }

    public void setCourseInfo(String mLearnId, String courseId, String courseName) {
        this.learnId = mLearnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    /**
     * The dot is set first on every call, using the isMaterOrOutGroup value from the last setRole;
     * a later setRole does not update the dot until the next setData. Before the first render, the
     * argument is adopted: false puts the label in its open state and keeps the detail for a later
     * tap, while true puts it in its close state and renders at once. After a render, the new
     * detail is stored and re-rendered only if the panel is expanded.
     */
    public void setData(boolean isExpand, HttpCourseLearnInfo.HttpAfterDetail after_detail) {
        mUICourseLabelView.getViewLabelDot().setVisibility(getDotVisible(after_detail));
        if (!isOpen) {
            this.isExpand = isExpand;
            if (!isExpand){
                mUICourseLabelView.setOpen();
            }else {
                mUICourseLabelView.setClose();
            }
            // Must be assigned before setDetail below, which reads the field.
            this.after_detail = after_detail;
            if (isExpand) {
                setDetail();
            }
        }else{
            if (this.isExpand){
                this.after_detail = after_detail;
                setDetail();
            }else {
                this.after_detail = after_detail;
            }
        }
    }
    private boolean isMaterOrOutGroup;
    /**
     * Master teachers and out-group users never see the dot, and a null detail always shows it.
     * Otherwise the dot is VISIBLE when something is still pending: a task whose is_finish is not
     * true, an exam not yet taken or one that can still be taken again, or a practice whose
     * is_practise_finish is not true. For example, with all tasks finished, the exam taken with
     * is_can_test true and the practice finished, the exam alone makes the result VISIBLE.
     */
    private int getDotVisible(HttpCourseLearnInfo.HttpAfterDetail item){
        //有可查看的不显示选中
        if (isMaterOrOutGroup){
            return GONE;
        }
        if (item == null){
            return VISIBLE;
        }


        //导学任务
        boolean isGu = Pub.isListExists(item.getList_task());
        // Starts true, so an empty or missing task list counts as finished. The loop stops at the
        // first unfinished task.
        boolean isFinish = true;
        if (isGu){
            for (int i=0;i<item.getList_task().size();i++){
                if (!BoolEnum.isTrue(item.getList_task().get(i).getIs_finish())){
                    isFinish = false;
                    break;
                }
            }
        }
        //考试
        boolean isTGu = true;
        // Without an exam, isTGu stays true. With one, it is true only when is_test is true and
        // is_can_test is not; being tested with a retake allowed, or not tested at all, both count
        // as pending.
        if (BoolEnum.isTrue(item.getIs_exams())){
            //是否参与过 不能再参与
            if (BoolEnum.isTrue(item.getIs_test())){
                if (!BoolEnum.isTrue(item.getIs_can_test())){
                    isTGu = true;
                }else{
                    isTGu = false;
                }
            }else{
                isTGu = false;
            }

        }
        //练习
        boolean isRGu = true;
        // Practice completion is checked regardless of is_have_practise, so a detail without
        // practice still shows the dot unless is_practise_finish is true.
        if (BoolEnum.isTrue(item.getIs_practise_finish())){
            isRGu = true;
        }else{
            isRGu = false;
        }
        if (!isTGu || !isRGu || !isFinish){
            return VISIBLE;
        }else{
            return GONE;
        }
    }

    /**
     * Passed straight to the five child views' setButton, so it takes effect whether or not the
     * panel has been expanded.
     */
    public void setIsStudent(String student) {
        this.student = student;
        mAfterExamView.setButton(student);
        mExerciseView.setButton(student);
        mAfterJobView.setButton(student);
        mLandImproveView.setButton(student);
        mCaseReplayView.setButton(student);
    }

    public void setRole(String role,String outGroup) {
        // Pub.getInt converts both strings. Being a master teacher or in the out group sets the
        // flag that hides the dot, and that flag is passed to four child views; the task and
        // case-replay views also receive the master-teacher result on its own.
        isMaterOrOutGroup = LearnBusiness.isMasterTeacher(Pub.getInt(role)) || LearnBusiness.isOutGroup(Pub.getInt(outGroup));
        this.role = role;
        this.outGroup = outGroup;
        mAfterJobView.setRole(isMaterOrOutGroup, LearnBusiness.isMasterTeacher(Pub.getInt(role)));
        mAfterExamView.setRole(isMaterOrOutGroup);
        mCaseReplayView.setRole(isMaterOrOutGroup,LearnBusiness.isMasterTeacher(Pub.getInt(role)));
        mExerciseView.setRole(isMaterOrOutGroup);
    }
}
