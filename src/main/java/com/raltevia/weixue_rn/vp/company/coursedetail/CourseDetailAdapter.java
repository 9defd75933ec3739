/*
 * Feeds a ViewPager from a fragment list that the caller owns. getItem and getCount read that list
 * directly, so pages added through getFragments() appear once the pager is notified.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情下方的页签：页面列表由调用方给出，调用方可往 getFragments() 里追加页面（如练习）再刷新。
 */
public class CourseDetailAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public CourseDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // Keeps the caller's list itself, not a copy, so later edits to it show here too; passing
        // null makes getCount throw.
        mFragments = fragments;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter reuses the fragment it already added for a position and calls this
        // only for positions it has not created.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
