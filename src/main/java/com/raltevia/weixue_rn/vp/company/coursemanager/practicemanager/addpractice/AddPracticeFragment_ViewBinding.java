/*
 * Wires the add_practice and save views of AddPracticeFragment to its single onClick method
 * through debouncing listeners, which is why onClick switches on the view id. Both views must
 * exist in the layout, or the constructor fails. unbind removes both listeners and clears the
 * fields, and a second call throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.addpractice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class AddPracticeFragment_ViewBinding implements Unbinder {
  private AddPracticeFragment target;

  private View view2131296416;

  private View view2131298933;

  public AddPracticeFragment_ViewBinding(final AddPracticeFragment target, View source) {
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
    // The save view goes to the same onClick as add_practice.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    view2131298933 = view;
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

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131298933.setOnClickListener(null);
    view2131298933 = null;
  }
}
