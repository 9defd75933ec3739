/*
 * Shows the courses under one tag passed in the launch intent. Tag types 1 and 4 get a tabbed
 * pager with one CourseTagFragment per sub-tag; every other type gets a single fragment. init
 * picks the mode, and onRefresh asks CourseTagPresenter for default cities and, in pager mode, for
 * sub-tags, which come back through setDefaultCitys and setTagList. The chosen city ids are kept
 * in cityIds, pushed into the presenter by setCity, and written as JSON into each fragment when it
 * is created. Fragments report their totals back through setCount, which rewrites the first tab
 * label.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseTagActivity extends WxActivtiy<Object, CourseTagView, CourseTagPresenter> implements CourseTagView {
    @BindView(R.id.common_title)
    TitleLayout                      commonTitle;
    @BindView(R.id.course_enroll_fragment_head_city_tv)
    WxTextView                       cityTv;
    @BindView(R.id.course_enroll_fragment_head_city)
    LinearLayout                     courseEnrollFragmentHeadCity;
    @BindView(R.id.wx_view_pager)
    WxViewPager                      mWxViewPager;
    @BindView(R.id.view_pager)
    ViewPager                        viewPager;
    @BindView(R.id.fl_fragment)
    FrameLayout                      flFragment;
    @BindView(R.id.ll_icon)
    LinearLayout                     llIcon;
    @BindView(R.id.empty_text)
    WxTextView                       emptyText;
    @BindView(R.id.second_empty_text)
    WxTextView                       secondEmptyText;
    @BindView(R.id.empty_layout)
    LinearLayout                     emptyLayout;
    @BindView(R.id.fl_content)
    FrameLayout                      flContent;
    /**
     * Region ids of the selected cities, rebuilt on each setCity call and passed as JSON to
     * fragments created after that.
     */
    public List<String>              cityIds;
    private HttpTagList              tagList;
    private WxViewPagerAdapter       wxViewPagerAdapter;
    /**
     * Nationwide city count from the presenter, used only in the suffix of the city header text.
     */
    private int                      cityCount         = 0;
    private List<HttpCity>           selectCitys       = new ArrayList<>();
    private List<? extends Fragment> fragments         = new ArrayList<>();
    /**
     * Index of the last tab selected in the pager, updated by the page listener.
     */
    private int                      selectPosition    = 0;
    /**
     * True for tag types 1 and 4; it chooses pager mode over single-fragment mode and gates
     * sub-tag requests and tab label updates.
     */
    private boolean isShowSecondView;
    /**
     * Kept so setTagList can detach the previous listener before it attaches a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public CourseTagPresenter createPresenter() {
        return new CourseTagPresenter();
    }

    /**
     * Starts this screen with the tag stored as a serializable extra, under the key that both init
     * and CourseTagPresenter.handleArguments read back.
     */
    public static void show(Context context, HttpTagList tagList) {
        Intent intent = new Intent(context, CourseTagActivity.class);
        intent.putExtra("httptaglist", tagList);
        context.startActivity(intent);
    }




    @Override
    protected void init() {
        super.init();

        tagList = (HttpTagList) getIntent().getSerializableExtra("httptaglist");

        mTitleLayout.setAppTitle(tagList.getName());

        // Pub.getInt turns the type string into a number; types 1 and 4 have sub-tags and use the
        // pager.
        isShowSecondView = tagList != null &&( Pub.getInt(tagList.getType()) == 1||Pub.getInt(tagList.getType()) == 4);

        if (isShowSecondView) {
            mWxViewPager.setVisibility(View.VISIBLE);
            flFragment.setVisibility(View.GONE);
        }
        else {
            mWxViewPager.setVisibility(View.GONE);
            flFragment.setVisibility(View.VISIBLE);
            replaceLand();

        }


    }

    /**
     * Adds one CourseTagFragment for the whole tag into fl_fragment at position 0; because
     * isShowSecondView is false in this mode, totals it reports through setCount change no labels.
     */
    private void replaceLand() {
        if (getSupportFragmentManager() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(R.id.fl_fragment, getCourseTagFragment(tagList, 0));
            transaction.commit();

        }

    }

    /**
     * Called by the presenter after the default-city request; cityCount is parsed before setCity
     * so the header uses the new count.
     */
    @Override
    public void setDefaultCitys(List<HttpCity> selectCitys, String cityCount) {
        this.cityCount = Pub.getInt(cityCount);
        setCity(selectCitys);

    }

    /**
     * Also triggered by tapping the error area. getInfos fetches default cities only while none
     * are set, so a user's selection survives a refresh; getSecondTags then reloads the tabs in
     * pager mode.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        getPresenter().getInfos();
        getSecondTags();

    }



    private void getSecondTags() {
        if (isShowSecondView) {

            // Count 0 makes the leading all tab start at 0 until the first fragment reports its
            // total through setCount; false leaves out the public_type filter.
            getPresenter().getSecondTags(0,false);
        }


    }

    /**
     * Rebuilds cityIds and the header text and hands the ids to the presenter. Names are joined
     * with slashes, and under three cities the nationwide count suffix is appended. Example:
     * cities A and B with cityCount 30 give A/B followed by the suffix holding 30; three or more
     * cities show only the joined names; a null or empty list shows only the suffix.
     */
    private void setCity(List<HttpCity> selectCitys) {
        this.selectCitys = selectCitys;
        cityIds = new ArrayList<>();

        StringBuilder stringBuilder = new StringBuilder();
        String cityContentEnd = "";

        if (Pub.isListExists(selectCitys)) {
            for (HttpCity httpCity : selectCitys) {
                cityIds.add(httpCity.getRegion_id());

                stringBuilder.append(httpCity.getRegion_name());
                stringBuilder.append("/");
            }
        }
        // Replaces the presenter's city filter before any later getSecondTags call reads it.
        getPresenter().setCityId(cityIds);

        if (stringBuilder.length() > 0) {
            // Drops the trailing slash left by the loop.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        if (Pub.getListSize(selectCitys) < 3) {
            cityContentEnd = String.format("(全国%s个城市可选)", cityCount);

            cityContentEnd = stringBuilder.toString() + cityContentEnd;
        }
        else {
            cityContentEnd = stringBuilder.toString();
        }

        cityTv.setText(cityContentEnd);

    }

    /**
     * Receives the presenter's list with the all entry first and builds one fragment and one label
     * per entry. A new adapter is made on every call, so each reload recreates all pages with the
     * current cityIds.
     */
    @Override
    public void setTagList(List<HttpTagList> labels) {

        fragments = getFragments(labels);

        wxViewPagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), fragments);

        mWxViewPager.setAdjustMOdel(false);

        // 20dp of side padding for the tab indicator.
        int padding = DensityUtil.dp2px(getContext(),20);

        MagicIndicator magicIndicator = mWxViewPager.getMagicIndicator();
        magicIndicator.setPadding(padding,0,padding,0);

        mWxViewPager.setAdapter(wxViewPagerAdapter, getLabels(labels));

        // Removing the old listener first keeps repeated reloads from stacking listeners; on the
        // first call the field is still null.
        mWxViewPager.getViewPager().removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int i) {
                selectPosition =i ;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mWxViewPager.getViewPager().addOnPageChangeListener(pageChangeListener);

    }

    /**
     * Applies a city selection and reloads the tabs so the new fragments carry the new ids.
     */
    @Override
    public void setSelectCitys(List<HttpCity> selectCitys) {
        setCity(selectCitys);
        getSecondTags();
    }

    /**
     * Result id 2010 carries the list chosen on the city picker opened from the header; every id
     * still reaches the base class.
     */
    @Override
    protected void setFromOtherList(int id, List list) {
        switch (id) {
            case 2010:
                setSelectCitys(list);
                break;
        }
        super.setFromOtherList(id, list);
    }

    /**
     * Each tab reads name(course_num); for the all entry this is the parent tag, renamed by the
     * presenter, with the count it was given.
     */
    private List<String> getLabels(List<HttpTagList> labels) {
        List<String> labelStrings = new ArrayList<>();

        for (int i = 0; i < labels.size(); i++) {

            labelStrings.add(labels.get(i).getName() + "(" + labels.get(i).getCourse_num() + ")");
        }

        return labelStrings;

    }

    private List<? extends Fragment> getFragments(List<HttpTagList> labels) {
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < labels.size(); i++) {

            fragments.add(getCourseTagFragment(labels.get(i), i));
        }

        return fragments;
    }

    /**
     * cityIds is serialized at creation time, so a fragment keeps the cities that were set when it
     * was built.
     */
    public Fragment getCourseTagFragment(HttpTagList tagList, int position) {

        return CourseTagFragment.newInstance(tagList, position, new Gson().toJson(cityIds));
    }

    /**
     * The error area becomes visible only on the first empty report, after which isSetEmptyView
     * stays true; every other call hides it.
     */
    @Override
    public void showEmptyView(boolean isEmpty) {
        if (isEmpty && !isSetEmptyView) {
            isSetEmptyView = true;
            flContent.setVisibility(View.VISIBLE);
        }
        else {
            flContent.setVisibility(View.GONE);
        }
    }

    boolean isSetEmptyView = false;

    /**
     * The header opens the city picker with the current selection; the error area retries through
     * onRefresh.
     */
    @OnClick({
                     R.id.course_enroll_fragment_head_city, R.id.fl_content
             })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_enroll_fragment_head_city:
                WxActivityUtil.toCourseCityListActvity(getContext(), selectCitys);
                break;
            case R.id.fl_content:
                onRefresh();
                break;

        }
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_tag;
    }


    /**
     * Fragments call this with their list total. Only the first tab in pager mode is relabeled: a
     * total of 12 turns the all tab into 全部(12). Totals from other positions and from
     * single-fragment mode leave the labels unchanged.
     */
    public void setCount(int position, int count) {

        if (position == 0&&isShowSecondView) {

            List<String> labels = mWxViewPager.getLabels();

            labels.set(0, "全部(" + count + ")");
            mWxViewPager.setLabels(labels);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void setTitle(String title) {

    }
}
