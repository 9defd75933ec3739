/*
 * Adds the hidden strip container to the parent's bindings and clears it before the parent's own
 * unbind.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departselect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SingerSelectDepartActivity_ViewBinding extends SelectDepartActivity_ViewBinding {
  private SingerSelectDepartActivity target;

  public SingerSelectDepartActivity_ViewBinding(SingerSelectDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingerSelectDepartActivity_ViewBinding(SingerSelectDepartActivity target, View source) {
    // The parent binds its fields and click listeners first, then this class binds its own field.
    super(target, source);

    this.target = target;

    target.recyclerLayout = Utils.findRequiredViewAsType(source, R.id.bottom_recycler_layout, "field 'recyclerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingerSelectDepartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before super.unbind runs the parent's cleanup.
    target.recyclerLayout = null;

    super.unbind();
  }
}
