/*
 * Builds a course-enrollment home screen as a list fragment: the main list shows offline courses
 * as big-image rows, and a header holds a banner, a series section, an online-course section and
 * offline tag labels. onRefresh sends seven presenter requests and then lets the base class
 * refresh. The presenter answers through this fragment's view methods (setBanner, setOnlineData,
 * setOnlineTags, setSeriesData and the rest), which fill the header adapters and show or hide
 * sections by their totals. Those setters use views and adapters created in execHeadView, so they
 * only work after it has run. Taps on courses, tags and "more" links open other fragments or
 * activities.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.vp.common.GridImageCourseView;
import com.raltevia.weixue_rn.vp.company.enroll.tag.CourseTagActivity;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BaseBrandPresenter;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.searchcourse.company.CompanySearchCourseActivity;
import com.raltevia.weixue_rn.vp.user.tag.PositionTagActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * List fragment whose own rows are HttpCourseDetail offline courses. It is also the
 * CourseEnrollMainView that its presenter calls back into.
 */
public class CourseEnrollMainFragment extends WxListFragment<HttpCourseDetail, CourseEnrollMainView, CourseEnrollMainPresenter> implements CourseEnrollMainView {
    /**
     * Two-column grid adapter for the online section, built in initOnlineErollList and filled by
     * setOnlineData. It shows no more than six items.
     */
    private EasyAdapter<HttpCourseDetail, ViewHolder> adapterOnlineCourse;
    private RelativeLayout banner_ll;
    private WxLoopViewPager vpBanner;
    private MagicIndicator magicIndicator;
    private LinearLayout ll_online_title,ll_offline_title;
    private EasyAdapter<HttpCourseDetail, ViewHolder> adapterSeriesCourse;
    /**
     * Each of the three label recyclers gets an EasyAdapter<HttpTagList> from initLabelAdapter.
     * The tag setters cast getAdapter() back to that type, so these recyclers must keep that
     * adapter type.
     */
    private RecyclerView mRecycleSeries,mRecycleOnlineCourse,mRecycleOnlineLabel,mRecycleOfflineLabel,mRecycleSeriesLabel;
    private TextView offline_num, online_num, mTvSeries;
    private LinearLayout mLLSeries;
    private View mViewSeriesCheckMore;
    private WxTextView mlookSchedule;
    private FrameLayout flSearch;
    private LinearLayout onlineHeadMore;

