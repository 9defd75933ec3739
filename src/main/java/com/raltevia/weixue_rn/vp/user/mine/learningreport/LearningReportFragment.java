/*
 * Shows the user's learning-report courses as one list with no type filter, loading them through
 * LearningReportPresenter. doConvert fills each row with the course view, update time and teacher
 * line, and makes the whole row clickable. The click leads to toDetail, which either opens the
 * report page or shows a wait message.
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

public class LearningReportFragment extends WxListFragment<HttpCourseDetail, LearningReportView, LearningReportPresenter> implements LearningReportView {


    @Override
    protected void doConvert(ViewHolder helper, final HttpCourseDetail model, final int position) {
        ((BigImageCourseView) helper.getView(R.id.course_view)).setCourseDetail(model);
        ((WxTextView) helper.getView(R.id.update_time)).setText(model.getUpdated_at());
        ((WxTextView) helper.getView(R.id.teacher_expand)).setText(String.format("讲师：%s", model.getTeacher_expand()));
        ((WxTextView) helper.getView(R.id.teacher_expand)).setVisibility(Pub.isStringExists(model.getTeacher_expand()) ? View.VISIBLE : View.GONE);
        // The listener sits on the row's root view, so a tap anywhere on the row calls toDetail
        // with that row's own model.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail(model);
            }
        });
    }


    /**
     * Courses of type "6" open the report directly. Any other course opens it only when
     * BoolEnum.isTrue accepts its id; otherwise a toast says the report is produced seven days
     * after the course ends.
     */
    protected void toDetail(HttpCourseDetail course) {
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
    protected int setItemResoureId() {
        return R.layout.fragment_learning_report_item;
    }

    @Override
    public LearningReportPresenter createPresenter() {
        return new LearningReportPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

    @Override
    public String setAppTitle() {
        // The title is not empty here, unlike LearningReportFragment2, whose tabs sit under the
        // activity's own title of the same text.
        return "学习报告管理";
    }
}
