/*
 * Connects the cancel view's click to CompanyExplainFragment.onCLick through a debouncing
 * listener, and removes that listener on unbind. The view reference is kept only so unbind can
 * detach it.
 */
package com.raltevia.weixue_rn.vp.company.linecoursedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class CompanyExplainFragment_ViewBinding implements Unbinder {
  private CompanyExplainFragment target;

  private View cancelView;

  public CompanyExplainFragment_ViewBinding(final CompanyExplainFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no cancel_view.
    view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onCLick'");
    cancelView = view;
    // The debouncing listener drops a click that comes right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
