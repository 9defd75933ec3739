/*
 * A collapsible course section with a label header and child views for overall situation,
 * questions, tasks, preview and exam. It follows the same flow as the other course section:
 * configure the children with setCourseInfo, setRole and setIsStudent, then call setData, which
 * recomputes the header dot every time and fills the children through setDetail when expanding.
 * Unlike the other section, the isOpen flag can be read and reset from outside through isOpen()
 * and setOpen(), which changes how the next setData treats its expand argument.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.LearnBusiness;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_ask.UIBeforeAskView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam.UIBeforeExamView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_job.UIBeforeJobView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.preview.UIBeforePreviewView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole.UIWholeSituationView;

public class UICourseBeforeView extends ConstraintLayout {
    private UIWholeSituationView mWholeSituation;
    private ConstraintLayout mLLContainer;
    private UICourseLabelView mUICourseLabelView;
    private UIBeforePreviewView mBeforePreviewView;
    private UIBeforeJobView mViewBeforeJob;
    private UIBeforeAskView mViewAsk;
    private UIBeforeExamView mViewBeforeExam;
    private UIWholeSituationView mUIWholeSituation;
    private String learnId;
    private String courseId;
    private String courseName;
    private String student;
    private String outGroup;
    /**
     * True once the panel has been expanded by setData or by a label tap; the tap handler ignores
     * further taps while it is set.
     */
    boolean isExpand;
    private String role;

    public UICourseBeforeView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UICourseBeforeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UICourseBeforeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.ui_course_before_view, this);
        mUICourseLabelView = findViewById(R.id.view_label_before);
        mLLContainer = findViewById(R.id.ll_container);
        mWholeSituation = findViewById(R.id.ll_whole_situation);
        mBeforePreviewView = findViewById(R.id.view_preview);
        mViewBeforeJob = findViewById(R.id.view_job);
        mViewAsk = findViewById(R.id.view_ask);
        mViewBeforeExam = findViewById(R.id.view_before_exam);

        mUICourseLabelView.setContainer(mLLContainer);
        // The first tap renders the children, marks the panel expanded, switches the label to its
        // close state and returns true; later taps return false and do nothing.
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
     * Set by setDetail even when before_detail is null. While it is true, setData follows the
     * stored isExpand instead of its argument.
     */
    boolean isOpen = false;
    private void setDetail(){
        isOpen = true;
        if (before_detail == null){
            return;
        }
        // The overall-situation and question views are filled on every render. Tasks appear only
        // for a non-empty task list, preview only when is_have_prepare is true, and exam only when
        // is_exams is true, and each is hidden otherwise, so re-rendering new data can hide them
        // again.
        mWholeSituation.setVisibility(VISIBLE);
        mWholeSituation.setFinishNum(before_detail.getFinish_num(),before_detail.getLearning_num(),before_detail.getUnlearn_num());
        mWholeSituation.setCourseInfo(learnId,courseId,courseName);

        mViewAsk.setVisibility(VISIBLE);
        mViewAsk.setAskNum(before_detail.getAsked_people(),before_detail.getUnasked_people(),before_detail.getAsked_question(),before_detail.getMy_asked());
        mViewAsk.setCourseInfo(learnId,courseId,courseName);

        if (Pub.isListExists(before_detail.getList_task())){
            mViewBeforeJob.setVisibility(VISIBLE);
            mViewBeforeJob.setListTask(before_detail.getList_task());
            mViewBeforeJob.setCourseInfo(learnId,courseId,courseName);
        }else{
            mViewBeforeJob.setVisibility(GONE);
        }

        if (BoolEnum.isTrue(before_detail.getIs_have_prepare())){
            mBeforePreviewView.setVisibility(VISIBLE);
            mBeforePreviewView.setPreviewNum(before_detail.getIs_prepare_finish(),before_detail.getPrepare_finish_num(),before_detail.getPrepare_unfinish_num());
            mBeforePreviewView.setCourseInfo(learnId,courseId,courseName);
        }else{
            mBeforePreviewView.setVisibility(GONE);

        }

        if (BoolEnum.isTrue(before_detail.getIs_exams())){
            mViewBeforeExam.setVisibility(VISIBLE);
            // The can-test argument is the fixed string "1" here, while the other course section
            // passes the detail's getIs_can_test().
            mViewBeforeExam.setExamInfo(before_detail.getCp_id(),before_detail.getTested_people(),before_detail.getUntested_people(),before_detail.getAvg_score()
            ,before_detail.getExams_name(),before_detail.getIs_exams(),before_detail.getIs_test(),"1",before_detail.getMy_score(),before_detail.getRank(),before_detail.getTotal_score());
            mViewBeforeExam.setCourseInfo(learnId,courseId,courseName);
        }else{
            mViewBeforeExam.setVisibility(GONE);
        }
    }

    /**
     * Latest detail from setData, read by both setDetail and the tap handler, so it must be stored
     * before setDetail runs.
     */
    private HttpCourseLearnInfo.HttpBeforeDetail before_detail;
    /**
     * Master teachers and out-group users get GONE, and a null detail gets VISIBLE. Otherwise the
     * dot shows when a task is not finished, an exam exists but is_test is not true, or
     * is_prepare_finish is not true. Retakes are not considered here: a taken exam counts as done.
     * For example, with all tasks finished, the exam taken but preview not finished, the result is
     * VISIBLE.
     */
    private int getDotVisible(HttpCourseLearnInfo.HttpBeforeDetail before_detail){
        if (isMasterOrOutGroup){
            return GONE;
        }
        if (before_detail == null){
            return VISIBLE;
        }

        //是否全部完成了导学任务
        boolean isGuTask = Pub.isListExists(before_detail.getList_task());
        // Starts true, so an empty or missing task list counts as all finished; the loop stops at
        // the first unfinished task.
        boolean isAllFinishTask = true;
        if (isGuTask){
            for (int i=0;i<before_detail.getList_task().size();i++){
                if (!BoolEnum.isTrue(before_detail.getList_task().get(i).getIs_finish())){
                    isAllFinishTask = false;
                    break;
                }
            }
        }

        boolean isFinishExam = true;
        if (BoolEnum.isTrue(before_detail.getIs_exams())){
            if (BoolEnum.isTrue(before_detail.getIs_test())){
                isFinishExam = true;
            }else{
                isFinishExam = false;
            }
        }

        // Preview completion is checked even when is_have_prepare is false, so such a detail still
        // shows the dot unless is_prepare_finish is true.
        boolean isFinishPrev = true;
        if (BoolEnum.isTrue(before_detail.getIs_prepare_finish())){
            isFinishPrev = true;
        }else{
            isFinishPrev = false;
        }
        if (!isFinishExam || !isFinishPrev || !isAllFinishTask){
            return VISIBLE;
        }else{
            return GONE;
        }
    }

    public void setCourseInfo(String learnId, String courseId, String courseName) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    public void setData(boolean isExpand, HttpCourseLearnInfo.HttpBeforeDetail before_detail) {
        // The dot is computed first on every call, from isMasterOrOutGroup as set by the last
        // setRole. Before any render, the argument is adopted: false puts the label in its open
        // state and keeps the detail, while true puts it in its close state and renders. After a
        // render, the detail is stored and re-rendered only while expanded.
        mUICourseLabelView.getViewLabelDot().setVisibility(getDotVisible(before_detail));
        if (!isOpen) {
            this.isExpand = isExpand;
            if (!isExpand){
                mUICourseLabelView.setOpen();
            }else{
                mUICourseLabelView.setClose();
            }
            this.before_detail = before_detail;
            if (isExpand) {
                setDetail();
            }
        }else{
            if (this.isExpand){
                this.before_detail = before_detail;
                setDetail();
            }else {
                this.before_detail = before_detail;
            }
        }
    }
    public boolean isOpen(){
        return isOpen;
    }
    /**
     * Setting false makes the next setData adopt its isExpand argument again, as if nothing had
     * been rendered; setting true makes setData follow the stored isExpand.
     */
    public void setOpen(boolean open){
        isOpen = open;
    }

    /**
     * Passed straight to the four child views' setButton, independent of whether the panel is
     * expanded.
     */
    public void setIsStudent(String student) {
        this.student = student;
        mBeforePreviewView.setButton(student);
        mViewBeforeJob.setButton(student);
        mViewAsk.setButton(student);
        mViewBeforeExam.setButton(student);
    }
    private boolean isMasterOrOutGroup;
    public void setRole(String role,String outGroup) {
        this.role = role;
        this.outGroup = outGroup;
        // Pub.getInt converts both strings. The flag is true for a master teacher or out-group
        // member; it hides the dot and goes to every child view, and the preview, task and
        // question views also receive the raw role and out-group values.
        isMasterOrOutGroup = LearnBusiness.isMasterTeacher(Pub.getInt(role)) || LearnBusiness.isOutGroup(Pub.getInt(outGroup));
        mBeforePreviewView.setRole(role,outGroup,isMasterOrOutGroup);
        mViewBeforeJob.setRole(role,outGroup,isMasterOrOutGroup);
        mViewAsk.setRole(role,outGroup,isMasterOrOutGroup);
        mViewBeforeExam.setRole(isMasterOrOutGroup);
    }

}
