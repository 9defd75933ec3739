/*
 * Binds RegisterLeadingFragment2's image view as both its mImageView field and the source of its
 * onViewClicked taps.
 */
package com.raltevia.weixue_rn.vp.company.register.leading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public class RegisterLeadingFragment2_ViewBinding implements Unbinder {
  private RegisterLeadingFragment2 target;

  private View view7f090a23;

  public RegisterLeadingFragment2_ViewBinding(final RegisterLeadingFragment2 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses; castView then throws if the view with that id is not a
    // WxImageView.
    view = Utils.findRequiredView(source, R.id.register_leading_fragment2_image, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.register_leading_fragment2_image, "field 'mImageView'", WxImageView.class);
    view7f090a23 = view;
    // The clicked view is not passed on because onViewClicked takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterLeadingFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // The kept view reference lets unbind remove the listener after the field itself has been
    // cleared.
    view7f090a23.setOnClickListener(null);
    view7f090a23 = null;
  }
}
