/*
 * Binds the activity's two badge text views by resource id on top of the parent binding, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.raltevia.weixue_rn.vp.company.internalcoursedetail;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class InternalCourseDetailActivity_ViewBinding extends CourseDetailActivity_ViewBinding {
  private InternalCourseDetailActivity target;

  public InternalCourseDetailActivity_ViewBinding(InternalCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InternalCourseDetailActivity_ViewBinding(InternalCourseDetailActivity target, View source) {
    // The parent's fields are bound first. findRequiredViewAsType throws if a view is missing or
    // has another type.
    super(target, source);

    this.target = target;

    target.innerCourseBg = Utils.findRequiredViewAsType(source, R.id.inner_course_bg, "field 'innerCourseBg'", WxTextView.class);
    target.innerCourseStatus = Utils.findRequiredViewAsType(source, R.id.inner_course_status, "field 'innerCourseStatus'", WxTextView.class);
  }

  @Override
  public void unbind() {
    InternalCourseDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerCourseBg = null;
    target.innerCourseStatus = null;

    // This class's fields are cleared before the parent clears its own.
    super.unbind();
  }
}
