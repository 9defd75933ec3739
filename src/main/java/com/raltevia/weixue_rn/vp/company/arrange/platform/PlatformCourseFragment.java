/*
 * Reuses the company course-brand screen for the course-arranging flow. The factory methods pack
 * the tag list, type, arrange flag and course_type into the arguments, and getParamsFromBundle
 * reads them back. init hides the tab indicator and turns the search box into a button that opens
 * the arrange search screen. The pager gets its fragments from the presenter, built from the tag
 * list, course_type and arrange flag. Event-bus registration follows onResume and onPause.
 */
package com.raltevia.weixue_rn.vp.company.arrange.platform;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyCourseBrandFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

public class PlatformCourseFragment extends CompanyCourseBrandFragment {

    private String type;
    /**
     * 是否从安排课程进入
     */
    private boolean isArrange;
    private String course_type;
    private String tag_id = "";

    /**
     * This is the non-arrange entry. type is fixed to "0", and the caller's second argument
     * becomes course_type, not type.
     */
    public static PlatformCourseFragment newInstance(HttpTagList tagList, String type) {

        return newInstance(tagList, "0", false, type);
    }

    /**
     * This is the arrange entry. It passes no tag list and fixes course_type to "1", and the
     * caller's value goes into the type argument.
     */
    public static PlatformCourseFragment newInstance(String type, boolean isArrange) {

        return newInstance(null, type, isArrange, "1");
    }

    public static PlatformCourseFragment newInstance(HttpTagList tagList, String type, boolean isArrange, String course_type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BrandParams", tagList);
        bundle.putString("type", type);
        bundle.putBoolean("isArrange", isArrange);
        bundle.putString("course_type", course_type);
        PlatformCourseFragment fragment = new PlatformCourseFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        // Calls super first so the base class also reads its own arguments, such as the tag list.
        super.getParamsFromBundle();
        type = getParamsString("type");
        isArrange = getParamsBoolean("isArrange");
        course_type = getParamsString("course_type");
    }

    @Override
    protected void init() {
        super.init();
        mWxViewPager.getMagicIndicator().setVisibility(View.GONE);
        setEditSearchView();
    }

    /**
     * Styles the search box as a light-grey pill with a 17dp corner radius. Making it unfocusable
     * means a tap opens the arrange search screen, called with 0, and no typing happens here.
     */
    protected void setEditSearchView(){
        GradientDrawable drawable = new GradientDrawable();
        //圆角半径
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(),17));
        //背景颜色
        drawable.setColor(0xfff5f5f5);
        mEditSearch.setBackground(drawable);


        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);

        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toArrangeSearchCourseActivity(getContext(), 0);
            }
        });



        // The whole search bar is shown only in the arrange flow.
        mLayoutSearch.setVisibility(isArrange?View.VISIBLE:View.GONE);
    }

    @Override
    protected void setViewpager() {
        // tag_id keeps its empty default when no tag list was passed, as in the arrange entry.
        if (mTagList!=null){
            tag_id = mTagList.getId();
        }
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getPresenter().getPlatFragment(mTagList, course_type,isArrange)), getPresenter().getLabel());
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registers on the event bus only while the fragment is resumed. The isRegistered checks
        // stop a repeated resume from registering twice and a repeated pause from unregistering
        // twice.
        if (!EventWrapper.isRegistered(this)) {
            EventWrapper.register(this);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventWrapper.isRegistered(this)) {
            EventWrapper.unregister(this);
        }
    }

}
