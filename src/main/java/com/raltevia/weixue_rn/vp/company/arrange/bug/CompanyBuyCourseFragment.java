/*
 * Shows the purchased-course section as a variant of CompanyCourseBrandFragment, with the buy
 * button visible and a buy-specific tab set. Arguments are placed in a Bundle by newInstance and
 * read back in getParamsFromBundle. setViewpager then builds the pager from the presenter's buy
 * fragments and labels, and can open on the second tab. While resumed, the fragment is registered
 * on EventWrapper, and event() rewrites the first or second tab title with a count parsed from a
 * JSON payload.
 */
package com.raltevia.weixue_rn.vp.company.arrange.bug;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyCourseBrandFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CompanyBuyCourseFragment extends CompanyCourseBrandFragment {

    private String tag_id = "";

    private String type;
    private String course_type;

    public CompanyBuyCourseFragment() {
    }

    /**
     * Passes "0" as type, so setViewpager keeps the first tab selected; isArrange is false and
     * isBuy is true.
     */
    public static CompanyBuyCourseFragment newBuyInstance(HttpTagList list, String type) {
        return CompanyBuyCourseFragment.newInstance(list, "0", false, type, true);
    }

    /**
     * 获取父brand分类课程页面
     */
    public static CompanyBuyCourseFragment newInstance(HttpTagList brandParam, String type,
                                                       boolean isArrange, String course_type,
                                                       boolean isBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BrandParams", brandParam);
        // The keys "type" and "course_type" must match the names this class reads back in
        // getParamsFromBundle.
        bundle.putString("type", type);
        bundle.putBoolean("isArrange", isArrange);
        bundle.putString("course_type", course_type);
        bundle.putBoolean("isBuy", isBuy);
        CompanyBuyCourseFragment fragment = new CompanyBuyCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        // The superclass reads its own keys first; this class then adds type and course_type from
        // the same Bundle.
        super.getParamsFromBundle();
        type = getParamsString("type");
        course_type = getParamsString("course_type");
    }

    @Override
    protected void init() {
        super.init();
        mBuyCourse.setVisibility(View.VISIBLE);
    }


    @Override
    protected void setViewpager() {
        // tag_id stays "" when no tag list is available.
        if (mTagList != null) {
            tag_id = mTagList.getId();
        }
        //设置ViewPager + Fragment
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getPresenter().getBuyFragments(mTagList, course_type)), getPresenter().getBuyLabel());
        // Only type "1" opens the second tab; any other value, including null, leaves the default
        // page, and "1".equals keeps a null type from throwing.
        if ("1".equals(type)) {
            mWxViewPager.getViewPager().setCurrentItem(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to onResume and onPause, so title updates arrive only while the
        // fragment is resumed; the isRegistered checks stop a repeated resume from registering
        // twice and a pause from unregistering when not registered.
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
    public void event(int what, String obj) {
        // Without a navigator adapter the title views do not exist yet, so events that come before
        // the pager is set up are ignored.
        if (mWxViewPager.getCommonNavigator().getAdapter() == null) {
            return;
        }
        switch (what) {
            // Code 2034 updates tab 0 and 2068 updates tab 1; both parse obj in the same way.
            case 2034:
                // Any exception from parsing or from the title lookup is swallowed, which leaves
                // the tab title unchanged.
                try {
                    HttpHasStatusPageModelData hasStatusPageModelData = new Gson().fromJson(obj, HttpHasStatusPageModelData.class);
                    IPagerTitleView iPagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(0);
                    if (iPagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView pagerTitleView = (ColorTransitionPagerTitleView) iPagerTitleView;
                        // The count is status5_num plus unsale_num after Pub.getInt; for example,
                        // 3 and 2 give "label(5)", and a negative sum falls back to the bare
                        // label.
                        int temp = Pub.getInt(hasStatusPageModelData.getStatus5_num()) + Pub.getInt(hasStatusPageModelData.getUnsale_num());
                        if ( temp >= 0) {
                            pagerTitleView.setText(String.format("%s(%s)", getPresenter().getBuyLabel().get(0), temp));
                        } else {
                            pagerTitleView.setText(getPresenter().getBuyLabel().get(0));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 2068:
                try {
                    HttpHasStatusPageModelData hasStatusPageModelData = new Gson().fromJson(obj, HttpHasStatusPageModelData.class);
                    // Same handling as case 2034, but applied to the second tab and the second
                    // label.
                    IPagerTitleView iPagerTitleView = mWxViewPager.getCommonNavigator().getPagerTitleView(1);
                    if (iPagerTitleView instanceof ColorTransitionPagerTitleView) {
                        ColorTransitionPagerTitleView pagerTitleView = (ColorTransitionPagerTitleView) iPagerTitleView;
                        int temp = Pub.getInt(hasStatusPageModelData.getStatus5_num()) + Pub.getInt(hasStatusPageModelData.getUnsale_num());
                        if (temp >= 0) {
                            pagerTitleView.setText(String.format("%s(%s)", getPresenter().getBuyLabel().get(1), temp));
                        } else {
                            pagerTitleView.setText(getPresenter().getBuyLabel().get(1));
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
