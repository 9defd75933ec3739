/*
 * Binds and releases the two status badge views of ExpatriateCoursesDetailActivity on top of the
 * base course detail bindings.
 */
package com.raltevia.weixue_rn.vp.company.expatriatecourses;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ExpatriateCoursesDetailActivity_ViewBinding extends CourseDetailActivity_ViewBinding {
  private ExpatriateCoursesDetailActivity target;

  public ExpatriateCoursesDetailActivity_ViewBinding(ExpatriateCoursesDetailActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExpatriateCoursesDetailActivity_ViewBinding(ExpatriateCoursesDetailActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or is not a WxTextView, naming the field
    // in the message.
    target.innerCourseBg = Utils.findRequiredViewAsType(source, R.id.inner_course_bg, "field 'innerCourseBg'", WxTextView.class);
    target.innerCourseStatus = Utils.findRequiredViewAsType(source, R.id.inner_course_status, "field 'innerCourseStatus'", WxTextView.class);
  }

  @Override
  public void unbind() {
    ExpatriateCoursesDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerCourseBg = null;
    target.innerCourseStatus = null;

    // This class's own fields are nulled before the base class clears its bindings.
    super.unbind();
  }
}