    @Override
    public CourseEnrollMainPresenter createPresenter() {
        return new CourseEnrollMainPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // Tapping the search field opens CompanySearchCourseActivity instead of searching in
        // place. The click is dropped when Pub.isFastDoubleClick() returns true.
        EditText view = (EditText) getView().findViewById(R.id.edit_search);
        // The rounded background is built in code: 17dp is converted to pixels by DensityUtil for
        // the corner radius, and the fill is the opaque colour 0xfff5f5f5.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17f));
        gradientDrawable.setColor(0xfff5f5f5);
        view.setBackground(gradientDrawable);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Pub.isFastDoubleClick()){
                    return;
                }
                startActivity(new Intent(getContext(), CompanySearchCourseActivity.class));
            }
        });

        // The frame around the search field opens the same activity with the same guard, so a tap
        // on either one starts the search screen.
        flSearch = getView().findViewById(R.id.fl_search);
        flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Pub.isFastDoubleClick()){
                    return;
                }
                startActivity(new Intent(getContext(), CompanySearchCourseActivity.class));
            }
        });
        // The title's right text opens CourseEnrollFragment, the same screen the header's
        // look_schedule link opens.
        mTitleLayout.setRightText2("公开课表", 0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View v) {
                if(Pub.isFastDoubleClick()){
                    return;
                }
                getHoldingActivity().addFragment(new CourseEnrollFragment());
            }
        });
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // 系列专题
        mLLSeries = domHeadView(R.id.ll_series);
        mTvSeries = domHeadView(R.id.series_online_num);
        mViewSeriesCheckMore = domHeadView(R.id.view_series_check_more);
        mRecycleSeriesLabel = domHeadView(R.id.recycle_series_label);
        mRecycleSeries = domHeadView(R.id.recycle_series_course);
        // The series "more" link opens the series variant of OnlineCourseEnrollListFragment. It is
        // shown only when setSeriesData gets a total above six.
        mViewSeriesCheckMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHoldingActivity().addFragment(OnlineCourseEnrollListFragment.newSeriesInstance());
            }
        });

        // 顶部轮播
        banner_ll = domHeadView(R.id.banner_ll);
        vpBanner = domHeadView(R.id.vp_banner);
        magicIndicator = domHeadView(R.id.indicator_banner);
        // 线上课程
        onlineHeadMore = domHeadView(R.id.view_online_check_more);
        // The online "more" link opens the full online list. setOnlineTitleNum shows it only when
        // the total is above six.
        onlineHeadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHoldingActivity().addFragment(new OnlineCourseEnrollListFragment());
            }
        });
        mRecycleOnlineLabel = domHeadView(R.id.recycle_online_label);
        mRecycleOnlineCourse = domHeadView(R.id.recycle_online_course);
        // 线下课程
        mlookSchedule = domHeadView(R.id.look_schedule);
        mlookSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHoldingActivity().addFragment(new CourseEnrollFragment());
            }
        });
        mRecycleOfflineLabel = domHeadView(R.id.recycle_offline_label);

        online_num = domHeadView(R.id.online_num);
        offline_num = domHeadView(R.id.offline_num);
        ll_online_title = domHeadView(R.id.ll_online_title);
        ll_offline_title = domHeadView(R.id.ll_offline_title);

        // These build the two grid adapters. They must run before setOnlineData or setSeriesData
        // can call putList.
        initOnlineErollList();
        initSeriesErollList();

        RecyclerViewUtils.initFlowRecyclerView(mRecycleOnlineLabel,getContext());
        // The tapped tag is read back from the row's view tag, which initLabelAdapter sets to the
        // bound model. Type "0" is the catch-all entry that setOnlineTags appends, and it opens
        // CourseOnlineEntrollTagsFragment with "4". Any other tag opens its organisation list.
        mRecycleOnlineLabel.setAdapter(initLabelAdapter(getContext(), v -> {
            HttpTagList value = (HttpTagList) v.getTag();
            if (TextUtils.equals(value.getType(),"0")){
                getFragmentManagerDelegate().addFragment(CourseOnlineEntrollTagsFragment.newinstance("4"));
            }else {
                getFragmentManagerDelegate().addFragment(CourseOnlineListByOrgFragment.newinstance(value));
            }
        } ));
        RecyclerViewUtils.initFlowRecyclerView(mRecycleSeriesLabel,getContext());
        // This works like the online labels, but the catch-all entry passes "6" and other tags use
        // the series variant of CourseOnlineListByOrgFragment.
        mRecycleSeriesLabel.setAdapter(initLabelAdapter(getContext(), v -> {
            HttpTagList value = (HttpTagList) v.getTag();
            if (TextUtils.equals(value.getType(),"0")){
                getFragmentManagerDelegate().addFragment(CourseOnlineEntrollTagsFragment.newinstance("6"));
            }else {
                getFragmentManagerDelegate().addFragment(CourseOnlineListByOrgFragment.newSeriesInstance(value));
            }
        } ));
        RecyclerViewUtils.initFlowRecyclerView(mRecycleOfflineLabel,getContext());
        // With a null listener, offline labels fall back to the event 2006 round trip in
        // initLabelAdapter and are routed by clickListener.
        mRecycleOfflineLabel.setAdapter(initLabelAdapter(getContext(), null));
    }

    @Override
    public void setOfflineTags(HttpTagList list) {
        List<HttpTagList> http = new ArrayList<>();
        if (Pub.isListExists(list.getClassify())) {
            for (HttpTagList httpTagList : list.getClassify()) {
                if (Pub.getInt(httpTagList.getCourse_num()) != 0) {
                    http.add(httpTagList);
                }
            }
        }
        // The catch-all entry is added last, so it is always the final label, even when no tag has
        // courses.
        HttpTagList httpTagList3 = new HttpTagList();
        httpTagList3.setName("全部标签");
        httpTagList3.setType("0");
        http.add(httpTagList3);
        ((EasyAdapter<HttpTagList, ViewHolder>) mRecycleOfflineLabel.getAdapter()).putList(http);
    }

    @Override
    public void setOnlineTags(HttpTagList list) {
        List<HttpTagList> http = new ArrayList<>();
        if (Pub.isListExists(list.getPosition())) {
            for (HttpTagList httpTagList : list.getPosition()) {
                if (Pub.getInt(httpTagList.getCourse_num()) != 0) {
                    http.add(httpTagList);
                }
            }
        }
        HttpTagList httpTagList3 = new HttpTagList();
        httpTagList3.setName("全部标签");
        httpTagList3.setType("0");
        http.add(httpTagList3);
        ((EasyAdapter<HttpTagList, ViewHolder>) mRecycleOnlineLabel.getAdapter()).putList(http);
    }

    @Override
    public void setOnlineData(List<HttpCourseDetail> list) {
        adapterOnlineCourse.putList(list);
    }

    @Override
    public void setOnlineTitleNum(int total) {

        // A total of 0 hides the online title, labels and grid together. The count is always
        // written as "(n)".
        UIUtil.setVisibility(ll_online_title, total != 0);
        UIUtil.setVisibility(mRecycleOnlineLabel, total != 0);
        UIUtil.setVisibility(mRecycleOnlineCourse, total != 0);

        online_num.setText(String.format("(%s)", total));
        // The "more" link appears only above six, matching the grid's six-item cap. For example, a
        // total of 7 shows "(7)" and the link, while a total of 6 shows everything with no link.
        UIUtil.setVisibility(onlineHeadMore,total > 6);

    }

    @Override
    public void setOfflineTitleNum(int total) {
        UIUtil.setVisibility(ll_offline_title, total != 0);
        UIUtil.setVisibility(mRecycleOfflineLabel, total != 0);
        offline_num.setText(String.format("(%s)", total));
    }

    @Override
    public void setSeriesData(List<HttpCourseDetail> list, int total) {
        UIUtil.setVisibility(mLLSeries, total != 0);
        mTvSeries.setText(String.format("(%s)", total));
        UIUtil.setVisibility(mViewSeriesCheckMore,total > 6);
        adapterSeriesCourse.putList(list);
    }

    @Override
    public void setSeriesTags(HttpTagList list) {
        List<HttpTagList> http = new ArrayList<>();
        if (Pub.isListExists(list.getPosition())) {
            for (HttpTagList httpTagList : list.getPosition()) {
                if (Pub.getInt(httpTagList.getCourse_num()) != 0) {
                    http.add(httpTagList);
                }
            }
        }
        HttpTagList httpTagList3 = new HttpTagList();
        httpTagList3.setName("全部标签");
        httpTagList3.setType("0");
        http.add(httpTagList3);
        ((EasyAdapter<HttpTagList, ViewHolder>) mRecycleSeriesLabel.getAdapter()).putList(http);
    }

    @Override
    public int setViewInVisible() {
        return 0X0010 | 0X0001;
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.course_enroll_main_fragment_head, null);
    }

    @Override
    public void setBanner(List<HttpBanner> list) {
        if (!Pub.isListExists(list)) {
            banner_ll.setVisibility(View.GONE);
        } else {
            CircleNavigator indicator = new CircleNavigator(getHoldingActivity());
            indicator.setCircleColor(Color.WHITE);
            indicator.setCircleCount(list.size());
            magicIndicator.setNavigator(indicator);
            // The navigator is set on magicIndicator first, so the pager receives an indicator
            // that is already configured.
            vpBanner.initWxLoopViewPager(magicIndicator, list, getHoldingActivity());
            banner_ll.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void onRefresh() {
        getPresenter().getBanner();
        getPresenter().getHomePage();
        getPresenter().getCompanyOnlineListData();
        getPresenter().getCompanySeriesListData();
        getPresenter().getCompanyTagOnlineList();
        getPresenter().getCompanyTagOfflineList();
        getPresenter().getCompanyTagSeriesList();
        super.onRefresh();
    }

    @Override
    protected void initMainAdapter() {
        adapter = getOfflineCourseAdapter(false, false);
    }

    /**
     * maxSix caps the row count at six. isHasEnroll allows the remaining-places text from
     * getRemainStr to show when it is non-empty.
     */
    protected EasyAdapter<HttpCourseDetail, ViewHolder> getOfflineCourseAdapter(boolean maxSix, boolean isHasEnroll) {
        return new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), setItemResoureId()) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                BigImageCourseView courseView = (BigImageCourseView) holder.getView(R.id.course_view);
                courseView.setCourseDetail(model);

                LinearLayout enroll_layout = holder.getView(R.id.enroll_layout);
                enroll_layout.setVisibility(View.GONE);

                ImageView address_icon=holder.getView(R.id.address_icon);
                // The address icon and the address text are shown or hidden together, based on
                // whether the address is non-empty.
                address_icon.setVisibility(Pub.isStringExists(model.getAddress()) ?  View.VISIBLE : View.GONE);

                WxTextView address = holder.getView(R.id.course_address);
                address.setVisibility(Pub.isStringExists(model.getAddress()) ?  View.VISIBLE : View.GONE);
                address.setText(model.getAddress());

                ((WxTextView) holder.getView(R.id.teacher_expand)).setText("讲师：" + (Pub.isStringEmpty(model.getTeacher_expand()) ? "暂无" : model.getTeacher_expand()));
                //人数
                boolean enrollFlag = Pub.getInt(model.getEnroll_num()) >= 1 || "-1".equals(model.getStatus());
                // The enroll row shows when the enroll count is at least 1, when the status is
                // "-1", or when statusFlag holds. For example, enroll_num "0" with status "-1" on
                // the main list, where isHasEnroll is false, shows avatars but empty count text.
                boolean statusFlag = isHasEnroll && Pub.isStringNotEmpty(model.getRemainStr());
                holder.setVisible(R.id.enroll_layout, enrollFlag || statusFlag);

                WxUserHeadListView enroll_avatar = holder.getView(R.id.enroll_avatar);
                enroll_avatar.putList(model.getUsers());
                WxTextView enroll_num = holder.getView(R.id.enroll_num);
                // The text is cleared when statusFlag is false, so a recycled row keeps no earlier
                // text.
                enroll_num.setText(statusFlag ? model.getRemainStr() : "");
                // Opens course detail only when the course has a non-empty course_id. Otherwise
                // the tap does nothing.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            WxActivityUtil.goToCourseDetailActivity(CourseEnrollMainFragment.this.getContext(), model);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // For example, with 9 items and maxSix set, 6 rows are drawn. With maxSix false,
                // all 9 are drawn.
                if (maxSix && super.getItemCount() > 6) {
                    return 6;
                } else {
                    return super.getItemCount();
                }
            }
        };
    }

    @Override
    public void setList(List list, boolean isRefrsh) {
        super.setList(list, isRefrsh);
    }

    private void initOnlineErollList() {

        // Two-column grid for online courses, using the online enroll item layout.
        RecyclerViewUtils.InitGridRecyclerView(mRecycleOnlineCourse, getContext(), 2);
        adapterOnlineCourse = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.view_online_course_enroll_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                GridImageCourseView courseView = (GridImageCourseView) holder.getView(R.id.course_view);
                courseView.setCourseDetail(model);

                TextView learning_course_num = holder.getView(R.id.learning_course_num);
                // Hides the learning count on every bind, so recycled cells never show it.
                learning_course_num.setVisibility(View.GONE);


                WxTextView price = holder.getView(R.id.price);
                // A price that Pub.getDouble reads as 0 shows the free label. Any other value goes
                // through setPrice.
                if (Pub.getDouble(model.getPrice()) == 0D) {
                    price.setText("免费");
                } else {
                    price.setPrice(model.getPrice());
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            WxActivityUtil.goToCourseDetailActivity(CourseEnrollMainFragment.this.getContext(), model);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The six-item cap is the reason setOnlineTitleNum shows the "more" link only for
                // totals above six.
                if (super.getItemCount() > 6) {
                    return 6;
                } else {
                    return super.getItemCount();
                }
            }
        };
        mRecycleOnlineCourse.setAdapter(adapterOnlineCourse);
    }

    private void initSeriesErollList() {

        // The series grid uses the same item layout, binding, price rule and click rule as the
        // online grid.
        RecyclerViewUtils.InitGridRecyclerView(mRecycleSeries, getContext(), 2);
        adapterSeriesCourse = new EasyAdapter<HttpCourseDetail, ViewHolder>(getContext(), R.layout.view_online_course_enroll_item) {
            @Override
            public void convert(ViewHolder holder, HttpCourseDetail model, int position) {
                GridImageCourseView courseView = (GridImageCourseView) holder.getView(R.id.course_view);
                courseView.setCourseDetail(model);

                TextView learning_course_num = holder.getView(R.id.learning_course_num);
                learning_course_num.setVisibility(View.GONE);


                WxTextView price = holder.getView(R.id.price);
                if (Pub.getDouble(model.getPrice()) == 0D) {
                    price.setText("免费");
                } else {
                    price.setPrice(model.getPrice());
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        if (Pub.isStringNotEmpty(model.getCourse_id())) {
                            WxActivityUtil.goToCourseDetailActivity(CourseEnrollMainFragment.this.getContext(), model);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The same six-item cap ties to the above-six "more" rule in setSeriesData.
                if (super.getItemCount() > 6) {
                    return 6;
                } else {
                    return super.getItemCount();
                }
            }
        };
        mRecycleSeries.setAdapter(adapterSeriesCourse);
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpCourseDetail model, int position) {

    }

    @Override
    protected int setItemResoureId() {
        return R.layout.view_course_enroll_1_item;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.course_enroll_fragment_layout;
    }

    @Override
    public String setAppTitle() {
        return "课程报名";
    }

    @Override
    public void setMap(WxMap map) {
    }

    @Override
    public void setHomePageData(HttpHomePage page) {
        if (page == null) {
            return;
        }
        setBannerList(page.getBanner());
    }

    private void setBannerList(List<HttpBanner> banner) {

    }

    @Override
    public void event(int event, String jsonStr) {
        switch (event) {
            // tag clicked in a label list without its own listener
            case 2006:
                if (jsonStr != null) {
                    HttpTagList httpTagList = new Gson().fromJson(jsonStr, HttpTagList.class);
                    clickListener(httpTagList);
                }
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int event) {
        switch (event) {
            case 2004:
                onRefresh();
                break;
            default:
                super.event(event);
                break;
        }
    }

    protected void clickListener(HttpTagList info) {
        // Needs a non-null tag with a non-empty type. Type "4" opens CourseTagActivity, "100000"
        // opens PositionTagActivity, "0" (the catch-all entry) opens CourseEnrollTagsFragment, and
        // any other type opens a brand fragment. The BrandParams built above are used only in that
        // last case. For example, tapping the offline catch-all goes to CourseEnrollTagsFragment.
        if (info != null && !Pub.isStringEmpty(info.getType())) {
            BrandParams params = new BrandParams();
            params.setBrandName(info.getName());
            params.setTag_id(info.getId());
            params.setType(info.getType());
            switch (info.getType()) {
                case "4":
                    CourseTagActivity.show(getContext(), info);
                    break;
                case "100000":
                    WxActivityUtil.toNextActivity(getContext(), PositionTagActivity.class);
                    break;
                case "0":
                    getHoldingActivity().addFragment(new CourseEnrollTagsFragment());
                    break;
                default:
                    getFragmentManagerDelegate().addFragment(BaseBrandPresenter.newInstance(params));
                    break;
            }
        }
    }

    /**
     * Builds the shared label adapter. A null listener makes each row report its tag through event
     * 2006, while a non-null listener is set directly on each row.
     */
    private EasyAdapter initLabelAdapter(Context context, View.OnClickListener listener) {
        return new EasyAdapter<HttpTagList, ViewHolder>(context, R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, HttpTagList model, int position) {
                holder.getView(R.id.item_remove).setVisibility(View.GONE);
                holder.getView(R.id.item_text).setVisibility(View.VISIBLE);


                ((WxTextView) holder.getView(R.id.item_text)).setDefaultCheckType("0".equals(model.getType()));
                // The no-border view is hidden on every bind and shown again only for type
                // "100000". This keeps a recycled row from showing the wrong view.
                holder.getView(R.id.no_border_brand).setVisibility(View.GONE);
                ((WxTextView) holder.getView(R.id.item_text)).setText(model.getName());
                // Type "100000" swaps the bordered text for the no-border brand view, which gets
                // the same name.
                if ("100000".equals(model.getType())) {
                    holder.getView(R.id.no_border_brand).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_text).setVisibility(View.GONE);
                    ((WxTextView) holder.getView(R.id.no_border_brand)).setText(model.getName());

                }


                // The online and series listeners in execHeadView read the bound model from this
                // view tag.
                holder.getConvertView().setTag(model);


                // Without a listener, the model is serialised to JSON and sent to this fragment's
                // event(2006, ...), which parses it back and calls clickListener.
                if (listener == null) {
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String data = new Gson().toJson(model);
                            CourseEnrollMainFragment.this.event(2006, data);
                        }
                    });
                } else {
                    holder.getConvertView().setOnClickListener(listener);
                }
            }
        };
    }
}
