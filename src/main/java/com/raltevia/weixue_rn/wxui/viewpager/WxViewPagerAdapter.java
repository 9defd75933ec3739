/*
 * Serves one fragment per page, taken straight from the list it was given, by position.
 */
package com.raltevia.weixue_rn.wxui.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一页一个 Fragment 的 ViewPager 适配器
 */
public class WxViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as passed in, so a null list reads as zero pages.
     */
    private final List<? extends Fragment> fragments;

    public WxViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie within the list; getCount bounds what ViewPager asks for.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
