/*
 * Connects the ensure_button view to the fragment's mEnsureButton field and sends its clicks,
 * debounced, to onViewClicked. The constructor does this binding when it is created. unbind undoes
 * it by clearing the field, the stored view and its click listener.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.guestmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class GuestManagerFragment_ViewBinding implements Unbinder {
  private GuestManagerFragment target;

  private View ensureButtonView;

  public GuestManagerFragment_ViewBinding(final GuestManagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensure_button, "field 'mEnsureButton' and method 'onViewClicked'");
    target.mEnsureButton = Utils.castView(view, R.id.ensure_button, "field 'mEnsureButton'", WxButton.class);
    ensureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestManagerFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnsureButton = null;

    ensureButtonView.setOnClickListener(null);
    ensureButtonView = null;
  }
}
