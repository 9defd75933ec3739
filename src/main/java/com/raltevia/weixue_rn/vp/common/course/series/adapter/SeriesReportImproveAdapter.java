/*
 * Binds report-improvement rows into a NormalCourseView, and the class is marked deprecated. Each
 * row copies title, type, image and course id into a new HttpCourseDetail. The start-time view is
 * hidden with INVISIBLE, which keeps its space. The end-time view is reused as a one-line green
 * summary of evaluated, in-progress and overdue counts. Clicks are accepted and do nothing.
 */
package com.raltevia.weixue_rn.vp.common.course.series.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.company.report.detail.HttpReportImprove;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 *  已作废
 */
@Deprecated
public class SeriesReportImproveAdapter extends BaseQuickAdapter<HttpReportImprove, BaseViewHolder> {

    public SeriesReportImproveAdapter(int parent_user_role) {
        super(R.layout.item_series_report_improve);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HttpReportImprove item) {
        NormalCourseView normalCourseView = helper.getView(R.id.normal_course_view);
        final HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
        httpCourseDetail.setTitle(item.getTitle());
        httpCourseDetail.setType_str(item.getType_str());
        httpCourseDetail.setImage(item.getImage());
        httpCourseDetail.setCourse_id(item.getCourse_id());
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.INVISIBLE);
        // The end-time view is reused for the count summary; the mTvHours name does not match this
        // role.
        WxTextView mTvHours = ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime();
        normalCourseView.setCourseDetail(httpCourseDetail);
        // mContext is the context inherited from the base adapter, since this constructor takes
        // none.
        mTvHours.setTextColor(ContextCompat.getColor(mContext, R.color.green2));
        mTvHours.setTextSize(12);
        // One line with a trailing ellipsis, so long counts are cut rather than wrapping the card.
        mTvHours.setLines(1);
        mTvHours.setEllipsize(TextUtils.TruncateAt.END);
        mTvHours.setText(String.format("已评估%s个，进行中%s个,已逾期%s个", item.getFinish_num(), item.getIn_hand_num(), item.getOverdue_num()));
        // An empty listener, so a tap on the card triggers nothing.
        normalCourseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
