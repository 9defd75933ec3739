/*
 * Pager plus an adapter that serves a fixed list of already built views as pages, each page keyed
 * by the view itself.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Outer ViewPager whose pages may hold their own pagers (ChildViewPager asks it not to intercept).
 */
public class ParentViewPager extends ViewPager {

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 以现成的 View 作为各页
     */
    public static class ParentPagerAdapter extends PagerAdapter {

        private final Context mContext;
        /**
         * The list is used as given; a null list means zero pages.
         */
        private final List<? extends View> mViews;

        public ParentPagerAdapter(Context context, List<? extends View> views) {
            mContext = context;
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews == null ? 0 : mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view, so the view is its own key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            // A view can have only one parent and addView throws if it already has one, so the
            // view is first taken from wherever it sits.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in mViews, so it can be added again when its page comes back.
            container.removeView((View) object);
        }
    }
}
