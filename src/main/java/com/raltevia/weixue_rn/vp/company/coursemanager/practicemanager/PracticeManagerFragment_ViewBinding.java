/*
 * Connects the add_practice view to PracticeManagerFragment.onClick through a debouncing listener
 * and undoes that link in unbind. The constructor fails when the layout has no add_practice view.
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class PracticeManagerFragment_ViewBinding implements Unbinder {
  private PracticeManagerFragment target;

  private View view2131296416;

  public PracticeManagerFragment_ViewBinding(final PracticeManagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_practice, "method 'onClick'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the view's reference back to the fragment before both fields are
    // nulled.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
