// Stand-in for CalendarView's CalendarLinearLayout: the content below the calendar, bound to the list it scrolls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class CalendarLinearLayout extends LinearLayout {
    public CalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecycleView(RecyclerView recyclerView) {
    }
}
