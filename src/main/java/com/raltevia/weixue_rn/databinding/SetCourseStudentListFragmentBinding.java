/*
 * Binds the R.layout.set_course_student_list_fragment layout, whose LinearLayout root holds a
 * WxButton and a WxTextView. inflate turns the layout into views and defers to bind. bind resolves
 * both children by id and fails fast if either is absent, so code holding the binding can use the
 * two fields without null checks.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class SetCourseStudentListFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WxButton setCourseStudentListFragmentSave;

  public final WxTextView setCourseStudentListFragmentTitle;

  private SetCourseStudentListFragmentBinding(LinearLayout rootView,
      WxButton setCourseStudentListFragmentSave,
      WxTextView setCourseStudentListFragmentTitle) {
    this.rootView = rootView;
    this.setCourseStudentListFragmentSave = setCourseStudentListFragmentSave;
    this.setCourseStudentListFragmentTitle = setCourseStudentListFragmentTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and stays detached until
   * the caller adds it.
   */
  public static SetCourseStudentListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SetCourseStudentListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_course_student_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetCourseStudentListFragmentBinding bind(View rootView) {
    // Holds the id being searched. A break leaves it at the failed lookup, for example the title
    // id when the save button was found but the title was not.
    int id;
    missingId: {
      id = R.id.set_course_student_list_fragment_save;
      WxButton setCourseStudentListFragmentSave = (WxButton) rootView.findViewById(id);
      if (setCourseStudentListFragmentSave == null) {
        break missingId;
      }

      id = R.id.set_course_student_list_fragment_title;
      WxTextView setCourseStudentListFragmentTitle = (WxTextView) rootView.findViewById(id);
      if (setCourseStudentListFragmentTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, because any other root type throws
      // ClassCastException here.
      return new SetCourseStudentListFragmentBinding((LinearLayout) rootView,
          setCourseStudentListFragmentSave, setCourseStudentListFragmentTitle);
    }
    // Turns the numeric id into its package:id/name string so that the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
