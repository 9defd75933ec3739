/*
 * Lays out a calendar as a vertical stack: a header container, a week-label row and a body holding
 * a seven-column MyGridView. A CalendarBaseAdapter fills all three, with one header view, seven
 * week views sharing the row evenly, and the day cells of the grid. setAdapter builds the header
 * and week rows. notifyDataChanged later hands those same child views back to the adapter for
 * rebinding and then refreshes the grid.
 */
package com.raltevia.weixue.definedview.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.raltevia.weixue.definedview.MyGridView;

public class CalendarView extends LinearLayout {

    AdapterView.OnItemClickListener mCalendarDayClickListener;

    LinearLayout mHeaderParent; //表头, 放置月份
    LinearLayout mWeekParent;   //周几
    LinearLayout mBodyParent;   //面板, 放置 gridview

    GridView mBodyGV;
    CalendarBaseAdapter mAdapter;

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        initHeaderParent();
        initWeekParent();
        initBodyParent();
    }

    /**
     * 表头 // 月份标记
     */
    private void initHeaderParent() {
        mHeaderParent = new LinearLayout(getContext());
        addView(mHeaderParent);
    }

    /**
     * 周几
     */
    private void initWeekParent() {
        mWeekParent = new LinearLayout(getContext());
        addView(mWeekParent);
    }

    /**
     * 面板
     */
    private void initBodyParent() {
        mBodyParent = new LinearLayout(getContext());
        mBodyGV = new MyGridView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mBodyGV.setLayoutParams(params);
        // With seven columns, every seven adapter items form one week row.
        mBodyGV.setNumColumns(7);
        mBodyGV.setVerticalSpacing(2);
        mBodyGV.setHorizontalSpacing(2);
        mBodyParent.addView(mBodyGV);
        addView(mBodyParent);

    }

    /**
     * 自定义面板
     *
     * @param view
     */
    public void setBodyView(View view) {
        // A null view leaves the body as it is. Otherwise all previous content, the default grid
        // included, is removed first.
        if (view != null) {
            if (mBodyParent.getChildCount() > 0) {
                mBodyParent.removeAllViews();
            }
            mBodyParent.addView(view);
        }
    }


    public void setAdapter(CalendarBaseAdapter adapter) {
        // A null adapter keeps the current one; if none was set before, the getHeaderView call
        // below fails.
        if (adapter != null) {
            mAdapter = adapter;
        }
        mHeaderParent.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mHeaderParent.addView(mAdapter.getHeaderView(null, mHeaderParent), params);
        setWeek();
        mBodyGV.setAdapter(mAdapter);
    }

    public CalendarBaseAdapter getAdapter() {
        return mAdapter;
    }

    private void setWeek() {
        mWeekParent.removeAllViews();
        for (int i = 0; i < 7; i++) {
            View item = mAdapter.getWeekView(i, null, mWeekParent);
            if (item == null) {
                throw new NullPointerException("calendar weekview shound not be null");
            }
            // The cast needs a view that already carries LinearLayout.LayoutParams, such as one
            // inflated against mWeekParent without attaching. Zero width with weight 1 gives each
            // of the seven labels an equal share.
            LinearLayout.LayoutParams params = (LayoutParams) item.getLayoutParams();
            params.weight = 1;
            params.width = 0;
            item.setLayoutParams(params);
            // This skips a view the adapter has already attached at this index, since a view can
            // have only one parent.
            if (mWeekParent.getChildAt(i) != item) {
                mWeekParent.addView(item);
            }
        }
    }

    public void notifyDataChanged() {
        // Returned views are ignored, so the adapter must update the passed convertView in place.
        // setAdapter must run first so these children exist.
        mAdapter.getHeaderView(mHeaderParent.getChildAt(0), mHeaderParent);
        for (int i = 0; i < 7; i++) {
            mAdapter.getWeekView(i, mWeekParent.getChildAt(i), mWeekParent);
        }
        mAdapter.notifyDataSetChanged();
    }


    public void setOnCalendarDayClickListener(AdapterView.OnItemClickListener listener) {
        mCalendarDayClickListener = listener;
        mBodyGV.setOnItemClickListener(mCalendarDayClickListener);
    }
}
