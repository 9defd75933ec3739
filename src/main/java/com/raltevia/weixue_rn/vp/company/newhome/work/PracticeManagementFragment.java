/*
 * Hosts two pages in a titled view pager: the waiting-for-grading list first and the exercise
 * summary second. It opens on the page index passed as "position". On event 3020 it puts the count
 * carried in the event text into the first tab's title.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PracticeManagementFragment extends WxFragment {


    @BindView(R.id.wx_view_pager)
    WxViewPager mPager;

    private int position = 0;


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        this.position = getParamsInt("position");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "练习管理";
    }

    @Override
    protected void init() {
        super.init();
        // Index 0 maps to the waiting list and index 1 to the summary, so fragments and labels
        // must keep the same order.
        mPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragments()), getLabels(), position);
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WaitingForGradingListFragment());
        // Created without arguments, so the summary gets no course id.
        fragments.add(new ExerciseSummaryFragment());
        return fragments;
    }

    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        labels.add("待评分");
        labels.add("练习汇总");
        return labels;
    }

    @Override
    public void event(int msgCode, String desc) {
        super.event(msgCode, desc);
        // 3020: count of answers waiting for a score has changed
        if (msgCode == 3020) {
            // Any exception from the title lookup or the parse is swallowed, and the title stays
            // as it was.
            try {
                // Nothing is updated until the navigator has an adapter.
                if (mPager.getCommonNavigator().getAdapter() == null) return;
                View titleView = mPager.getCommonNavigator().getPagerTitleView(0);
                if (titleView instanceof ColorTransitionPagerTitleView) {
                    ColorTransitionPagerTitleView pagerTitleView = (ColorTransitionPagerTitleView) titleView;
                    // A non-negative count is appended, so desc "5" gives 待评分(5); a negative count
                    // restores the plain label.
                    if (Pub.getInt(desc) >= 0) {
                        pagerTitleView.setText(String.format("%s(%s)", getLabels().get(0), desc));
                    } else {
                        pagerTitleView.setText(getLabels().get(0));
                    }
                }
            } catch (Exception ignored) {

            }

        }
    }
}
