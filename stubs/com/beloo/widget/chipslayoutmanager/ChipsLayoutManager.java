// Stand-in for ChipsLayoutManager: a flow layout manager that fills rows left to right, wraps, and scrolls vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out and keeps every item at once, wrapping rows and shifting the children to scroll,
 * whereas the library recycles views that scroll out of sight.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int mChildGravity = Gravity.CENTER_VERTICAL;
    private boolean mScrollingEnabled = true;
    private int mMaxViewsInRow = Integer.MAX_VALUE;
    private IChildGravityResolver mGravityResolver;
    private int mScrollOffset;
    private int mContentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            mChildGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean isScrollingEnabled) {
            mScrollingEnabled = isScrollingEnabled;
            return this;
        }

        public Builder setMaxViewsInRow(int maxViewsInRow) {
            mMaxViewsInRow = maxViewsInRow;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver gravityResolver) {
            mGravityResolver = gravityResolver;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int firstInRow = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = widthOf(child);
            if (!row.isEmpty() && (getPaddingLeft() + rowWidth + w > right || row.size() >= mMaxViewsInRow)) {
                y += layoutRow(row, rowWidth, y, firstInRow);
                row.clear();
                rowWidth = 0;
                firstInRow = i;
            }
            row.add(child);
            rowWidth += w;
        }
        if (!row.isEmpty()) y += layoutRow(row, rowWidth, y, firstInRow);
        mContentHeight = y + getPaddingBottom();
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int offset = Math.min(mScrollOffset, maxOffset);
        mScrollOffset = 0;
        scrollBy(offset);
    }

    private int widthOf(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int heightOf(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private int layoutRow(List<View> row, int rowWidth, int top, int firstPosition) {
        int rowHeight = 0;
        for (View v : row) rowHeight = Math.max(rowHeight, heightOf(v));
        int free = getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth;
        int gravity = mGravityResolver == null ? Gravity.LEFT : mGravityResolver.getItemGravity(firstPosition);
        int x = getPaddingLeft();
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT || (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END) x += free;
        else if (horizontal == Gravity.CENTER_HORIZONTAL) x += free / 2;
        for (View v : row) {
            int w = widthOf(v);
            int h = heightOf(v);
            int vertical = mChildGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int childTop = top + (vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? rowHeight - h : (rowHeight - h) / 2);
            layoutDecoratedWithMargins(v, x, childTop, x + w, childTop + h);
            x += w;
        }
        return rowHeight;
    }

    private int scrollBy(int dy) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy);
    }
}
