/*
 * Binds the fragment's ensure button to mWxButton and routes its clicks to onViewClicked. It keeps
 * the button so the listener can be detached on unbind.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class OutUserListFragment_ViewBinding implements Unbinder {
  private OutUserListFragment target;

  private View view7f0903ac;

  public OutUserListFragment_ViewBinding(final OutUserListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensure_button, "field 'mWxButton' and method 'onViewClicked'");
    // castView checks that the found view is a WxButton and throws if it is not.
    target.mWxButton = Utils.castView(view, R.id.ensure_button, "field 'mWxButton'", WxButton.class);
    view7f0903ac = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // starts one permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OutUserListFragment target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxButton = null;

    // Removing the listener stops later clicks from calling into a fragment that has been
    // released.
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
