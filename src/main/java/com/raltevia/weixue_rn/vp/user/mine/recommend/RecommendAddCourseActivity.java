/*
 * Hosts a titled screen whose pager shows four tabs, each a fragment built by
 * RecommendAddPresenter.newInstance with a different type argument, for picking courses to add to
 * the recommended list. init first lets the base class set up its views, then builds the pager
 * adapter from getFragments and the tab titles from getLabels. The two lists are paired by index,
 * so their order and length must stay in step.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.mine.recommend.presenter.RecommendAddPresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.presenter.RecommendCoursePresenter;
import com.raltevia.weixue_rn.vp.user.mine.recommend.view.RecommendCourseView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendAddCourseActivity extends WxActivtiy<HttpRecommendList, RecommendCourseView, RecommendCoursePresenter> {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    /**
     * Opened from RecommendCourseActivity.setAllCourseCount, and only when fewer than eight
     * courses are recommended.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, RecommendAddCourseActivity.class));
    }

    @Override
    protected void init() {
        super.init();
        // mWxViewPager is filled by the view binding, so this line must come after super.init().
        // Tab i gets label i; for example, the third label goes with the fragment built from "4"
        // and the fourth label with the one built from "3".
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, getFragments()), getLabels());
    }

    public List<String> getLabels(){
        List<String> labels = new ArrayList<>();
        labels.add("在线课程");
        labels.add("内训课程");
        labels.add("系列课");
        labels.add("专题课");
        return labels;
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RecommendAddPresenter.newInstance("1"));
        fragments.add(RecommendAddPresenter.newInstance("2"));
        fragments.add(RecommendAddPresenter.newInstance("4"));
        fragments.add(RecommendAddPresenter.newInstance("3"));
        return fragments;
    }

    @Override
    public RecommendCoursePresenter createPresenter() {
        return new RecommendCoursePresenter();
    }

    @Override
    public boolean eventEnable() {
        // RecommendCourseActivity returns true here and reacts to message 2049 in event; this
        // screen returns false and has no event override.
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public String setAppTitle() {
        return "添加推荐课程";
    }
}
