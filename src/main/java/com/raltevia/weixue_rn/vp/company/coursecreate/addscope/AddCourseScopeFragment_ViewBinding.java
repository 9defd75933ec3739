/*
 * Connects the fragment's ensure_button to its onClick when constructed. unbind clears that
 * listener and both references; a second unbind throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addscope;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class AddCourseScopeFragment_ViewBinding implements Unbinder {
  private AddCourseScopeFragment target;

  private View view7f0903ac;

  public AddCourseScopeFragment_ViewBinding(final AddCourseScopeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensure_button, "method 'onClick'");
    view7f0903ac = view;
    // A debouncing listener filters rapid repeat clicks, so a double tap does not post the event
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
