/*
 * Wires MakeOrderActivity's views for Butter Knife. The constructor finds three required
 * WxTextViews by id, stores them in the activity's fields and attaches a click listener to the
 * confirm_registration view that forwards to target.onClick. unbind undoes both, nulling the
 * fields and detaching the listener, and may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class MakeOrderActivity_ViewBinding implements Unbinder {
  private MakeOrderActivity target;

  private View confirmRegistrationView;

  public MakeOrderActivity_ViewBinding(MakeOrderActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MakeOrderActivity_ViewBinding(final MakeOrderActivity target, View source) {
    this.target = target;

    target.hintMessage = Utils.findRequiredViewAsType(source, R.id.hint_message, "field 'hintMessage'", WxTextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'allPrice'", WxTextView.class);
    target.allPeople = Utils.findRequiredViewAsType(source, R.id.people, "field 'allPeople'", WxTextView.class);
    confirmRegistrationView = Utils.findRequiredView(source, R.id.confirm_registration, "method 'onClick'");
    confirmRegistrationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintMessage = null;
    target.allPrice = null;
    target.allPeople = null;

    confirmRegistrationView.setOnClickListener(null);
    confirmRegistrationView = null;
  }
}
