/*
 * Renders one tab of the learning report pager: a course list loaded by LearnReportPresenter2 for
 * the type passed in the fragment arguments. Rows are filled and made clickable as in
 * LearningReportFragment. toDetail applies the same rule for opening a report or showing the wait
 * message. The fragment must be created with arguments, as LearnReportPresenter2.newInstance does,
 * because init reads them.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import android.text.TextUtils;
import android.view.View;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class LearningReportFragment2 extends WxListFragment<HttpCourseDetail, LearningReportView2, LearnReportPresenter2> implements LearningReportView2 {
    private String type;

    @Override
    protected void doConvert(ViewHolder helper, final HttpCourseDetail model, final int position) {
        ((BigImageCourseView) helper.getView(R.id.course_view)).setCourseDetail(model);
        ((WxTextView) helper.getView(R.id.update_time)).setText(model.getUpdated_at());
        ((WxTextView) helper.getView(R.id.teacher_expand)).setText(String.format("讲师：%s", model.getTeacher_expand()));
        ((WxTextView) helper.getView(R.id.teacher_expand)).setVisibility(Pub.isStringExists(model.getTeacher_expand()) ? View.VISIBLE : View.GONE);
        // Each row's listener captures its own model, so the report that opens is the one for the
        // tapped row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(model);
            }
        });
    }


    protected void toDetail(HttpCourseDetail course) {
        // Type "6" skips the id check. For example, a course of any other type whose id
        // BoolEnum.isTrue rejects gets only the seven-day wait toast and no report page.
        if (course != null && TextUtils.equals(course.getType(), "6")) {
            ReportWebActivity.showUserReport(getContext(), course.getId(), course.getPublic_type());
        } else {
            if (!BoolEnum.isTrue(course.getId())) {
                showToast("学习报告将在课程结束7天后生成，请耐心等待");
                return;
            }
            ReportWebActivity.showUserReport(getContext(), course.getId(), course.getPublic_type());
        }
    }

    @Override
    protected void init() {
        type = getArguments().getString("type");
        super.init();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_learning_report_item;
    }

    @Override
    public LearnReportPresenter2 createPresenter() {
        return new LearnReportPresenter2();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.learning_report_fg_layout;
    }

    @Override
    public String setAppTitle() {
        // The title is empty because the hosting activity supplies the screen title.
        return "";
    }
}
