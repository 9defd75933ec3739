/*
 * Looks up the three views by id, stores them in the activity's fields, and sets those fields back
 * to null on unbind.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change.save;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ChangeAdminSaveActivity_ViewBinding implements Unbinder {
  private ChangeAdminSaveActivity target;

  public ChangeAdminSaveActivity_ViewBinding(ChangeAdminSaveActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAdminSaveActivity_ViewBinding(ChangeAdminSaveActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.clMember = Utils.findRequiredViewAsType(source, R.id.cl_member, "field 'clMember'", ConstraintLayout.class);
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.ensure_button, "field 'wxButton'", WxButton.class);
  }

  @Override
  public void unbind() {
    ChangeAdminSaveActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.tvMember = null;
    target.clMember = null;
    target.wxButton = null;
  }
}
