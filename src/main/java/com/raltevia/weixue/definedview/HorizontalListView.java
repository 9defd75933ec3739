/*
 * Lays out one child view per adapter item in a single row and shifts them all by a scroll offset.
 * Touches go to a GestureDetector: drags move mScrollX through scrollToX, which clamps it and asks
 * for layout, and taps are matched to the child under the finger and passed to performItemClick.
 * Any adapter change rebuilds every child in refill. setSelection only records a position, and the
 * next onLayout turns it into an offset and then clears it.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的各项从左到右排成一行，可左右拖动，点击项回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Pixels the row is shifted left; scrollToX keeps it between 0 and the content width minus the
     * view width.
     */
    private int mScrollX;
    /**
     * Position waiting to be scrolled into view at the next layout; -1 means none is pending.
     */
    private int mSelection = -1;
    private final GestureDetector mGesture;

    /**
     * Both callbacks rebuild all children, so item views are created anew on each data change.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refill();
        }

        @Override
        public void onInvalidated() {
            refill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event keeps the rest of the gesture coming to this
                // view.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx is the last position minus the new one, so dragging the finger left gives a
                // positive dx and moves the content left.
                scrollToX(mScrollX + (int) dx);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The child index equals the adapter position because refill adds one child
                    // per item, in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregister from the old adapter so its later changes no longer rebuild this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter always starts at the left edge.
        mScrollX = 0;
        refill();
    }

    @Override
    public View getSelectedView() {
        return mSelection >= 0 && mSelection < getChildCount() ? getChildAt(mSelection) : null;
    }

    /** 滚动到让第 position 项显示在最右边 */
    @Override
    public void setSelection(int position) {
        mSelection = position;
        requestLayout();
    }

    private void refill() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // No convertView is passed, so the adapter builds a fresh view for every item.
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    // Items without layout params take their own width and the full row height.
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // Adding in layout skips a layout request per child; one requestLayout follows the
                // loop.
                addViewInLayout(child, -1, lp, true);
            }
        }
        requestLayout();
        invalidate();
    }

    private int contentWidth() {
        int w = 0;
        for (int i = 0; i < getChildCount(); i++) {
            w += getChildAt(i).getMeasuredWidth();
        }
        return w;
    }

    private void scrollToX(int x) {
        // Example: content 600 px and view 250 px give max 350; a request of -20 becomes 0 and one
        // of 400 becomes 350.
        int max = Math.max(0, contentWidth() - getWidth());
        mScrollX = Math.max(0, Math.min(x, max));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get any width they ask for, but no more height than the row.
        int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mSelection >= 0) {
            int right = 0;
            // Sums the widths of items 0 through the selection to find that item's right edge;
            // example: items of 100 px in a 250 px row with position 3 give right 400 and scroll
            // 150, so item 3 ends at the right edge.
            for (int i = 0; i <= mSelection && i < getChildCount(); i++) {
                right += getChildAt(i).getMeasuredWidth();
            }
            mSelection = -1;
            mScrollX = Math.max(0, right - (r - l));
        }
        // Children are placed edge to edge starting at minus the scroll offset, so items scrolled
        // off the left get negative coordinates.
        int left = -mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the superclass only when the detector did not consume the event.
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
