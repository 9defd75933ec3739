/*
 * Shows one pager page of a series' courses, either unfinished or finished, chosen by the "type"
 * argument that newInstance stores. getParamsFromBundle hands the type and course id to the
 * presenter, which fetches the series finish data and returns the matching list. doConvert then
 * draws each FinishCourseBean row, and tapping a row opens the course detail screen.
 * Pull-to-refresh and load-more are off, and an empty list shows a custom empty view with a single
 * text line.
 */
package com.raltevia.weixue_rn.vp.common.course.series.finish.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.series.HttpSeriesFinish;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.text.DecimalFormat;

public class SeriesFinishListFragment extends WxListQuickFragment<Object, SeriesFinishListView, SeriesFinishListPresenter> implements SeriesFinishListView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_course;
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.item_fragment_recommend_add;
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        isUserControl = true;
        return new BaseQuickControl.Builder()
                .setLayoutResId(getLayoutResId())
                .setItemResourceId(setItemResoureId())
                .setRefreshEnable(false)
                .setUserEmptyView(true)
                .setLoadEnable(false)
                ;
    }

    @Override
    protected void doConvert(BaseViewHolder helper, Object item, int position) {

        // Items are typed as Object, so rows of any other type are left undrawn.
        if (item instanceof HttpSeriesFinish.FinishCourseBean) {
            HttpSeriesFinish.FinishCourseBean bean = (HttpSeriesFinish.FinishCourseBean) item;

            ((TextView) helper.getView(R.id.course_title)).setLines(1);

            // The bean's price is overwritten so that the price slot of NormalCourseView shows
            // progress instead. For example, progress 40 becomes "已学：40%". The change stays on the
            // bean held in the adapter data.
            bean.setPrice("已学：" + bean.getProgress() + "%");
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).setCourseDetailPrice(bean);

            // The hours label is hidden first. Only statuses 3, 4 and 5 change view visibility
            // after that. Status 5 shows hours instead of start and end times.
            ((NormalCourseView) helper.getView(R.id.normal_course_view)).getmTvHours().setVisibility(View.GONE);
            // Rows are recycled, so for statuses other than 3, 4 and 5 the start and end times
            // keep whatever visibility the reused view last had.
            switch (Pub.getInt(bean.getStatus())) {
                case 3:
                case 4:
                    ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.VISIBLE);
                    ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.VISIBLE);
                    break;
                case 5:
                    WxTextView tvHours = ((NormalCourseView) helper.getView(R.id.normal_course_view)).getmTvHours();
                    tvHours.setVisibility(View.VISIBLE);
                    // For example, hours "2.5" is shown as "预计时长：2.5h".
                    tvHours.setText(String.format("预计时长：%sh", bean.getHours()));
                    ((NormalCourseView) helper.getView(R.id.normal_course_view)).getStartTime().setVisibility(View.GONE);
                    ((NormalCourseView) helper.getView(R.id.normal_course_view)).getEndTime().setVisibility(View.GONE);
                    break;
            }

            ((NormalCourseView) helper.getView(R.id.normal_course_view)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The series id and the catalog flag are written onto the bean at tap time.
                    // The flag is true only when publicType parses to 6.
                    bean.setSeries_id(mCourseId);
                    bean.setShowCatalog(Pub.getInt(publicType) == 6);
                    WxActivityUtil.goToCourseDetailActivity(getContext(), bean);
                }
            });

        }
    }

    /**
     * Converts a duration in seconds to hours with two decimals, so "5400" gives "1.50". An empty
     * value, "0", or a value that does not parse all give "0", because the parse exception is
     * swallowed.
     */
    private String getDuration(HttpSeriesFinish.FinishCourseBean bean) {
        String duration = "0";
        if (!TextUtils.isEmpty(bean.getDuration()) && !bean.getDuration().equals("0")) {

            try {
                double v = Double.valueOf(bean.getDuration()) / 60 / 60;
                DecimalFormat df = new DecimalFormat("#0.00");
                duration = df.format(v);
            } catch (Exception e) {
            }
        }
        return duration;
    }

    /**
     * These start as empty strings until getParamsFromBundle fills them from the arguments.
     */
    String type = "";
    String mCourseId = "";
    String publicType = "";

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        type = getParamsString("type");
        mCourseId = getParamsString("course_id");
        publicType = getParamsString("public_type");
        // The presenter reads type and course id when its request runs, so both must be set here
        // before any loading.
        getPresenter().setType(type);
        getPresenter().setCourseId(mCourseId);
    }

    @Override
    public SeriesFinishListPresenter createPresenter() {
        return new SeriesFinishListPresenter();
    }

    @Override
    protected void execEmptyView() {
        super.execEmptyView();
        // The second empty-view line is hidden for every type.
        getmEmptyLayout().getWxSecondTextView().setVisibility(View.GONE);
        if (type.equals("1") || type.equals("2")) {
            getmEmptyLayout().setWxFirstTextView(type.equals("1") ? "暂无数据" : "暂无数据");
        }

    }

    /**
     * The arguments bundle carries the values under the same keys that getParamsFromBundle reads
     * back.
     */
    public static SeriesFinishListFragment newInstance(String type, String course_id, String publicType) {

        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("course_id", course_id);
        args.putString("public_type", publicType);
        SeriesFinishListFragment fragment = new SeriesFinishListFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
