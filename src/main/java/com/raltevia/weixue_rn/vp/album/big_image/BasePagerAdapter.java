/*
 * Base ViewPager adapter that keeps its own item list and uses each page's View itself as the page
 * object. Subclasses build a view per position in getView, instantiateItem adds that view to the
 * container, and destroyItem removes it again.
 */
package com.raltevia.weixue_rn.vp.album.big_image;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BasePagerAdapter<E> extends PagerAdapter {

    private final List<E> mData = new ArrayList<>();

    /**
     * The list is cleared first, so a null collection empties the pager; notifyDataSetChanged then
     * makes the ViewPager query getCount again.
     */
    public void replaceAll(Collection<? extends E> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<E> getData() {
        return mData;
    }

    /**
     * Returns null rather than throwing for positions outside 0 to size-1.
     */
    protected final E getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected abstract View getView(ViewGroup container, int position);
}
