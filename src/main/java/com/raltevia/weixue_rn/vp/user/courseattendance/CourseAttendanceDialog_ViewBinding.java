/*
 * Wires the views of CourseAttendanceDialog for ButterKnife. The constructor looks up each
 * required view by id, assigns it to the matching field of the target, and routes taps on
 * dialog_view to target.onClick. unbind clears those fields and the click listener. It can run
 * only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseAttendanceDialog_ViewBinding implements Unbinder {
  private CourseAttendanceDialog target;

  private View dialogView;

  public CourseAttendanceDialog_ViewBinding(CourseAttendanceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", WxTextView.class);
    target.mCourseAttendanceResult = Utils.findRequiredViewAsType(source, R.id.course_attendance_result, "field 'mCourseAttendanceResult'", WxTextView.class);
    target.mCourseAttendanceTime = Utils.findRequiredViewAsType(source, R.id.course_attendance_time, "field 'mCourseAttendanceTime'", WxTextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", WxTextView.class);
    target.mCompanyLayout = Utils.findRequiredViewAsType(source, R.id.company_layout, "field 'mCompanyLayout'", LinearLayout.class);
    target.mHintMessage = Utils.findRequiredViewAsType(source, R.id.hint_message, "field 'mHintMessage'", WxTextView.class);
    target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", WxTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_view, "method 'onClick'");
    // The view is kept only so that unbind can remove its listener later.
    dialogView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so the assessment can't be opened twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CourseAttendanceDialog target = this.target;
    // A second unbind throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mCourseAttendanceResult = null;
    target.mCourseAttendanceTime = null;
    target.mCompanyName = null;
    target.mCompanyLayout = null;
    target.mHintMessage = null;
    target.timeHint = null;

    // Removing the listener stops later taps from calling onClick on a dialog whose fields are now
    // null.
    dialogView.setOnClickListener(null);
    dialogView = null;
  }
}
