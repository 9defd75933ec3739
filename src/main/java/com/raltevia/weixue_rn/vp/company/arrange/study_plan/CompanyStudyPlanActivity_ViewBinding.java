/*
 * Binds the study-plan activity's five view fields to views found by id, and sets them back to
 * null on unbind. Each lookup is required and checked against the field's type, so a missing id or
 * a wrong view class fails at bind time with the field name in the message.
 */
package com.raltevia.weixue_rn.vp.company.arrange.study_plan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.raltevia.weixue_rn.R;

public class CompanyStudyPlanActivity_ViewBinding implements Unbinder {
  private CompanyStudyPlanActivity target;

  public CompanyStudyPlanActivity_ViewBinding(CompanyStudyPlanActivity target) {
    // With no explicit root view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyStudyPlanActivity_ViewBinding(CompanyStudyPlanActivity target,
      View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvSelectDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvSelectDay'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.calendarLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'calendarLinearLayout'", CalendarLinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyStudyPlanActivity target = this.target;
    // unbind works only once. The target reference is cleared before the fields, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.tvToday = null;
    target.tvSelectDay = null;
    target.mCalendarView = null;
    target.calendarLinearLayout = null;
  }
}
