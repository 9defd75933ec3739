/*
 * Shows a titled screen with a publish-task button and two PointMyJobFragment tabs. init builds a
 * fragment list and a label list, paired by index, and hands them to WxViewPager through a
 * WxViewPagerAdapter. The screen supplies its own PointMyJobPresenter through createPresenter.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job.child.PointMyJobFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointMyJobActivity extends WxActivtiy<Object, PointMyJobView, PointMyJobPresenter> implements PointMyJobView {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.button)
    WxButton mButton;

    /**
     * Two distinct instances, one for each label in getLabels. Adding a tab needs an entry in both
     * lists.
     */
    private List<PointMyJobFragment> getFragmentList() {
        List<PointMyJobFragment> list = new ArrayList<>();
        list.add(PointMyJobFragment.getInstance());
        list.add(PointMyJobFragment.getInstance());
        return list;
    }


    @Override
    protected void init() {
        super.init();
        mButton.setText("发布任务");
        // The pages are managed by this activity's support fragment manager.
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        mWxViewPager.setAdapter(wxViewPagerAdapter, getLabels());
        mWxViewPager.setOffscreenPageLimit(0);
    }

    /**
     * Tab titles in page order, matched by index to getFragmentList.
     */
    private List<String> getLabels() {
        List<String> list = new ArrayList<>();
        list.add("发布的任务");
        list.add("领取的任务");
        return list;
    }


    /**
     * Returns a new presenter on each call, with no state passed in.
     */
    @Override
    public PointMyJobPresenter createPresenter() {
        return new PointMyJobPresenter();
    }

    /**
     * Launches the screen with no extras, so every open shows the same two tabs.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, PointMyJobActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title_has_normal_button;
    }

    @Override
    public String setAppTitle() {
        return "我的任务";
    }
}
