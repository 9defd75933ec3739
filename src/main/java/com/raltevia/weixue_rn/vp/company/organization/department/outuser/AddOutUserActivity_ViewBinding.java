/*
 * Binds the four extra layout fields of AddOutUserActivity on top of the parent binding, and
 * clears them again on unbind.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.AddEmployeActivity_ViewBinding;

public class AddOutUserActivity_ViewBinding extends AddEmployeActivity_ViewBinding {
  private AddOutUserActivity target;

  public AddOutUserActivity_ViewBinding(AddOutUserActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddOutUserActivity_ViewBinding(AddOutUserActivity target, View source) {
    // The parent binds the inherited fields first. Each findRequiredView below throws if its id is
    // absent from the layout, so the layout must contain all four.
    super(target, source);

    this.target = target;

    target.selectLayout = Utils.findRequiredView(source, R.id.add_employefragment_layout_select_layout, "field 'selectLayout'");
    target.departLayout = Utils.findRequiredView(source, R.id.add_employefragment_layout_parent_layout, "field 'departLayout'");
    target.remarkLayout = Utils.findRequiredView(source, R.id.add_employefragment_layout_remark_layout, "field 'remarkLayout'");
    target.layout_course_online = Utils.findRequiredView(source, R.id.layout_course_online, "field 'layout_course_online'");
  }

  @Override
  public void unbind() {
    AddOutUserActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectLayout = null;
    target.departLayout = null;
    target.remarkLayout = null;
    target.layout_course_online = null;

    // This class's own fields are cleared before the parent's, the reverse of the binding order.
    super.unbind();
  }
}
