/*
 * Grid that lets a long-pressed cell be dropped onto another one and reports the two positions.
 * The long-press listener marks and dims the cell; onTouchEvent then consumes every event until
 * lift or cancel, restores the cell and calls the listener only when the lift lands on a different
 * cell. The grid reorders nothing itself; the listener has to change the data.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可拖动排序的图片格：长按一格拿起，松手处的格子即新位置，位置变了就通知 OnChanageListener(from, to)
 */
public class PPTGridView extends GridView {

    public interface OnChanageListener {
        void onChange(int from, int to);
    }

    private OnChanageListener mListener;
    /**
     * Adapter position of the lifted cell, or INVALID_POSITION when no drag is in progress.
     */
    private int mDragPosition = INVALID_POSITION;

    public PPTGridView(Context context) {
        super(context);
        init();
    }

    public PPTGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PPTGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mDragPosition = position;
                view.setAlpha(0.5f);
                return true;
            }
        });
    }

    public void setOnChangeListener(OnChanageListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition != INVALID_POSITION) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                int from = mDragPosition;
                mDragPosition = INVALID_POSITION;
                // Adapter position minus the first visible position gives the child index; null
                // once the cell has scrolled off.
                View dragged = getChildAt(from - getFirstVisiblePosition());
                if (dragged != null) {
                    dragged.setAlpha(1f);
                }
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                // A cancel, a lift outside all cells or a lift on the starting cell reports
                // nothing.
                if (action == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != from && mListener != null) {
                    mListener.onChange(from, to);
                }
            }
            // Consuming the events keeps the grid from scrolling while a cell is held.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
