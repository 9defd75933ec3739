/*
 * Hosts the learning report screen as a three-tab pager. init builds one LearningReportFragment2
 * per course type and pairs the fragments by position with the labels from getLabels. Because of
 * this pairing, the two lists must stay the same length and in the same order.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LearningReportActivity extends WxActivtiy<HttpCourseDetail, LearningReportAcView, LearningReportAcPresenter> implements LearningReportAcView {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    private List<LearningReportFragment2> fragmentList;
    /**
     * The three tab titles read all courses, internal to the organization, and external courses,
     * in that order.
     */
    private String titleFirst = "全部课程";
    private String titleSecond = "组织内部";
    private String titleThird = "外部课程";

    @Override
    protected void init() {
        super.init();
        fragmentList = this.getFragments();
        mWxViewPager.setOffscreenPageLimit(0);
        // The fragment list goes to the adapter and the labels are passed alongside it, so tab i
        // shows label i over fragment i.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, fragmentList), getLabels());
    }

    public List<LearningReportFragment2> getFragments() {
        List<LearningReportFragment2> fragments = new ArrayList<>();
        // Types "0", "1" and "2" go to the first, second and third tab, lining up with titleFirst,
        // titleSecond and titleThird in getLabels.
        LearningReportFragment2 firstfragment = LearnReportPresenter2.newInstance("0");
        LearningReportFragment2 secondfragment = LearnReportPresenter2.newInstance("1");
        LearningReportFragment2 threefragment = LearnReportPresenter2.newInstance("2");
        fragments.add(firstfragment);
        fragments.add(secondfragment);
        fragments.add(threefragment);
        return fragments;
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(titleFirst);
        labels.add(titleSecond);
        labels.add(titleThird);
        return labels;
    }

    @Override
    public String setAppTitle() {
        return "学习报告管理";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_learning_report;
    }
}
