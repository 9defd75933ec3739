/*
 * Stacks a horizontal strip of TextView tabs above a ViewPager it creates itself. setPagerAdapter
 * builds one equal-width tab per page from the page titles; a tab tap sets the pager's current
 * item and the page-change listener recolors the tabs, so both ways of switching pages end in
 * selectTab.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager. The tabs are the pager adapter's page titles; a tap on a tab
 * shows its page and paging marks the tab of the page shown.
 */
public class TabViewPagerLayout extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#2d9fe1");

    /**
     * Holds only the TextView tabs, in page order, which selectTab relies on for its casts and
     * indices.
     */
    private LinearLayout mTabStrip;
    private ViewPager mViewPager;

    public TabViewPagerLayout(Context context) {
        super(context);
        initView();
    }

    public TabViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        mTabStrip = new LinearLayout(getContext());
        mTabStrip.setOrientation(HORIZONTAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(getContext());
        // FragmentPagerAdapter puts its fragments into the pager by its id.
        mViewPager.setId(View.generateViewId());
        // Zero height with weight 1 gives the pager all the height left under the tabs.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        mTabStrip.removeAllViews();
        // A null adapter leaves an empty tab strip.
        if (adapter == null) {
            return;
        }
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Weight 1 with zero width splits the row equally among the tabs.
            mTabStrip.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Marks the current page's tab right away instead of waiting for a page change.
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            // The selected state lets state-list drawables on the tab react, alongside the text
            // color.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
