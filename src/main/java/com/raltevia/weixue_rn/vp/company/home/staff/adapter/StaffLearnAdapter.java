/*
 * Feeds a ViewPager with fragments taken in order from a list, titled from a parallel array, and
 * offers a static helper that respaces the tabs of a TabLayout. The page count is titles.length,
 * so fragmentList must hold at least that many fragments, matched to titles by index, or getItem
 * throws IndexOutOfBoundsException. setIndicator works on the tab layout alone and reads screen
 * density through getDisplayMetrics.
 */
package com.raltevia.weixue_rn.vp.company.home.staff.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class StaffLearnAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList ;
    String[] titles ;

    public StaffLearnAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList ;
    }

    public StaffLearnAdapter(FragmentManager fm, List<Fragment> fragmentList,String[] titles) {
        super(fm);
        this.fragmentList = fragmentList ;
        this.titles = titles ;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position] ;
    }

    /**
     * Reads TabLayout's private field "mTabStrip" by reflection, or takes its first child when that
     * field is absent, and gives every tab equal width
     * with the given margins. Dip becomes pixels through screen density, e.g. density 3 and
     * leftDip 10 give 30 px.
     */
    public static void setIndicator(Context context, TabLayout tabs, double leftDip, double rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // The first child is the fallback strip; it stays in use when the field is missing or
        // cannot be read, and a child that is not a LinearLayout throws ClassCastException here.
        LinearLayout llTab = (LinearLayout) tabs.getChildAt(0);
        try {
            if (tabStrip != null) {
                tabStrip.setAccessible(true);
                llTab = (LinearLayout) tabStrip.get(tabs);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The product is truncated, not rounded: density 2.75 and 3 dip give 8.25, stored as 8 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab the same share of the strip's width whatever
            // its text, and the cleared padding leaves the margins as the only spacing.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //该函数获得设备的屏幕的参数
    private static DisplayMetrics getDisplayMetrics(Context context) {
        // context must be an Activity, since the cast throws ClassCastException for any other
        // context; the metrics come from the default display of that Activity's window manager.
        DisplayMetrics metric = new DisplayMetrics();
        (((Activity) context).getWindowManager().getDefaultDisplay()).getMetrics(metric);
        return metric;
    }

}
