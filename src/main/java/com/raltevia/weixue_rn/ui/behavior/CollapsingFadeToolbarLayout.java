/*
 * Fades all its children as the parent AppBarLayout collapses. It registers an offset listener
 * when attached and removes it when detached; if the parent is not an AppBarLayout, nothing is
 * registered.
 */
package com.raltevia.weixue_rn.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 折叠时内容渐隐的 CollapsingToolbarLayout
 */
public class CollapsingFadeToolbarLayout extends CollapsingToolbarLayout {
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public CollapsingFadeToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingFadeToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof AppBarLayout) {
            offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    int range = appBarLayout.getTotalScrollRange();
                    // verticalOffset runs from 0 when expanded down to minus the scroll range when
                    // collapsed, so alpha runs from 1 to 0. An offset of -150 with a range of 300
                    // gives 0.5, and a zero range keeps the children opaque.
                    float alpha = range == 0 ? 1f : 1f + (float) verticalOffset / range;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Clamped at 0 in case the offset goes past the range.
                        child.setAlpha(Math.max(0f, alpha));
                    }
                }
            };
            ((AppBarLayout) getParent()).addOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener stops the AppBarLayout from holding on to this view after it
        // leaves the window.
        if (offsetListener != null && getParent() instanceof AppBarLayout) {
            ((AppBarLayout) getParent()).removeOnOffsetChangedListener(offsetListener);
        }
        super.onDetachedFromWindow();
    }
}
