/*
 * Hosts a course arrangement screen: a pager with four list tabs, each backed by its own list
 * fragment, plus a search box and two action buttons. The tab labels and fragments are kept in the
 * same order, because the event handler picks a tab title by position and reads its label from
 * labels at that index. While the activity is resumed it listens for count events and rewrites the
 * matching tab title as label plus count. The starting tab comes from the index extra set by show.
 */
package com.raltevia.weixue_rn.vp.company.arrange.out;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OutCourseActivity extends WxActivtiy{
    @BindView(R.id.wx_viewpager)
    WxViewPager mWxViewPager;

    @BindView(R.id.edit_search)
    public EditText mEditSearch;

    /**
     * Tab to open first; stays 0 when the intent has no index extra.
     */
    private int index = 0;

    /**
     * Must stay in the same order as the fragments list in init, since event titles read labels by
     * pager position.
     */
    List<String> labels = new ArrayList<>(Arrays.asList(
            "面授课程", "在线课程", "系列课", "平台在线课"));

    /**
     * The index is not range-checked here; init passes it straight to setCurrentItem.
     */
    public static void show(Context context,int index) {
        Intent intent = new Intent(context, OutCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Each fragment gets the filter string shown; their order decides which tab each count
        // event updates.
        List<WxListFragment> fragments = new ArrayList<>(Arrays.asList(
                OutCourseFragment.newInstance("3,4"),
                OutOnLineCourseFragment.newInstance("5"),
                OutSeriesCourseFragment.newInstance(""),
                OutPlatformCourseFragment.newInstance("")
        ));
        WxViewPagerAdapter pagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), fragments);
        mWxViewPager.setAdjustMOdel(false);
        mWxViewPager.setAdapter(pagerAdapter, labels);
        // An offscreen limit of 3 keeps all four pages alive whichever tab is shown.
        mWxViewPager.setOffscreenPageLimit(3);

        Bundle bundle = getIntent().getExtras();
        // The containsKey check keeps the default 0 when no index was passed.
        if (bundle != null && bundle.containsKey("index")) {
            index = bundle.getInt("index");
        }
        mWxViewPager.getViewPager().setCurrentItem(index);
        setEditSearchView();
    }

    /**
     * Turns the search field into a tap target: with the cursor and focus disabled no typing
     * starts, and a tap opens the search activity with argument 1.
     */
    protected void setEditSearchView() {
        GradientDrawable searchGD = new GradientDrawable();
        // Rounded shape with a 17dp corner radius converted to pixels, on a light grey fill.
        searchGD.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        searchGD.setColor(0xFFF5F5F5);
        mEditSearch.setBackground(searchGD);
        mEditSearch.setCursorVisible(false);//光标
        mEditSearch.setFocusable(false);//焦点
        mEditSearch.setFocusableInTouchMode(false);//事件消费焦点
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toArrangeSearchCourseActivity(getContext(), 1);
            }
        });
        mEditSearch.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.out_course_arrange_activtiy;
    }

    /**
     * Both buttons share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.out_course_arrange_activity_create_out, R.id.out_course_arrange_activity_enroll_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out_course_arrange_activity_create_out:
                WxActivityUtil.toNextActivity(getContext(), CreateOutClassActivity.class);
                break;
            case R.id.out_course_arrange_activity_enroll_out:
                WxActivityUtil.toCompanyHomeClear(getContext(), 2);
                break;
            default:
                break;
        }
    }

    /**
     * Registering in onResume and unregistering in onPause means tab counts only update while this
     * activity is resumed; the isRegistered checks stop a double registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventWrapper.isRegistered(this)) {
            EventWrapper.register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(EventWrapper.isRegistered(this)) {
            EventWrapper.unregister(this);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * Each case parses the JSON payload into HttpHasStatusPageModelData and sets one tab title to
     * label(count).
     */
    @Override
    public void event(int what, String json) {
        super.event(what, json);
        switch (what) {
            case 2034:
                // Parse or lookup errors are swallowed, leaving the earlier title in place.
                try {
                    // 在线课程标签数量
                    HttpHasStatusPageModelData httpCourseModel = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    // Only ColorTransitionPagerTitleView titles are rewritten; any other title
                    // view keeps its text.
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        // Online tab sums the status3, status4, status5 and unsale counts; with 2,
                        // 1, 0 and 4 the title becomes labels[1] followed by (7).
                        int course_num = Pub.getInt(httpCourseModel.getStatus3_num()) + Pub.getInt(httpCourseModel.getStatus4_num()) + Pub.getInt(httpCourseModel.getStatus5_num()) + Pub.getInt(httpCourseModel.getUnsale_num());
                        // A negative sum falls back to the bare label.
                        if (course_num >=0 ) {
                            titleView.setText(String.format("%s(%s)", labels.get(1), course_num));
                        } else {
                            titleView.setText(labels.get(1));
                        }
                    }
                } catch (Exception e) {

                }
                break;
            // The series tab counts only status5 and unsale.
            case 2068:
                try {
                    // 系列课标签数量
                    HttpHasStatusPageModelData httpCourseModel = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(2);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        int course_num = Pub.getInt(httpCourseModel.getStatus5_num()) + Pub.getInt(httpCourseModel.getUnsale_num());
                        if (course_num >=0 ) {
                            titleView.setText(String.format("%s(%s)", labels.get(2), course_num));
                        } else {
                            titleView.setText(labels.get(2));
                        }
                    }
                } catch (Exception e) {

                }
                break;
            // The platform tab uses the same four-count sum as the online tab, shown at position
            // 3.
            case 2071:
                try {
                    // 平台在线课标签数量
                    HttpHasStatusPageModelData httpCourseModel = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(3);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        int course_num = Pub.getInt(httpCourseModel.getStatus3_num()) + Pub.getInt(httpCourseModel.getStatus4_num()) + Pub.getInt(httpCourseModel.getStatus5_num()) + Pub.getInt(httpCourseModel.getUnsale_num());
                        if (course_num >=0 ) {
                            titleView.setText(String.format("%s(%s)", labels.get(3), course_num));
                        } else {
                            titleView.setText(labels.get(3));
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 2048: {
                // 面授课程标签数量
                HttpHasStatusPageModelData httpCourseModel = new Gson().fromJson(json, HttpHasStatusPageModelData.class);
                try {
                    // Leaves event entirely when the navigator has no adapter yet.
                    if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
                        return;
                    }
                    // The plan and done counts are summed into a string for the title and parsed
                    // back with Pub.getInt for the sign check; 3 planned and 5 done gives
                    // labels[0](8).
                    String course_num = String.valueOf(Pub.getInt(httpCourseModel.getPlan_num()) + Pub.getInt(httpCourseModel.getDone_num()));
                    View pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        if (Pub.getInt(course_num) >=0 ) {
                            titleView.setText(String.format("%s(%s)", labels.get(0), course_num));
                        } else {
                            titleView.setText(labels.get(0));
                        }
                    }
                } catch (Exception e) {

                }
                break;
            }
            default:
                break;
        }
    }



    @Override
    public String setAppTitle() {
        return "外部课程";
    }
}
