/*
 * Lists open-course enrolment entries for one of three tabs, chosen by the "index" argument, under
 * a header for picking cities and tags. The index decides the request tag in setMap and, for index
 * 1, a month-grouped row layout. cityIds stays null until setSelectCitys runs, so the first
 * refresh calls the presenter's getInfos instead of loading the list. Later refreshes rebuild
 * cityIds from selectCitys, update the header text and reload, and onDestroyView resets cityIds so
 * a recreated view starts over.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.SpUtils;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CourseEnrollChildFragment extends WxListFragment<HttpCourseDetail, CourseEnrollView, CourseEnrollPresenter> implements CourseEnrollView {

    /**
     * Tab position from the arguments: 0, 1 or 2, as created by CourseEnrollFragment.
     */
    int index;
    /**
     * Region ids sent as "city_ids"; null means cities have not been set up since the view was
     * created.
     */
    List<String> cityIds;

    public static CourseEnrollChildFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        CourseEnrollChildFragment fragment = new CourseEnrollChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CourseEnrollPresenter createPresenter() {
        return new CourseEnrollPresenter();
    }

    @Override
    protected void init() {
        // index is read before super.init(), so it is already set when the base setup runs;
        // initMainAdapter and setMap depend on it.
        if (getArguments() != null)
            index = getArguments().getInt("index");
        super.init();
    }

    @Override
    public void onRefresh() {
        // Until cities are known, asks the presenter for its initial data instead of loading the
        // list.
        if (cityIds == null)
            getPresenter().getInfos();
        else {
            // cityIds is emptied and then refilled from selectCitys inside setCityTv before
            // super.onRefresh(), so it matches the current selection when the list reloads.
            cityIds.clear();
            setCityTv(selectCitys);
            super.onRefresh();
        }
    }

    @Override
    protected View setHeadView() {
        View view = View.inflate(getContext(), R.layout.course_enroll_fragment_head, null);
        view.findViewById(R.id.ll_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Pub.isFastDoubleClick()) return;
                getHoldingActivity().addFragment(new CourseEnrollTagsFragment());
            }
        });
        return view;
    }

    @Override
    protected void initMainAdapter() {
        // The second tab uses the month-grouped timeline layout; the others use the large-image
        // course card.
        if (index == 1)
            adapter = getCourseYearAdapter();
        else
            adapter = getCourseAdapter(false, false);
    }

    /**
     * Rows are laid out and bound by the adapters built in initMainAdapter, each with its own
     * layout and convert.
     */
    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected void doConvert(ViewHolder viewHolder, HttpCourseDetail courseDetail, int i) {

    }

    /**
     * Builds the card adapter: each row shows course details, location and teachers, and opens
     * course detail on tap.
     */
    protected EasyAdapter<HttpCourseDetail, ViewHolder> getCourseAdapter(boolean isFirst, boolean isHasEnroll) {
        return new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.view_job_related_item) {
            @Override
            public void convert(ViewHolder viewHolder, final HttpCourseDetail model, int i) {
                ((BigImageCourseView) viewHolder.getView(R.id.course_view)).setCourseDetail(model);
                ((BigImageCourseView) viewHolder.getView(R.id.course_view)).setOpenCourseTag(Pub.parseInt(model.getRecommend_type()));
                ((LinearLayout) viewHolder.getView(R.id.enroll_layout)).setVisibility(View.GONE);
                ((ImageView) viewHolder.getView(R.id.address_icon)).setVisibility(Pub.isStringExists(model.getLocationCity()) ? View.VISIBLE : View.GONE);
                ((WxTextView) viewHolder.getView(R.id.course_address)).setText(model.getLocationCity());
                ((WxTextView) viewHolder.getView(R.id.teacher_expand)).setText(String.format("讲师：%s", model.getTeachers()));
                // The enroll area shows when nobody has enrolled and the status is not "-1", or
                // when isHasEnroll is set and there is remaining text. With isHasEnroll false, as
                // initMainAdapter passes, only the first case applies: enroll_num "0" with status
                // "1" shows it, while enroll_num "5" hides it.
                boolean isEnrollZero = Pub.getInt(model.getEnroll_num()) < 1 && !"-1".equals(model.getStatus());
                boolean isShowEnroll = isHasEnroll && Pub.isStringNotEmpty(model.getRemainStr());
                viewHolder.setVisible(R.id.enroll_layout, isEnrollZero || isShowEnroll);
                ((WxUserHeadListView) viewHolder.getView(R.id.enroll_avatar)).putList(model.getUsers());
                ((WxTextView) viewHolder.getView(R.id.enroll_num)).setText(isShowEnroll ? model.getRemainStr() : "");
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows without a course id do nothing on tap.
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            WxActivityUtil.goToCourseDetailActivity(CourseEnrollChildFragment.this.getContext(), model);
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds the timeline adapter for the second tab, with recommendation badges, month headers,
     * live markers and a tap-through to course detail.
     */
    protected EasyAdapter<HttpCourseDetail, ViewHolder> getCourseYearAdapter() {
        return new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.item_course_enroll_year) {
            @Override
            public void convert(ViewHolder holder, final HttpCourseDetail courseDetail, int position) {

                final TextView jinping = holder.getView(R.id.jinping);
                final TextView wangpai = holder.getView(R.id.wangpai);
                // recommend_type 1 shows only jinping, 2 shows only wangpai, and anything else
                // shows neither.
                if (Pub.parseInt(courseDetail.getRecommend_type()) == 1) {
                    jinping.setVisibility(View.VISIBLE);
                    wangpai.setVisibility(View.GONE);
                } else if (Pub.parseInt(courseDetail.getRecommend_type()) == 2) {
                    wangpai.setVisibility(View.VISIBLE);
                    jinping.setVisibility(View.GONE);
                } else {
                    jinping.setVisibility(View.GONE);
                    wangpai.setVisibility(View.GONE);
                }
                // A month header appears on the first row and wherever a row's start month differs
                // from the row above. For example, months 3, 3, 4 give "3月课程" on row 0, no header
                // on row 1 and "4月课程" on row 2. The top line is hidden only on row 0.
                if (position == 0) {
                    int posMonth = converTime(courseDetail.getTime_start());
                    holder.getView(R.id.fl_category).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_category, String.format("%s月课程", posMonth));
                    holder.getView(R.id.v_line_top).setVisibility(View.GONE);
                } else {
                    int posMonth = converTime(courseDetail.getTime_start());
                    int prevMonth = converTime(getListData().get(position - 1).getTime_start());
                    holder.getView(R.id.fl_category).setVisibility(posMonth == prevMonth ? View.GONE : View.VISIBLE);
                    holder.setText(R.id.tv_category, String.format("%s月课程", posMonth));
                    holder.getView(R.id.v_line_top).setVisibility(View.VISIBLE);
                }

                holder.setText(R.id.tv_title, courseDetail.getTitle());
                holder.setText(R.id.course_time_start, courseDetail.getTime_start());

                ((WxImageView) holder.getView(R.id.teacher_avatar)).show(courseDetail.getTeacher_avatar());
                ((WxTextView) holder.getView(R.id.teacher_expand)).setText(String.format("讲师：%s", courseDetail.getTeachers()));

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (Pub.isStringNotEmpty(courseDetail.getCourse_id())) {

                            WxActivityUtil.goToCourseDetailActivity(CourseEnrollChildFragment.this.getContext(), courseDetail);

                        }

                    }
                });

                // The offline marker always shows; the online marker shows only for live courses.
                if (BoolEnum.isTrue(courseDetail.getIs_live())) {
                    holder.getView(R.id.offline_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.online_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.offline_tv).setVisibility(View.VISIBLE);
                    holder.getView(R.id.online_tv).setVisibility(View.GONE);
                }

            }
        };
    }

    /**
     * Parses the time string with TimeUtil.strToDateLong and returns its month as 1 to 12, adding
     * one because Calendar months start at 0; a date in March gives 2 + 1 = 3.
     */
    protected int converTime(String timestamp) {

        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtil.strToDateLong(timestamp));

        return c.get(Calendar.MONTH) + 1;

    }


    @Override
    public String setAppTitle() {
        return "";
    }

    // ======================================头部=========================================
    View mHeadCity;
    private WxTextView cityTv;

    /**
     * Looks up the city text and city area in the header. Tapping the area opens the city list
     * with the current selection, and the picked list comes back through setFromOtherList.
     */
    @Override
    protected void execHeadView() {
        super.execHeadView();
        cityTv = (WxTextView) domHeadView(R.id.course_enroll_fragment_head_city_tv);
        mHeadCity = domHeadView(R.id.course_enroll_fragment_head_city);
        mHeadCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toCourseCityListActvity(getContext(), selectCitys);
            }
        });
    }

    @Override
    public void setMap(WxMap map) {
        // Adds the region ids plus a tag for the tab: 0 gives "month", 1 gives "year" and 2 gives
        // "over"; any other index adds no tag.
        map.putList("city_ids", cityIds);
        switch (index) {
            case 0:
                map.put("tag", "month");
                break;
            case 1:
                map.put("tag", "year");
                break;
            case 2:
                map.put("tag", "over");
                break;
        }
    }

    @Override
    protected void setFromOtherList(int from, List selectList) {
        // 2010: result list coming back from the city picker
        if (from == 2010) {
            setSelectCitys(selectList);
            // The selection is saved under a key prefixed with the company's organization id, so
            // each organization keeps its own choice.
            SpUtils.saveObject(getContext(), Config.getCompany().getOrganization_id() + "key_select_city", selectList);
        }
        super.setFromOtherList(from, selectList);
    }

    private List<HttpCity> selectCitys;

    @Override
    public void setSelectCitys(List<HttpCity> selectCitys) {
        // Clears the presenter's stored request parameters, stores the list and gives cityIds a
        // fresh empty list. cityIds must be non-null before onRefresh, or the refresh would go
        // back to getInfos instead of reloading.
        getPresenter().clearMap();
        this.selectCitys = selectCitys;
        cityIds = new ArrayList<>();
        onRefresh();
    }

    /**
     * Fills cityIds as a side effect, so cityIds must already be non-null and emptied, as
     * onRefresh ensures.
     */
    public void setCityTv(List<HttpCity> selectCitys) {
        StringBuilder stringBuilder = new StringBuilder();

        if (Pub.isListExists(selectCitys)) {
            for (HttpCity city : selectCitys) {
                cityIds.add(city.getRegion_id());
                stringBuilder.append(city.getRegion_name());
                stringBuilder.append("/");
            }
        }
        // Drops the trailing "/", so two cities give "A/B" rather than "A/B/".
        if (stringBuilder.length() > 0)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        // With fewer than three cities, including none, the total from setCitysCount is appended;
        // count "30" turns "A/B" into "A/B(全国30个城市可选)".
        if (Pub.getListSize(selectCitys) < 3) {
            stringBuilder.append("(全国");
            stringBuilder.append(cityCount);
            stringBuilder.append("个城市可选)");
        }
        cityTv.setText(stringBuilder.toString());
    }

    private String cityCount;

    @Override
    public void setCitysCount(String count) {
        this.cityCount = count;
    }

    @Override
    public void showHeadView() {
        mHeadCity.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Resetting cityIds makes the first refresh after the view is recreated start with
        // getInfos again.
        super.onDestroyView();
        cityIds = null;
    }
}
