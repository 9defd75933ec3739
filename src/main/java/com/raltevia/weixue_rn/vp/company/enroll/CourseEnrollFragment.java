/*
 * Hosts the open-course enrolment screen: three CourseEnrollChildFragment pages, indices 0 to 2,
 * in a ViewPager with three tab indicators and a share button in the title bar. setSelect is the
 * one place that moves focus between tabs and pages, reached from both tab taps and page swipes.
 * It also records the choice in currentTab.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.ui.TabIndicator;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseEnrollFragment extends WxFragment {

    @BindView(R.id.tab_month)
    TabIndicator mTabMonth;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.tab_year)
    TabIndicator mTabYear;
    @BindView(R.id.tab_over)
    TabIndicator mTabOver;

    /**
     * List position, pager position and child index are the same number, so pages 0, 1 and 2 send
     * the tags month, year and over.
     */
    List<Fragment> list = new ArrayList<>();
    MyViewPagerAdapter myPagerAdapter;

    @Override
    public CourseEnrollPresenter createPresenter() {
        return new CourseEnrollPresenter();
    }

    @Override
    protected void init() {
        super.init();
        // The child fragment manager keeps the pages owned by this fragment.
        myPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        list.add(CourseEnrollChildFragment.newInstance(0));
        list.add(CourseEnrollChildFragment.newInstance(1));
        list.add(CourseEnrollChildFragment.newInstance(2));
        myPagerAdapter.setFragments(list);
        myViewPager.setAdapter(myPagerAdapter);
        // Selecting 0 before the listener is attached focuses the first tab and page on start.
        setSelect(0);
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through setSelect so the tab focus follows the visible page.
                setSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                // Ignores rapid repeated taps so only one share dialog opens.
                if (Pub.isFastDoubleClick()) return;
                ShareDialogFragment.getInstance("光华赋能公开课", "点击查看公开课未来一年课程", "", "/org/home/schedule?goPerson=1").show(CourseEnrollFragment.this.getFragmentManager(), getClass().getSimpleName());
            }
        });
    }

    @OnClick({R.id.tab_month, R.id.tab_year, R.id.tab_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_month:
                setSelect(0);
                break;
            case R.id.tab_year:
                setSelect(1);
                break;
            case R.id.tab_over:
                setSelect(2);
                break;
        }
    }

    int currentTab = 0;

    /**
     * Clears focus on all three tabs, then focuses the chosen one and shows its page. A value
     * outside 0 to 2 leaves no tab focused and the page unchanged, but is still stored in
     * currentTab.
     */
    private void setSelect(int i) {
        mTabMonth.setCurrentFocus(false);
        mTabYear.setCurrentFocus(false);
        mTabOver.setCurrentFocus(false);
        currentTab = i;
        switch (i) {
            case 0:
                mTabMonth.setCurrentFocus(true);
                myViewPager.setCurrentItem(0);
                break;
            case 1:
                mTabYear.setCurrentFocus(true);
                myViewPager.setCurrentItem(1);
                break;
            case 2:
                mTabOver.setCurrentFocus(true);
                myViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "公开课报名";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_enroll;
    }

    /**
     * Serves the fragments of the given list in order; getCount follows the list size.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> getFragments() {
            return fragments;
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public List<Fragment> fragments = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
         * all pages are rebuilt.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
