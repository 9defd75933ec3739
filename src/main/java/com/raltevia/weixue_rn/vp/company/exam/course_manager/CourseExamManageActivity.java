/*
 * Lists the exams of one course under a header showing the course image and title. The course
 * arrives as the "model" extra set by show. The activity reads it for the header, and
 * CourseExamManagePresenter reads the same key to filter its requests by course id. Each row shows
 * the exam title, a status text with its colour and the exam time, and it opens the exam detail
 * when tapped.
 */
package com.raltevia.weixue_rn.vp.company.exam.course_manager;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.company.exam.detail.ExamDetailActivity;

/***
 * 课程下的考试管理列表
 */

public class CourseExamManageActivity extends WxListQuickActivity<HttpExamInfo, CourseExamManageView, CourseExamManagePresenter> implements CourseExamManageView {
    private TextView tvText;
    private WxImageView ivUrl;
    /**
     * Course passed in through the "model" extra; it is null if the screen is started without it,
     * and the header then stays empty.
     */
    private HttpCourseDetail inCourse;
    int color;

    @Override
    public CourseExamManagePresenter createPresenter() {
        return new CourseExamManagePresenter();
    }

    public static void show(Context context, HttpCourseDetail model) {
        Intent intent = new Intent(context, CourseExamManageActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        color = ContextCompat.getColor(getContext(), R.color.di1);
        super.init();
        findViewById(R.id.ll_root).setBackgroundColor(color);
        mRecyclerView.setBackgroundColor(color);
        // Runs after super.init, so the header views from execHeadView and inCourse from
        // getParamsFromBundle are expected to be in place by now.
        if (inCourse != null) {
            ivUrl.show(inCourse.getImage());
            tvText.setText(inCourse.getTitle());
        }
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        getmEmptyLayout().setBackgroundColor(color);
        getmEmptyLayout().setWxFirstTextView(getContext().getString(R.string.org_exam_no_data));
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Uses a page layout with a header view, which execHeadView then searches for the image
        // and title.
        return new BaseQuickControl.Builder().setItemResourceId(R.layout.item_exam_manage_course)
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle).setHeadViewId(R.layout.view_course_exam_manage).setAppTitle(getString(R.string.company_exam_manage));
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        inCourse = (HttpCourseDetail) getParams("model");
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        ivUrl = mHeadView.findViewById(R.id.course_image);
        tvText = mHeadView.findViewById(R.id.tv_text);
    }

    @Override
    protected void doConvert(BaseViewHolder helper, HttpExamInfo item, int position) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView timeTv = helper.getView(R.id.tv_time);
        tvName.setText(item.getTitle());
        // Status text and colour both come from the exam model; a colour of 0 leaves the text
        // colour as it is.
        tvType.setText(item.getStatusMethod());
        if (item.getStatusColor(getContext()) != 0) {
            tvType.setTextColor(item.getStatusColor(getContext()));
        }
        timeTv.setText(item.getExams_time());
        helper.itemView.setOnClickListener(v -> {
            ExamDetailActivity.show(getContext(), item);
        });
    }


}
