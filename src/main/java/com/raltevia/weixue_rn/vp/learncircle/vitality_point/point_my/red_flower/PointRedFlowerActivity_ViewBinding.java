/*
 * Binds the activity's wxButton field to the view with id wx_button found under a root view, and
 * unbind clears that field. Each binding can be unbound once, since a second unbind throws.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.red_flower;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class PointRedFlowerActivity_ViewBinding implements Unbinder {
  private PointRedFlowerActivity target;

  public PointRedFlowerActivity_ViewBinding(PointRedFlowerActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PointRedFlowerActivity_ViewBinding(PointRedFlowerActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a WxButton, and the quoted field name appears
    // in that error message.
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
  }

  @Override
  public void unbind() {
    PointRedFlowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxButton = null;
  }
}
