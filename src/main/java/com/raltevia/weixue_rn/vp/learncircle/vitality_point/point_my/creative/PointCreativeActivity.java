/*
 * Shows a titled screen with a tabbed pager of three InnovationDetailFragment pages, plus a button
 * labelled for publishing a task. init builds a page list and a label list, wraps the pages in a
 * WxViewPagerAdapter and passes the adapter and the labels to WxViewPager. The two lists are
 * paired by index, so page 0 gets label 0, page 1 gets label 1, and so on.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.creative;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.InnovationDetailFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PointCreativeActivity extends WxActivtiy<Object, PointCreativeView, PointCreativePresenter> implements PointCreativeView {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.button)
    WxButton mButton;

    /**
     * Static entry point called from PointMineFragment. The intent carries no extras, so every
     * launch shows the same three tabs.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, PointCreativeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds three separate instances, one per tab, so no two pages share a fragment object. Its
     * length must match getLabels.
     */
    private List<InnovationDetailFragment> getFragmentList() {
        List<InnovationDetailFragment> list = new ArrayList<>();
        list.add(InnovationDetailFragment.getInstance());
        list.add(InnovationDetailFragment.getInstance());
        list.add(InnovationDetailFragment.getInstance());
        return list;
    }


    @Override
    protected void init() {
        super.init();
        mButton.setText("发布任务");
        // The adapter is given this activity's support fragment manager, so the pages are managed
        // as fragments of this activity.
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
        mWxViewPager.setAdapter(wxViewPagerAdapter, getLabels());
        mWxViewPager.setOffscreenPageLimit(0);
    }

    /**
     * Tab titles in page order: index 0 labels the first fragment from getFragmentList. Adding a
     * tab needs an entry here and there.
     */
    private List<String> getLabels() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("点子");
        list.add("改进");
        return list;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title_has_normal_button;
    }

    @Override
    public String setAppTitle() {
        return "我的创新";
    }
}
