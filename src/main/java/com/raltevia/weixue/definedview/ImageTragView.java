/*
 * Grid that lets a long-pressed cell be dropped onto another cell. The long-press listener records
 * the cell and dims it; from then on onTouchEvent consumes every event until the finger lifts or
 * the gesture is cancelled, restores the cell and, on a lift over a different cell, calls the
 * adapter's move.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.raltevia.weixue.adapter.ImageGridAdapter;

/**
 * 可拖动排序的图片格：长按一张拿起，松手处即新位置（由 ImageGridAdapter.move 改顺序）。
 * isDrag 表示排过序；setCanDrag(false) 时不能拖
 */
public class ImageTragView extends GridView {

    private boolean mCanDrag = true;
    /**
     * Set on the first successful move; nothing in this class sets it back to false.
     */
    private boolean mDragged;
    private int mDragPosition = INVALID_POSITION;

    public ImageTragView(Context context) {
        super(context);
        init();
    }

    public ImageTragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves the long press unhandled, so no drag starts.
                if (!mCanDrag) {
                    return false;
                }
                mDragPosition = position;
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    public void setCanDrag(boolean canDrag) {
        mCanDrag = canDrag;
    }

    public boolean isDrag() {
        return mDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition != INVALID_POSITION) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                int from = mDragPosition;
                mDragPosition = INVALID_POSITION;
                // Maps the adapter position to a child index; null if the cell has been scrolled
                // out of view.
                View dragged = getChildAt(from - getFirstVisiblePosition());
                if (dragged != null) {
                    dragged.setAlpha(1f);
                }
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                // A cancel only restores the cell; a lift outside any cell or on the starting cell
                // also moves nothing.
                if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != from
                        && getAdapter() instanceof ImageGridAdapter) {
                    ((ImageGridAdapter) getAdapter()).move(from, to);
                    mDragged = true;
                }
            }
            // Events are consumed during a drag so the grid does not scroll under it.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
