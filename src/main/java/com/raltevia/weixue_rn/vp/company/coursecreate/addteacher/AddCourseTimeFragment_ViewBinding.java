/*
 * Connects AddCourseTimeFragment to its layout. The constructor finds the switch and the two
 * late/early text fields and assigns them to the fragment's fields, and sends ensure-button clicks
 * through a debouncing listener to onViewClicked. unbind clears those fields and removes the
 * listener; calling it a second time throws.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class AddCourseTimeFragment_ViewBinding implements Unbinder {
  private AddCourseTimeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the ensure button.
   */
  private View view7f0903ac;

  public AddCourseTimeFragment_ViewBinding(final AddCourseTimeFragment target, View source) {
    this.target = target;

    View view;
    target.mButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mButton'", SwitchButton.class);
    target.mAllowStartLateTime = Utils.findRequiredViewAsType(source, R.id.allow_start_late_time, "field 'mAllowStartLateTime'", WxEditText.class);
    target.mAllowEndLateTime = Utils.findRequiredViewAsType(source, R.id.allow_end_early_time, "field 'mAllowEndLateTime'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.ensure_button, "method 'onViewClicked'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseTimeFragment target = this.target;
    // target is set to null on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mAllowStartLateTime = null;
    target.mAllowEndLateTime = null;

    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
