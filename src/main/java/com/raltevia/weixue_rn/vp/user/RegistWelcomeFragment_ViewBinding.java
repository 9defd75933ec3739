/*
 * Connects the welcome fragment's button to its onClick: the constructor finds the required button
 * and attaches a debouncing listener, and keeps the view so that unbind can detach it.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class RegistWelcomeFragment_ViewBinding implements Unbinder {
  private RegistWelcomeFragment target;

  private View view7f090153;

  public RegistWelcomeFragment_ViewBinding(final RegistWelcomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
