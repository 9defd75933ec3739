/*
 * Makes the pager as tall as its current page by measuring that page's fragment view before
 * measuring itself, and measures again as pages scroll.
 */
package com.raltevia.weixue_rn.wxui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;

//继承NoScrollViewPager，不可左右滑动，设置页面自适应高度
public class ContentNoScrollViewPager extends NoScrollViewPager {
    public ContentNoScrollViewPager(Context context) {
        super(context);
    }

    public ContentNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentItem = getCurrentItem();
        // Called on every measure; when an adapter is set, its current item must be a
        // Fragment.
        Fragment instantiateItem = getAdapter() == null ? null : (Fragment) getAdapter().instantiateItem(this, currentItem);
        View view = instantiateItem == null ? null : instantiateItem.getView();

        // Height stays 0 when there is no adapter or the fragment has no view yet, so the pager
        // then collapses.
        int height = 0;
        if (view != null) {
            // 不限制高度测量当前页面，取其测得的高度作为自身高度
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }

        // The height is forced to exactly the page's measured height, which overrides the parent's
        // height constraint.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Each scroll step asks for a new layout so the height follows the page being moved to.
        requestLayout();
    }
}
