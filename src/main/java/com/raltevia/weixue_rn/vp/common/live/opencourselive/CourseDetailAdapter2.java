/*
 * Pager adapter for the tabs under an open-course live stream, backed by a replaceable list of
 * fragments. Because getItemPosition always returns POSITION_NONE, every page is destroyed and
 * rebuilt when the adapter is notified.
 */
package com.raltevia.weixue_rn.vp.common.live.opencourselive;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课直播下方的页签：页面列表可整体替换，替换后各页重建
 */
public class CourseDetailAdapter2 extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();

    public CourseDetailAdapter2(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list becomes empty. The list is kept as given, and the pager changes only after
        // notifyDataSetChanged.
        mFragments = fragments != null ? fragments : new ArrayList<Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
