/*
 * Connects RegisterLeadingActivity's mWxViewPager field to the view with id wx_view_pager, and
 * clears that field again on unbind.
 */
package com.raltevia.weixue_rn.vp.company.register.leading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class RegisterLeadingActivity_ViewBinding implements Unbinder {
  private RegisterLeadingActivity target;

  public RegisterLeadingActivity_ViewBinding(RegisterLeadingActivity target) {
    // Looks the view up under the window's decor view, so it only succeeds once the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterLeadingActivity_ViewBinding(RegisterLeadingActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
  }

  @Override
  public void unbind() {
    RegisterLeadingActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
  }
}
