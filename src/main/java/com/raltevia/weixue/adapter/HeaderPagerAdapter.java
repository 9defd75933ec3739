/*
 * Pages through a fixed list of ready-made views, each paired by index with a title in titles.
 * instantiateItem returns the view itself as the page key, which is why isViewFromObject compares
 * by identity, and destroyItem removes that view again. titles must be at least as long as views
 * for getPageTitle to work at every position.
 */
package com.raltevia.weixue.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 头部翻页：每页一个现成的 View，标题与之一一对应
 */
public class HeaderPagerAdapter extends PagerAdapter {

    private final List<View> views;
    private final List<String> titles;

    public HeaderPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached to another parent is detached first, because addView throws for a
        // child that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
