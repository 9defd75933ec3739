/*
 * Hosts two tabs of shared free-learning courses, labeled in use and stopped. Both tabs are list
 * fragments from the presenter's factory with an empty keyword and status "1" or "2". The button
 * opens the add-and-search screen. The fragment list and label list are built in the same order,
 * so the first tab is status "1" and the second status "2".
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SharingFreeLearningFragment extends WxFragment {

    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;
    @BindView(R.id.button)
    WxButton mButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title_has_normal_button;
    }

    @Override
    protected void init() {
        super.init();
        mButton.setText("+添加分享免费学");
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getChildFragmentManager(), getFragmentList());
        mWxViewPager.setAdapter(wxViewPagerAdapter, getLabels());
        mWxViewPager.setOffscreenPageLimit(0);
    }

    @Override
    public String setAppTitle() {
        return "分享免费学";
    }

    /**
     * Each status string becomes the status filter that the list presenter sends in setMap. The
     * order here must match getLabels.
     */
    private List<SharingFreeLearningListFragment> getFragmentList() {
        List<SharingFreeLearningListFragment> list = new ArrayList<>();
        list.add(SharingFreeLearningListPresenter.newInstance("", "1"));
        list.add(SharingFreeLearningListPresenter.newInstance("", "2"));
        return list;
    }

    private List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("启用中");
        labels.add("已停用");
        return labels;
    }

    @OnClick(R.id.button)
    void onCLick(View view) {
        addFragment(new AddSharingFreeLearningFragment());
    }
}
