/*
 * Connects StudyManageFragment's @BindView fields and its click handler to views in the inflated
 * layout, and undoes this on unbind. Each field is looked up by id and cast to its declared type.
 * A missing or wrongly typed view fails at bind time with a message that names the field. Clicks
 * on calendar_view pass through a DebouncingOnClickListener to target.onClick.
 */
package com.raltevia.weixue_rn.vp.user.study_manage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.raltevia.weixue_rn.R;

public class StudyManageFragment_ViewBinding implements Unbinder {
    private StudyManageFragment target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View calendarViewClickView;

    public StudyManageFragment_ViewBinding(final StudyManageFragment target, View source) {
        this.target = target;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.tvSelectDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvSelectDay'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.calendarLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'calendarLinearLayout'", CalendarLinearLayout.class);
        target.mCandler = Utils.findRequiredViewAsType(source, R.id.candler, "field 'mCandler'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.calendar_view, "method 'onClick'");
        calendarViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StudyManageFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulled so the fragment keeps no references to views after unbind.
        target.mRecycleView = null;
        target.tvToday = null;
        target.tvSelectDay = null;
        target.mCalendarView = null;
        target.calendarLinearLayout = null;
        target.mCandler = null;

        calendarViewClickView.setOnClickListener(null);
        calendarViewClickView = null;
    }
}
