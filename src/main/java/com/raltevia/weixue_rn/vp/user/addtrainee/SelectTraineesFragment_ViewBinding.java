/*
 * Binds the fragment's tip text view and two click targets by resource id, sending both clicks to
 * the same target.onClick through debouncing listeners. unbind reverses each step and can run only
 * once per binding.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SelectTraineesFragment_ViewBinding implements Unbinder {
  private SelectTraineesFragment target;

  /**
   * The bound views are kept so unbind can detach their click listeners.
   */
  private View view7f0900af;

  private View view7f09074a;

  public SelectTraineesFragment_ViewBinding(final SelectTraineesFragment target, View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.fragment_select_trainees_item_tip, "field 'mTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_user, "method 'onClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_sure, "method 'onClick'");
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectTraineesFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
  }
}
