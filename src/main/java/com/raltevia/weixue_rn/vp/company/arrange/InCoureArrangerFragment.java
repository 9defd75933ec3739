/*
 * Shows a company's course list in pager tabs, built on the parent brand fragment; the presenter's
 * getFragments and getLabel supply the pages and tab labels. The factory methods pack the tag
 * list, type, arrange flag and course type into the arguments Bundle, and getParamsFromBundle
 * reads them back after the parent reads its own. init hides the tab strip for two specific tag
 * categories and turns the search box into a button. While the fragment is resumed it is
 * registered with EventWrapper, and event() rewrites the first or second tab title with a count
 * parsed from a JSON message.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyCourseBrandFragment;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyCourseBrandPresenter;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class InCoureArrangerFragment extends CompanyCourseBrandFragment  {

    /**
     * Stays empty until setViewpager copies the id of a non-null mTagList.
     */
    private String tag_id = "";
    private String type;
    private boolean isArrange;
    private String course_type;

    /**
     * The caller's type is stored as course_type, while type is fixed at "0" and isArrange at
     * false, so this variant opens on the first page with the search row hidden.
     */
    public static InCoureArrangerFragment newInstance(HttpTagList mTagList, String type) {
        return newInstance(mTagList, "0", false, type);
    }

    /**
     * No tag list is passed, so isHintMagicIndicator is false and the tab strip stays visible, and
     * course_type is fixed at "1".
     */
    public static InCoureArrangerFragment newInstance(String type, boolean isArrange) {
        return newInstance(null, type, isArrange, "1");
    }

    public static InCoureArrangerFragment newInstance(HttpTagList mTagList, String type, boolean isArrange, String course_type) {
        Bundle args = new Bundle();
        args.putSerializable("BrandParams", mTagList);
        args.putString("type", type);
        args.putBoolean("isArrange", isArrange);
        args.putString("course_type", course_type);
        InCoureArrangerFragment fragment = new InCoureArrangerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        // The parent reads its own arguments first, and this override then adds the three extra
        // keys.
        super.getParamsFromBundle();
        type = getParamsString("type");
        isArrange = getParamsBoolean("isArrange");
        course_type = getParamsString("course_type");
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init(). The strip is hidden only when isHintMagicIndicator matches.
        mWxViewPager.getMagicIndicator().setVisibility(isHintMagicIndicator() ? View.GONE : View.VISIBLE);
        setEditSearchView();
    }

    protected void setEditSearchView(){
        GradientDrawable drawable = new GradientDrawable();
        // Gives a grey pill with a 17dp corner radius, converted to pixels for the device's
        // density.
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17f));
        drawable.setColor(0xFFF5F5F5);
        mEditSearch.setBackground(drawable);
        // The field can't take focus or show a cursor, so a tap acts as a button that opens the
        // arrange course search screen instead of accepting typed text.
        mEditSearch.setCursorVisible(false);
        mEditSearch.setFocusable(false);
        mEditSearch.setFocusableInTouchMode(false);
        mEditSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxActivityUtil.toArrangeSearchCourseActivity(getContext(), 0);
            }
        });
        // The whole search row is shown only in arrange mode.
        mLayoutSearch.setVisibility(isArrange ? View.VISIBLE : View.GONE);
    }

    // 判断magicindicator不展示
    private boolean isHintMagicIndicator(){
        // True only when a tag list exists, its id is empty by Pub.isStringEmpty, and its name
        // equals either the fixed literal or the platform_online_course string. A tag with any
        // non-empty id keeps the strip visible.
        if(mTagList != null && Pub.isStringEmpty(mTagList.getId())){
            if(TextUtils.equals("企业购买课件", mTagList.getName()) || TextUtils.equals(getContext().getString(R.string.platform_online_course), mTagList.getName())){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void setViewpager() {
        if(mTagList != null){
            tag_id = mTagList.getId();
        }
        // The presenter builds the pages from the tag list and arrange flag, and it also supplies
        // the labels. event() later reads this label list at indexes 0 and 1; a shorter list makes
        // that lookup throw, and the catch swallows the error.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getPresenter().getFragments(mTagList, isArrange)), getPresenter().getLabel());

        // The constant comes first in the equals call, so a null type simply keeps the first page.
        if ("1".equals(type)) {
            mWxViewPager.getViewPager().setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard stops repeated onResume calls from registering twice. Together with the
        // unregister in onPause, events arrive only while the fragment is resumed.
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

    @Override
    public void event(int type, String message) {
        // Before the navigator has an adapter there are no tab views, so messages that arrive then
        // are dropped, not queued.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        switch (type) {
            case 2029: {
                try {
                    // Any parse error, missing tab view or failed label lookup is swallowed and
                    // leaves the title unchanged.
                    HttpHasStatusPageModelData statusData = new Gson().fromJson(message, HttpHasStatusPageModelData.class);
                    IPagerTitleView pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        // Adds the planned and done counts. For example, "3" and "2" give
                        // "label(5)"; only a negative sum falls back to the bare label.
                        int count = Pub.getInt(statusData.getPlan_num()) + Pub.getInt(statusData.getDone_num());
                        if (count >= 0) {
                            titleView.setText(String.format("%s(%s)", getPresenter().getLabel().get(0), count));
                        } else {
                            titleView.setText(getPresenter().getLabel().get(0));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 2034: {
                try {
                    HttpHasStatusPageModelData statusData = new Gson().fromJson(message, HttpHasStatusPageModelData.class);
                    IPagerTitleView pagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) pagerTitleView;
                        // The second tab adds four fields: status3, status4, status5 and unsale.
                        // For example, 1+0+2+1 shows "label(4)".
                        int count = Pub.getInt(statusData.getStatus3_num()) + Pub.getInt(statusData.getStatus4_num()) + Pub.getInt(statusData.getStatus5_num()) + Pub.getInt(statusData.getUnsale_num());
                        if (count >= 0) {
                            titleView.setText(String.format("%s(%s)", getPresenter().getLabel().get(1), count));
                        } else {
                            titleView.setText(getPresenter().getLabel().get(1));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }
}
