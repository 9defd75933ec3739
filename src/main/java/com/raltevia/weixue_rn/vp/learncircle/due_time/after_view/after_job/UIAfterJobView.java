/*
 * Lists post-class tasks in a vertical RecyclerView, one card per HttpListTask, built by the inner
 * CourseAfterJobAdapter. The adapter reads the outer view's course fields, role flags and student
 * flag while each row binds. So setCourseInfo, setRole and setButton should run before setAfterJob
 * hands the list over. Each card shows a numbered title, finished and unfinished counts, a
 * self-status marker and an action button. Taps on the header or body open LearnBasicInfoActivity;
 * the button opens either that screen or CourseClockInActivity, depending on whether the task is
 * finished.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ArabToChineseUtils;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.LearnBasicInfoActivity;
import com.raltevia.weixue_rn.vp.learncircle.due_time.basic.PostClockInParams;
import com.raltevia.weixue_rn.vp.learncircle.due_time.commit_info.clock_in.CourseClockInActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

public class UIAfterJobView extends LinearLayout {

    private CourseAfterJobAdapter mAdapter;
    private String learnId;
    private String courseId;
    private String courseName;
    private boolean isMasterTeacher;
    private boolean isMaterOrOutGroup;
    private String student;


    public UIAfterJobView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIAfterJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIAfterJobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public UIAfterJobView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // With a root given, inflate attaches the layout to this view and returns it, so the
        // lookup searches this view's children.
        View inflate = inflate(context, R.layout.ui_after_jon_view, this);
        RecyclerView jobView = inflate.findViewById(R.id.recycle_view);
        RecyclerViewUtils.initRecyclerView(jobView, context);
        // The adapter is created once with the item layout; later calls to setAfterJob only
        // replace its list.
        mAdapter = new CourseAfterJobAdapter(R.layout.item_course_before_job);
        jobView.setAdapter(mAdapter);
    }


    public void setAfterJob(List<HttpCourseLearnInfo.HttpListTask> data) {
        // setNewData swaps the list and refreshes the RecyclerView, so visible rows rebind and
        // pick up the current role, student and course fields.
        mAdapter.setNewData(data);
    }

    public void setButton(String student) {
        // Only stored; rows read it the next time they bind, so a call after setAfterJob leaves
        // rows already shown unchanged.
        this.student=student;
    }

    public void setCourseInfo(String learnId,String courseId,String courseName){
        this.learnId=learnId;
        this.courseId=courseId;
        this.courseName=courseName;
    }

    /**
     * Like setButton, this only affects rows bound after the call.
     */
    public void setRole(boolean role,boolean isMasterTeacher) {
        isMaterOrOutGroup=role;
        this.isMasterTeacher=isMasterTeacher;
    }

    /**
     * An inner, non-static class, so convert and toDetail can read the outer view's fields and
     * context directly.
     */
    public class CourseAfterJobAdapter extends BaseQuickAdapter<HttpCourseLearnInfo.HttpListTask, BaseViewHolder> {

        public CourseAfterJobAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final HttpCourseLearnInfo.HttpListTask item) {
            // The title number comes from the row position, not from the task: position 0 converts
            // "1" and position 2 converts "3", so the numbering follows list order.
            int pos = helper.getAdapterPosition();
            final TextView textView = helper.getView(R.id.tv_title_job);
            TextView tvSelfStatus = helper.getView(R.id.tv_self_status);
            textView.setText(Pub.getDefaultString("", "课后任务" + ArabToChineseUtils.convert(String.valueOf(pos + 1))));
            // The marker hides when the role flag is set or this task is finished.
            tvSelfStatus.setVisibility((isMaterOrOutGroup||BoolEnum.isTrue(item.getIs_finish())) ? GONE : VISIBLE);
            helper.getView(R.id.rl_job_head).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(textView,item);
                }
            });

            final TextView tvFinishing = helper.getView(R.id.tv_finishing);
            final TextView tvFinished = helper.getView(R.id.tv_finished);
            final WxTextView tvOption = helper.getView(R.id.tv_option);
            tvFinished.setText(Pub.getDefaultString("", item.getFinish_num()));
            tvFinishing.setText(Pub.getDefaultString("", item.getUnfinish_num()));
            if (BoolEnum.isTrue(item.getIs_finish())) {
                tvOption.setText("我的任务");
            } else {
                tvOption.setText("去打卡");
            }
            // The button shows only when the viewer is not a master teacher and the student flag
            // is true; for example isMasterTeacher false with student "true" shows it.
            tvOption.setVisibility(isMasterTeacher||!BoolEnum.isTrue(student) ? GONE : VISIBLE);
            tvOption.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is taken from the row's displayed text plus the task name, so it
                    // carries the position number as "<numbered title>:<task name>".
                    String title=textView.getText().toString()+":"+item.getTask_name();
                    // Finished state is read again at click time from the same item, so it matches
                    // the label set above unless the item changed since binding.
                    if (BoolEnum.isTrue(item.getIs_finish())){
                        PostClockInParams params = new PostClockInParams(learnId, courseId,
                                courseName, title, item.getTask_id(), 5);

                        LearnBasicInfoActivity.show(UIAfterJobView.this.getContext(), params);
                    }else {
                        CourseClockInActivity.showAfterClockIn(UIAfterJobView.this.getContext(), learnId, courseId, courseName, title, item.getTask_id());
                    }

                }
            });
            helper.getView(R.id.ll_content).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(textView,item);
                }
            });
        }

        /**
         * Builds the same params as the finished branch of the button, so header, body and that
         * button all reach the same screen.
         */
        private void toDetail(TextView textView, HttpCourseLearnInfo.HttpListTask item) {

            String title=textView.getText().toString()+":"+item.getTask_name();

            PostClockInParams params = new PostClockInParams(learnId, courseId,
                    courseName, title, item.getTask_id(), 5);

            LearnBasicInfoActivity.show(UIAfterJobView.this.getContext(),params);

        }

    }
}
