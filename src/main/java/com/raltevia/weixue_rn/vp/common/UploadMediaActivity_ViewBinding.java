/*
 * Butter Knife binding for UploadMediaActivity: the constructors find R.id.ensure_button in the
 * given view (by default the window's decor view) and store it in mButton as a WxButton. unbind
 * clears it, and calling unbind twice throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class UploadMediaActivity_ViewBinding implements Unbinder {
  private UploadMediaActivity target;

  public UploadMediaActivity_ViewBinding(UploadMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadMediaActivity_ViewBinding(UploadMediaActivity target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.ensure_button, "field 'mButton'", WxButton.class);
  }

  @Override
  public void unbind() {
    UploadMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
  }
}
