/*
 * Butterknife binding that adds the fullNamelayout lookup on top of the registration screen's
 * bindings, and clears that field before handing unbind to the parent.
 */
package com.raltevia.weixue_rn.vp.company.set;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity_ViewBinding;

public class CompanyInfoSetActivity_ViewBinding extends CompanyRegisterActivity_ViewBinding {
  private CompanyInfoSetActivity target;

  public CompanyInfoSetActivity_ViewBinding(CompanyInfoSetActivity target) {
    // The activity form binds against the window's decor view, so every id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInfoSetActivity_ViewBinding(CompanyInfoSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fullNamelayout = Utils.findRequiredView(source, R.id.company_register_activity_fullName_layout, "field 'fullNamelayout'");
  }

  @Override
  public void unbind() {
    CompanyInfoSetActivity target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNamelayout = null;

    super.unbind();
  }
}
