/*
 * Pager adapter that owns its item list and leaves only page-view creation to subclasses. Each
 * page object handed to the pager is the view itself, so isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.raltevia.weixue_rn.model.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Pager adapter that handles null data.
 *
 */

public abstract class BasePagerAdapter<E> extends PagerAdapter {
    private final List<E> mData = new ArrayList<>();

    /**
     * Null clears the list. notifyDataSetChanged runs afterwards so the pager re-reads getCount.
     */
    public void replaceAll(Collection<? extends E> items) {
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * The live list is returned; editing it does not notify the pager.
     */
    public List<E> getData() {
        return mData;
    }

    /**
     * Out of range gives null, e.g. position 3 with three items.
     */
    protected final E getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected abstract View getView(ViewGroup container, int position);
}
