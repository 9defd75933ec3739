/*
 * Shows the offline course list loaded by OfflineCourseListPresenter and binds each
 * HttpCourseDetail into a row showing image, title, teachers, address and time span. Tapping a row
 * opens the course detail screen. The base WxListFragment runs loading and paging and calls
 * doConvert once per row. This class supplies the layouts, the row binding and the event handling.
 * Event codes 2004, 2025 and 2030 reload the list, while code 3062 carries JSON whose five tag
 * values are copied into the presenter's TagParams before reloading, so the next request filters
 * by them.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment.offline;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.user.orgCourseFragment.TagParams;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OfflineCourseFragment extends WxListFragment<HttpCourseDetail, OfflineCourseListView, OfflineCourseListPresenter> implements OfflineCourseListView {
    @Override
    public OfflineCourseListPresenter createPresenter() {
        return new OfflineCourseListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_offline_course;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.new_course_offline_item_layout;
    }

    /**
     * Colours and time text are set in both status branches because row views are reused. A
     * property left unset would keep the value from whichever course was last bound to this
     * holder. The address line joins the full address and the short address with no separator.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ((WxImageView)holder.getView(R.id.course_image)).show(model.getImage());
        ((WxTextView)holder.getView(R.id.course_name)).setText(model.getTitle());
        ((WxTextView)holder.getView(R.id.teacher_name)).setText(model.getTeachers());
        ((WxTextView)holder.getView(R.id.address)).setText(model.getAddress() + model.getShort_address());
        ((LinearLayout)holder.getView(R.id.course_item)).setOnClickListener(new View.OnClickListener() {
            // model is final so that this listener opens the course bound to this row, not a later
            // one.
            @Override
            public void onClick(View v) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
        // Status arrives as a string and is parsed. Status 5 greys all four text lines and appends
        // the "(已结束)" suffix after a space, giving "start~end (已结束)", with both times shortened by
        // TimeUtils.getShortTime. Any other status restores the normal colours and shows
        // "start~end" only.
        if (Pub.parseInt(model.getStatus()) == 5){
            ((WxTextView)holder.getView(R.id.course_name)).setTextColor(getResources().getColor(R.color.gray6));
            ((WxTextView)holder.getView(R.id.teacher_name)).setTextColor(getResources().getColor(R.color.gray6));
            ((WxTextView)holder.getView(R.id.time)).setTextColor(getResources().getColor(R.color.gray6));
            ((WxTextView)holder.getView(R.id.address)).setTextColor(getResources().getColor(R.color.gray6));
            ((WxTextView)holder.getView(R.id.time)).setText(String.format("%s~%s %s",TimeUtils.getShortTime(model.getTime_start()),TimeUtils.getShortTime(model.getTime_end()),"(已结束)"));
        } else {
            ((WxTextView)holder.getView(R.id.course_name)).setTextColor(getResources().getColor(R.color.black1));
            ((WxTextView)holder.getView(R.id.teacher_name)).setTextColor(getResources().getColor(R.color.gray1));
            ((WxTextView)holder.getView(R.id.time)).setTextColor(getResources().getColor(R.color.gray1));
            ((WxTextView)holder.getView(R.id.address)).setTextColor(getResources().getColor(R.color.gray1));
            ((WxTextView)holder.getView(R.id.time)).setText(String.format("%s~%s",TimeUtils.getShortTime(model.getTime_start()),TimeUtils.getShortTime(model.getTime_end())));
        }

        ((WxTextView)holder.getView(R.id.status1)).setVisibility(Pub.parseInt(model.getStatus()) == 4 ? View.VISIBLE : View.GONE);
    }
    @Override
    public String setAppTitle() {
        return null;
    }
    /**
     * Each of the three codes only reloads through the base onRefresh; the rest are ignored.
     */
    @Override
    public void event(int event) {
        switch (event){
            case 2004:
            case 2025:
                onRefresh();
                break;
            case 2030:
                onRefresh();
                break;
        }
    }
    /**
     * Returning true opts the fragment in to receiving the event callbacks below.
     */
    @Override
    public boolean eventEnable() {
        return true;
    }
    /**
     * Only the five tag fields are copied, one by one, into the TagParams already held by the
     * presenter. That object keeps serving getObservable, so the refresh that follows sends the
     * new filters.
     */
    @Override
    public void event(int event, String json) {
        switch (event){
            case 3062:
                TagParams t = new Gson().fromJson(json, TagParams.class);
                getPresenter().getTagParams().setTag_type1(t.getTag_type1());
                getPresenter().getTagParams().setTag_type2(t.getTag_type2());
                getPresenter().getTagParams().setTag_type3(t.getTag_type3());
                getPresenter().getTagParams().setTag_type4(t.getTag_type4());
                getPresenter().getTagParams().setTag_type5(t.getTag_type5());
                onRefresh();
                break;
        }
    }
}
