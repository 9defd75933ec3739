/*
 * Grid that refuses touches outside any item and measures tall enough to show every row.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    private OnNoItemClickListener onNoItemClickListener;

    public void setOnNoItemClickListener(
            OnNoItemClickListener onNoItemClickListener) {
        this.onNoItemClickListener = onNoItemClickListener;
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyGridView(Context context) {
        super(context);
        init();
    }

    public void init() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches in gaps or empty space map to no position and are refused with false, so neither
        // children nor click handling see them.
        int itemnum = pointToPosition((int) ev.getX(), (int) ev.getY());
        if (itemnum == GridView.INVALID_POSITION ) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so AT_MOST with it
        // lets the grid report the full height of all rows when placed inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public interface OnNoItemClickListener {
        public void onNoItemClick(View view);
    }
}
