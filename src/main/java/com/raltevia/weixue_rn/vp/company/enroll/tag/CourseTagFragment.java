/*
 * Shows one page of courses for a single tag and reports the page total to its host activity.
 * newInstance stores the tag, position and city-id JSON in the arguments. CourseTagSubPresenter
 * reads the tag and ids from them to build its request, while init keeps the position. Each row
 * gets a sign-up link to the course detail screen and a single location line.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseTagFragment extends WxListQuickFragment<HttpCourseDetail, CourseTagSubView, CourseTagSubPresenter> implements CourseTagSubView {

    /**
     * cityId is the JSON list of region ids, not a single id; the keys must match what
     * CourseTagSubPresenter.handleArguments reads.
     */
    public static CourseTagFragment newInstance(HttpTagList tagList, int position, String cityId) {


        CourseTagFragment fragment = new CourseTagFragment();
        Bundle args = new Bundle();
        args.putSerializable("httpTagList", tagList);
        args.putString("cityIds", cityId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Tab index, read in init and passed back with totals so the activity knows which tab
     * reported.
     */
    private int position;

    @Override
    protected void init() {
        super.init();
        position = getArguments().getInt("position");
    }

    @Override
    public CourseTagSubPresenter createPresenter() {
        return new CourseTagSubPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_list_item;
    }

    @Override
    protected void doConvert(BaseViewHolder holder, HttpCourseDetail model, int position) {

        ((WxTextView) holder.getView(R.id.course_status)).setText("去报名>>");

        ((WxTextView) holder.getView(R.id.colleague_count)).setText(String.format("剩余名额%s人", model.getSurplus()));
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).isShowDetailAddress(true);

        ((NormalCourseView) holder.getView(R.id.normal_course_view)).setCourseDetail(model);

        // The combined city and address row replaces the regular address row, which is hidden.
        LinearLayout city_address_content = ((NormalCourseView) holder.getView(R.id.normal_course_view)).getCityAddressLayout();
        ((NormalCourseView) holder.getView(R.id.normal_course_view)).getAddressLayout().setVisibility(View.GONE);

        WxTextView city_address = city_address_content.findViewById(R.id.city_address);
        // Location choice: the area when area_pro is true, otherwise the city if it is non-empty,
        // otherwise the full address. Example: area_pro false with an empty city shows the
        // address.
        String area = BoolEnum.isTrue(model.getArea_pro())
                ? model.getArea()
                : Pub.isStringNotEmpty(model.getCity())
                ? model.getCity()
                : model.getAddress();
        city_address.setText(area);
        city_address_content.setVisibility(View.VISIBLE);

        // model is captured per row, so each link opens the course bound to that row.
        holder.getView(R.id.course_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });

    }

    /**
     * Requires the host to be CourseTagActivity; any other host fails the cast.
     */
    @Override
    public void setTotal(int count) {

        ((CourseTagActivity) getActivity()).setCount(position, count);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_refresh_nocontain_notitle;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
