/*
 * A ConstraintLayout holding a RecyclerView of pre-course tasks, one row per HttpListTask, showing
 * a numbered title, finished and unfinished counts and an option button. setListTask supplies the
 * rows, while setCourseInfo, setButton and setRole store fields that the adapter reads while
 * binding and when clicked. Set those before rows bind, or rows already bound keep stale
 * visibility. Row and header taps open LearnBasicInfoActivity; the option button opens the same
 * screen for finished tasks and CourseClockInActivity for unfinished ones.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public class UIBeforeJobView extends ConstraintLayout {

    private CourseBeforeJobAdapter adapter;
    private String student, outGroup;
    private String role;

    public UIBeforeJobView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public UIBeforeJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public UIBeforeJobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(context, R.layout.ui_course_before_job_view, this);
        RecyclerView rv = findViewById(R.id.recycle_view);
        RecyclerViewUtils.initRecyclerView(rv, context);
        // The adapter is created here, so setListTask can be called right after construction.
        rv.setAdapter(adapter = new CourseBeforeJobAdapter(R.layout.item_course_before_job));
    }

    public void setListTask(List<HttpCourseLearnInfo.HttpListTask> list_task) {
        // setNewData replaces the whole list rather than appending to it.
        adapter.setNewData(list_task);
    }

    public void setButton(String is_student) {
        // Stores the raw flag; it only takes effect when rows bind, in convert.
        this.student = is_student;
    }

    private String learnId, courseId, courseName;

    public void setCourseInfo(String learnId, String courseId, String courseName) {
        this.learnId = learnId;
        this.courseId = courseId;
        this.courseName = courseName;
    }

    public class CourseBeforeJobAdapter extends BaseQuickAdapter<HttpCourseLearnInfo.HttpListTask, BaseViewHolder> {

        public CourseBeforeJobAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HttpCourseLearnInfo.HttpListTask item) {
            // The title comes from the row position, not from the task. Position 0 is converted
            // from "1", so reordering the list renumbers the titles.
            int adapterPosition = helper.getAdapterPosition();
            TextView tvSelfStatus = (TextView) helper.getView(R.id.tv_self_status);
            TextView tv_title_job = (TextView) helper.getView(R.id.tv_title_job);
            tv_title_job.setText(Pub.getDefaultString("", "课前任务" + ArabToChineseUtils.convert((adapterPosition + 1) + "")));
            // The status label is hidden for the master/out-group case or for a finished task.
            tvSelfStatus.setVisibility((isMaterOrOutGroup || BoolEnum.isTrue(item.getIs_finish())) ? View.GONE : View.VISIBLE);
            RelativeLayout rl_job_head = (RelativeLayout) helper.getView(R.id.rl_job_head);
            rl_job_head.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(tv_title_job, item);
                }
            });
            TextView tv_finishing = (TextView) helper.getView(R.id.tv_finishing);
            TextView tv_finished = (TextView) helper.getView(R.id.tv_finished);
            tv_finished.setText(Pub.getDefaultString("", item.getFinish_num()));
            tv_finishing.setText(Pub.getDefaultString("", item.getUnfinish_num()));
            WxTextView textView = (WxTextView) helper.getView(R.id.tv_option);
            // Rows show the option button only when the stored student flag is true.
            textView.setVisibility(!BoolEnum.isTrue(student) ? View.GONE : View.VISIBLE);
            if (BoolEnum.isTrue(item.getIs_finish())) {
                textView.setText("我的任务");
            } else {
                textView.setText("去打卡");
            }
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is rebuilt from the displayed text plus ":" and the task name, so
                    // it matches what toDetail builds.
                    String jobTitle = tv_title_job.getText().toString() + ":" + item.getTask_name();
                    // A finished task opens the same detail screen as toDetail; an unfinished one
                    // goes to the clock-in screen with the same title and task id.
                    if (BoolEnum.isTrue((item.getIs_finish()))) {
                        PostClockInParams postClockInParams = new PostClockInParams(learnId, courseId, courseName, jobTitle, item.getTask_id(), 2);
                        LearnBasicInfoActivity.show(getContext(), postClockInParams);
                    } else {
                        CourseClockInActivity.showBeforeClockIn(getContext(), learnId, courseId, courseName, jobTitle, item.getTask_id());
                    }
                }
            });
            helper.getView(R.id.ll_content).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toDetail(tv_title_job, item);
                }
            });
        }

        /**
         * Shared by the header and content clicks; it passes the task id with the constant 2.
         */
        private void toDetail(TextView tv_title_job, HttpCourseLearnInfo.HttpListTask item) {
            String jobTitle = tv_title_job.getText().toString() + ":" + item.getTask_name();
            PostClockInParams postClockInParams = new PostClockInParams(learnId, courseId, courseName, jobTitle, item.getTask_id(), 2);
            LearnBasicInfoActivity.show(getContext(), postClockInParams);
        }
    }

    /**
     * Defaults to false until setRole runs; convert reads it for each row as that row binds.
     */
    private boolean isMaterOrOutGroup;

    /**
     * role and outGroup are stored, but only isMaterOrOutGroup is read in the code shown.
     */
    public void setRole(String role, String outGroup, boolean isMaterOrOutGroup) {
        this.role = role;
        this.outGroup = outGroup;
        this.isMaterOrOutGroup = isMaterOrOutGroup;
    }



}
