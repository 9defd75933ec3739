/*
 * Binds PerfectInnerCourseActivity's scope layout and scope name after the parent binding has
 * bound its views, and clears them again on unbind.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class PerfectInnerCourseActivity_ViewBinding extends PerfectCourseActivity_ViewBinding {
  private PerfectInnerCourseActivity target;

  public PerfectInnerCourseActivity_ViewBinding(PerfectInnerCourseActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInnerCourseActivity_ViewBinding(PerfectInnerCourseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.scopeLayout = Utils.findRequiredViewAsType(source, R.id.scope_layout, "field 'scopeLayout'", LinearLayout.class);
    target.scopeName = Utils.findRequiredViewAsType(source, R.id.scope_name, "field 'scopeName'", TextView.class);
  }

  @Override
  public void unbind() {
    PerfectInnerCourseActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scopeLayout = null;
    target.scopeName = null;

    // The parent clears its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
