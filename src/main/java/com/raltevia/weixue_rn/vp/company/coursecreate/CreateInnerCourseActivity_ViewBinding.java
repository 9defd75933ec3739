/*
 * Binds the three scope views of CreateInnerCourseActivity after the base class binds its own
 * views, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class CreateInnerCourseActivity_ViewBinding extends CreateCourseActivity_ViewBinding {
  private CreateInnerCourseActivity target;

  public CreateInnerCourseActivity_ViewBinding(CreateInnerCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateInnerCourseActivity_ViewBinding(CreateInnerCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.scopeView = Utils.findRequiredViewAsType(source, R.id.scope_view, "field 'scopeView'", TextView.class);
    target.scopeLayout = Utils.findRequiredViewAsType(source, R.id.scope_layout, "field 'scopeLayout'", LinearLayout.class);
    target.scopeName = Utils.findRequiredViewAsType(source, R.id.scope_name, "field 'scopeName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateInnerCourseActivity target = this.target;
    // A second unbind throws. The target reference is dropped first, then its fields are nulled
    // and the base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scopeView = null;
    target.scopeLayout = null;
    target.scopeName = null;

    super.unbind();
  }
}
