/*
 * Connects the title text view and the save button to the fragment, sending save clicks through a
 * debouncing listener to onViewClicked. unbind undoes both.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist.setstudent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SetCourseStudentListFragment_ViewBinding implements Unbinder {
  private SetCourseStudentListFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View viewSave;

  public SetCourseStudentListFragment_ViewBinding(final SetCourseStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.set_course_student_list_fragment_title, "field 'mTitle'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.set_course_student_list_fragment_save, "method 'onViewClicked'");
    viewSave = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap does not open the
    // selection screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SetCourseStudentListFragment target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
