/*
 * Looks up the bottom button by id into the activity's field and clears it on unbind; a second
 * unbind throws.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.child;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ChildAdminActivity_ViewBinding implements Unbinder {
  private ChildAdminActivity target;

  public ChildAdminActivity_ViewBinding(ChildAdminActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChildAdminActivity_ViewBinding(ChildAdminActivity target, View source) {
    this.target = target;

    target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
  }

  @Override
  public void unbind() {
    ChildAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxButton = null;
  }
}
