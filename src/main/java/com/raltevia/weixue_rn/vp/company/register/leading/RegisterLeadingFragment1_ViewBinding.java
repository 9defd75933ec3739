/*
 * Binds RegisterLeadingFragment1's image field and routes clicks on its jump and next views to
 * onViewClicked. It keeps references to both views so unbind can detach their listeners.
 */
package com.raltevia.weixue_rn.vp.company.register.leading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public class RegisterLeadingFragment1_ViewBinding implements Unbinder {
  private RegisterLeadingFragment1 target;

  /**
   * Held only so unbind can remove the jump view's listener later.
   */
  private View view7f090a21;

  private View view7f090a22;

  public RegisterLeadingFragment1_ViewBinding(final RegisterLeadingFragment1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks that id, so the layout must contain all three views.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.register_leading_fragment1_image, "field 'mImageView'", WxImageView.class);
    view = Utils.findRequiredView(source, R.id.register_leading_fragment1_jump, "method 'onViewClicked'");
    view7f090a21 = view;
    // The debouncing listener ignores clicks that arrive before its re-enabling post runs, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_leading_fragment1_next, "method 'onViewClicked'");
    view7f090a22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterLeadingFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Removing the listeners stops a leftover view from calling into a fragment whose bindings are
    // gone.
    view7f090a21.setOnClickListener(null);
    view7f090a21 = null;
    view7f090a22.setOnClickListener(null);
    view7f090a22 = null;
  }
}
