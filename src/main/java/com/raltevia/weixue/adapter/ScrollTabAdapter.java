/*
 * Supplies tab views to a scrollable tab bar from a list of titles. Each `getView` call builds a
 * new centred `TextView`, sized by the current tab style.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raltevia.weixue.definedview.ScrollableTabView;

import java.util.List;

/**
 * 可滚动标签栏的标签：每页一个文字标签（可带颜色等样式）。样式 1 为小号字
 */
public class ScrollTabAdapter implements ScrollableTabView.TabAdapter {

    private final Context mContext;
    private final List<? extends CharSequence> mTitles;
    /**
     * Default 0 gives 16sp text; style 1 gives 14sp.
     */
    private int mTabStyle;

    public ScrollTabAdapter(Context context, List<? extends CharSequence> titles) {
        mContext = context;
        mTitles = titles;
    }

    /**
     * Does not redraw anything; only tabs created after this call use the new style.
     */
    public void setTabStyle(int tabStyle) {
        mTabStyle = tabStyle;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public View getView(int position) {
        TextView tab = new TextView(mContext);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(mTabStyle == 1 ? 14 : 16);
        // A position past the end of the titles yields an empty tab instead of throwing.
        tab.setText(position < mTitles.size() ? mTitles.get(position) : "");
        return tab;
    }
}
