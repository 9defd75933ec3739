/*
 * ButterKnife binder that copies this screen's eight views from the layout into the activity's
 * fields. It stores the activity so that unbind can null those fields again.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class EditChildAdminActivity_ViewBinding implements Unbinder {
  private EditChildAdminActivity target;

  public EditChildAdminActivity_ViewBinding(EditChildAdminActivity target) {
    // Without an explicit root, it searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditChildAdminActivity_ViewBinding(EditChildAdminActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails fast here.
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.clRange = Utils.findRequiredViewAsType(source, R.id.cl_range, "field 'clRange'", ConstraintLayout.class);
    target.clAuth = Utils.findRequiredViewAsType(source, R.id.cl_auth, "field 'clAuth'", ConstraintLayout.class);
    target.clMember = Utils.findRequiredViewAsType(source, R.id.cl_member, "field 'clMember'", ConstraintLayout.class);
    target.delButton = Utils.findRequiredViewAsType(source, R.id.del_button, "field 'delButton'", WxButton.class);
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.ensure_button, "field 'wxButton'", WxButton.class);
  }

  @Override
  public void unbind() {
    EditChildAdminActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuth = null;
    target.tvRange = null;
    target.tvMember = null;
    target.clRange = null;
    target.clAuth = null;
    target.clMember = null;
    target.delButton = null;
    target.wxButton = null;
  }
}
