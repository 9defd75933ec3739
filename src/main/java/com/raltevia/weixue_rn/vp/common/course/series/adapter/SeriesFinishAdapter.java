/*
 * Binds each learning-stat row into a NormalCourseView. The row's title, type, image, id, times
 * and hours are copied into a fresh HttpCourseDetail. Progress text and the status decide what the
 * card shows. A tap opens course detail with this adapter's catalog flag and series id. Both are
 * read when the tap happens, so later setter calls apply to rows already on screen.
 */
package com.raltevia.weixue_rn.vp.common.course.series.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.company.report.attend.HttpLearningStat;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SeriesFinishAdapter extends BaseQuickAdapter<HttpLearningStat, BaseViewHolder> {
    private Context mContext;
    private boolean isShowCatalog = false;//点击列表时是否点进目录
    private String series_id="";//专题id，有专题的情况下需要加专题参数
    public SeriesFinishAdapter(Context mContext, int parent_user_role) {
        super(R.layout.item_series_finish);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HttpLearningStat item) {
        NormalCourseView normalCourseView = helper.getView(R.id.normal_course_view);
        // A new detail object per bind, captured by the click listener below, so each row opens
        // its own course.
        final HttpCourseDetail httpCourseDetail=new HttpCourseDetail();
        httpCourseDetail.setTitle(item.getTitle());
        httpCourseDetail.setType_str(item.getType_str());
        httpCourseDetail.setImage(item.getImage());
        httpCourseDetail.setCourse_id(item.getCourse_id());
        httpCourseDetail.setTime_start(item.getTime_start());
        httpCourseDetail.setTime_end(item.getTime_end());
        httpCourseDetail.setHours(item.getHours());
        String str="";
        //进度有的带%，有的不带
        String progress = item.getProgress();
        // Progress may already carry a percent sign: "40" and "40%" both end as "已学40%".
        // getProgress must not return null.
        if (progress.contains("%"))  str=String.format("已学%s", item.getProgress());
        else {
            str=String.format("已学%s", item.getProgress());
            str+="%";
        };
        // Statuses 3 and 4 show start and end times; status 5 shows estimated hours instead. Any
        // other status leaves the visibility a recycled view had before.
        int status=Pub.getInt(item.getStatus());
        switch (status){
            case 3:case 4:
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getmTvHours().setVisibility(View.GONE);
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                break;
            case 5:
                WxTextView mTvHours =  ((NormalCourseView) helper.getView(R.id.normal_course_view)).getmTvHours();
                mTvHours.setVisibility(View.VISIBLE);
                mTvHours.setText(String.format("预计时长：%sh", item.getHours()));
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
                ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
        }
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).setDurationTime(str);
        // The progress text is also stored as the price, which setCourseDetailPrice then renders
        // on the card.
        httpCourseDetail.setPrice(str);
        normalCourseView.setCourseDetailPrice(httpCourseDetail);
        ((NormalCourseView) helper.getView(R.id.normal_course_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not bind time, so changing the flag or series id affects
                // rows already bound.
                httpCourseDetail.setShowCatalog(isShowCatalog);
                httpCourseDetail.setSeries_id(getSeries_id());
                WxActivityUtil.goToCourseDetailActivity(mContext,httpCourseDetail);
            }
        });
    }

    public boolean isShowCatalog() {
        return isShowCatalog;
    }

    public void setShowCatalog(boolean showCatalog) {
        isShowCatalog = showCatalog;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }
}
