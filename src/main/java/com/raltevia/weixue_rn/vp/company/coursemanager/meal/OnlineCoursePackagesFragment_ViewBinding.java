/*
 * Connects OnlineCoursePackagesFragment to its inflated layout. The constructor finds each
 * required view by id, stores it in the fragment's fields and adds debounced click listeners that
 * forward to the fragment's onClick. unbind undoes this once, clearing the fields and listeners so
 * the fragment no longer holds the views.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.meal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class OnlineCoursePackagesFragment_ViewBinding implements Unbinder {
  private OnlineCoursePackagesFragment target;

  /**
   * Kept so that unbind can remove the listener placed on the to_open view.
   */
  private View view2131299403;

  /**
   * Kept so that unbind can remove the listener placed on the buy_traffic view.
   */
  private View view2131296611;

  public OnlineCoursePackagesFragment_ViewBinding(final OnlineCoursePackagesFragment target,
      View source) {
    this.target = target;

    View view;
    target.staffNum = Utils.findRequiredViewAsType(source, R.id.staff_num, "field 'staffNum'", TextView.class);
    target.trafficSurplus = Utils.findRequiredViewAsType(source, R.id.traffic_surplus, "field 'trafficSurplus'", TextView.class);
    // to_open is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.to_open, "field 'toOpen' and method 'onClick'");
    target.toOpen = Utils.castView(view, R.id.to_open, "field 'toOpen'", TextView.class);
    view2131299403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.surplusStaffNum = Utils.findRequiredViewAsType(source, R.id.surplus_staff_num, "field 'surplusStaffNum'", TextView.class);
    target.surplusCapacity = Utils.findRequiredViewAsType(source, R.id.surplus_capacity, "field 'surplusCapacity'", TextView.class);
    // buy_traffic has no field; it is found only so that it can receive a click listener.
    view = Utils.findRequiredView(source, R.id.buy_traffic, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineCoursePackagesFragment target = this.target;
    // target is set to null first, so a second call to unbind fails here instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffNum = null;
    target.trafficSurplus = null;
    target.toOpen = null;
    target.surplusStaffNum = null;
    target.surplusCapacity = null;

    view2131299403.setOnClickListener(null);
    view2131299403 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
