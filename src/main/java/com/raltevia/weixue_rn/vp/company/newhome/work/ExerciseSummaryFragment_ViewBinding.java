/*
 * Connects ExerciseSummaryFragment to its layout. The constructor finds the ensure_button view,
 * stores it as mWxButton and routes its clicks through a debounced listener to onClick, and unbind
 * undoes all of this.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ExerciseSummaryFragment_ViewBinding implements Unbinder {
  private ExerciseSummaryFragment target;

  private View view7f0903ac;

  public ExerciseSummaryFragment_ViewBinding(final ExerciseSummaryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensure_button, "field 'mWxButton' and method 'onClick'");
    target.mWxButton = Utils.castView(view, R.id.ensure_button, "field 'mWxButton'", WxButton.class);
    // Kept so that unbind can remove the click listener later.
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseSummaryFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxButton = null;

    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
