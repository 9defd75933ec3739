/*
 * Lists enrollable courses for one tag passed in the arguments, under a header that holds a city
 * picker and a horizontal row of sub-tags. Picking cities stores their region ids in the
 * presenter's cityIds, clears the clicked tag and reloads the first page. Tapping a sub-tag makes
 * it the clicked tag, redraws the row and reloads. City choices come in from setDefaultCitys or
 * from the city list activity under request code 2010. Each course row shows the remaining seats
 * and links to the course detail.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 面授课报名的某个组织下的某课表的课程列表
 */
public class CourseListByOrgFragment extends WxListFragment<HttpCourseDetail, CourseListByOrgView, CourseListByOrgPresenter> implements CourseListByOrgView{
    /**
     * Tag taken from the arguments; its name becomes the screen title, so setAppTitle needs it
     * set.
     */
    private HttpTagList tagList;
    private EasyAdapter<HttpTagList, ViewHolder> tagAdapter;
    private RecyclerView tagListView;
    public static CourseListByOrgFragment newInstance(HttpTagList tagList){
        Bundle bundle = new Bundle();
        bundle.putSerializable("httptaglist", tagList);
        CourseListByOrgFragment fragment = new CourseListByOrgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        tagList = (HttpTagList) getParams("httptaglist");
    }

    @Override
    protected void init() {
        super.init();
        initTagList();
        // The sub-tag row stays hidden, as execHeadView leaves it, unless the presenter asks for
        // the second view.
        if (getPresenter().isShowSecondView()){
            tagListView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * tagListView is only assigned in execHeadView, so this must run after the header has been
     * built.
     */
    private void initTagList(){
        RecyclerViewUtils.initHorizotalRecyclerView(tagListView, getContext());
        tagAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, final HttpTagList model, int position) {
                WxTextView tv = (WxTextView) holder.getView(R.id.item_text);
                // The label is the name plus the course count, e.g. name "Math" with course_num
                // "12" reads "Math(12)".
                tv.setText(String.format("%s(%s)", model.getName(), Pub.getInt(model.getCourse_num())));

                if (isSameModel(model)){
                    tv.setTextColor(ContextCompat.getColor(getContext(),R.color.main));
                    tv.setBackgroundResource(R.drawable.button_halfround_board_on);
                }else {
                    tv.setTextColor(ContextCompat.getColor(getContext(),R.color.gray2));
                    tv.setBackgroundResource(R.drawable.button_halfround_gray1_board_on);
                }

                holder.setVisible(R.id.item_remove, false);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().setClickTag(model);
                        // Redraws every chip so the old highlight is cleared, then the first page
                        // is reloaded for the new tag.
                        notifyDataSetChanged();
                        getPresenter().doListHttp(false);
                    }
                });
            }

        };
        tagListView.setAdapter(tagAdapter);
    }

    private boolean isSameModel(HttpTagList model) {
        // Reference equality: only the exact instance held as the clicked tag is highlighted, and
        // no chip is highlighted after setClickTag(null).
        return getPresenter().getClickTag() == model;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_list_item;
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ((WxTextView)holder.getView(R.id.course_status)).setText("去报名>>");
        ((WxTextView)holder.getView(R.id.colleague_count)).setText(String.format("剩余名额%s人", model.getSurplus()));
        NormalCourseView normalCourseView = (NormalCourseView) holder.getView(R.id.normal_course_view);
        normalCourseView.setCourseDetail(model);
        ((WxTextView)holder.getView(R.id.course_status)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the status label opens the course detail; the rest of the row has no click
                // handler here.
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.fragment_course_list_head, null);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();

        cityTv = (WxTextView) domHeadView(R.id.course_enroll_fragment_head_city_tv);
        View cityvg = domHeadView(R.id.course_enroll_fragment_head_city);
        cityvg.setVisibility(showHeadCity() ? View.VISIBLE : View.GONE);
        cityvg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toCourseCityListActvity(getContext(), selectCitys);
            }
        });
        tagListView = (RecyclerView) domHeadView(R.id.course_enroll_fragment_head_tag);
        // Hidden by default; init shows it only when the presenter asks for it.
        tagListView.setVisibility(View.GONE);
    }

    /**
     * Subclasses can return false to hide the city picker.
     */
    protected boolean showHeadCity(){
        return  true;
    }


    private List<HttpCity> selectCitys;
    private WxTextView cityTv;
    /**
     * Total number of selectable cities, shown in the label while fewer than three are chosen; it
     * stays 0 until setDefaultCitys runs.
     */
    private int cityCount = 0;

    @Override
    public String setAppTitle() {
        return tagList.getName();
    }

    @Override
    public void setTitle(String msg) {

    }

    @Override
    public CourseListByOrgPresenter createPresenter() {
        return new CourseListByOrgPresenter();
    }

    @Override
    public void onRefresh() {
        reset();
        getPresenter().getInfos();
    }

    @Override
    public void setTagList(List<HttpTagList> data) {
        tagAdapter.putList(data);
    }

    @Override
    public void setSelectCitys(List<HttpCity> selectCitys) {
        setCity(selectCitys);
        // The clicked tag is cleared before the first-page reload for the new city set.
        getPresenter().setClickTag(null);
        getPresenter().doListHttp(false);
    }

    private void setCity(List<HttpCity> selectCitys) {
        this.selectCitys = selectCitys;
        // cityIds is rebuilt from scratch each time, so a null or empty selection leaves it empty.
        getPresenter().cityIds = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        if (Pub.isListExists(selectCitys)){
            for (HttpCity city : selectCitys) {
                getPresenter().cityIds.add(city.getRegion_id());
                sb.append(city.getRegion_name()).append("/");
            }
        }
        // Drops the trailing slash, e.g. "A/B/" becomes "A/B".
        if (sb.length() > 0){
            sb.deleteCharAt(sb.length() - 1);
        }
        String cityText;
        // Fewer than three cities get the nationwide count appended: cities A and B with cityCount
        // 30 give "A/B(全国30个城市可选)". Three or more show only the names.
        if (Pub.getListSize(selectCitys) < 3 ){
            cityText = String.format("%s(全国%s个城市可选)", sb.toString(), cityCount);
        }else{
            cityText = sb.toString();
        }
        cityTv.setText(cityText);
    }

    @Override
    public void setDefaultCitys(List<HttpCity> selectCitys, String total) {
        // cityCount is set before setCity, so the label built there already uses the new total.
        // Unlike setSelectCitys, this starts no reload.
        cityCount = Pub.getInt(total);
        setCity(selectCitys);
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected void setFromOtherList(int requestCode, List list) {
        // A list returned under 2010 is applied as a new city selection and is then passed on to
        // the base handler as well.
        if (requestCode == 2010){
            setSelectCitys(list);
        }
        super.setFromOtherList(requestCode, list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle;
    }

}
