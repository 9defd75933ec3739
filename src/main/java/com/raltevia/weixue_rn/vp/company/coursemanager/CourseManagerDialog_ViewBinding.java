/*
 * Connects CourseManagerDialog to its layout. The constructor finds the four required views,
 * assigns them to the dialog's fields, and puts a debouncing click listener on dialog_view that
 * forwards to onClick. unbind reverses this by clearing the fields and the listener, and it may
 * run only once.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseManagerDialog_ViewBinding implements Unbinder {
  private CourseManagerDialog target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View view7f090363;

  public CourseManagerDialog_ViewBinding(final CourseManagerDialog target, View source) {
    this.target = target;

    View view;
    target.mCourseAttendanceResult = Utils.findRequiredViewAsType(source, R.id.course_attendance_result, "field 'mCourseAttendanceResult'", WxTextView.class);
    target.mBeforeClassLayout = Utils.findRequiredViewAsType(source, R.id.before_class_layout, "field 'mBeforeClassLayout'", LinearLayout.class);
    target.mInClassLayout = Utils.findRequiredViewAsType(source, R.id.in_class_layout, "field 'mInClassLayout'", LinearLayout.class);
    target.mOverClassLayout = Utils.findRequiredViewAsType(source, R.id.over_class_layout, "field 'mOverClassLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_view, "method 'onClick'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseManagerDialog target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseAttendanceResult = null;
    target.mBeforeClassLayout = null;
    target.mInClassLayout = null;
    target.mOverClassLayout = null;

    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
