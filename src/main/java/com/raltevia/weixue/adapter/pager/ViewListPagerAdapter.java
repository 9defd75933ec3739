/*
 * Shows a fixed list of ready-made views in a ViewPager, one per page, and uses each view itself
 * as the page's key object.
 */
package com.raltevia.weixue.adapter.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 每页一个现成视图的 ViewPager 适配器
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private final List<? extends View> mViews;

    public ViewListPagerAdapter(Context context, List<? extends View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The view is added only when it has no parent, so a view that is already attached is not
        // added a second time.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view detaches it but keeps it in the list, so instantiateItem can add it
        // again later.
        container.removeView((View) object);
    }
}
