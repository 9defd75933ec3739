/*
 * Wraps the dialog_course_manager layout: a LinearLayout root, also exposed as dialogView, holding
 * three LinearLayout sections and one WxTextView. bind looks the four children up by ID in order
 * and returns the holder only if none is missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class DialogCourseManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beforeClassLayout;

  @NonNull
  public final WxTextView courseAttendanceResult;

  /**
   * Same object as the root; bind casts rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final LinearLayout inClassLayout;

  @NonNull
  public final LinearLayout overClassLayout;

  private DialogCourseManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beforeClassLayout, @NonNull WxTextView courseAttendanceResult,
      @NonNull LinearLayout dialogView, @NonNull LinearLayout inClassLayout,
      @NonNull LinearLayout overClassLayout) {
    this.rootView = rootView;
    this.beforeClassLayout = beforeClassLayout;
    this.courseAttendanceResult = courseAttendanceResult;
    this.dialogView = dialogView;
    this.inClassLayout = inClassLayout;
    this.overClassLayout = overClassLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is left detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then attach by hand below, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.dialog_course_manager, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.before_class_layout;
      LinearLayout beforeClassLayout = rootView.findViewById(id);
      if (beforeClassLayout == null) {
        break missingId;
      }

      id = R.id.course_attendance_result;
      WxTextView courseAttendanceResult = rootView.findViewById(id);
      if (courseAttendanceResult == null) {
        break missingId;
      }

      // Cast after two lookups: a missing before_class_layout or course_attendance_result is
      // reported first, and only then would a non-LinearLayout root fail with ClassCastException.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.in_class_layout;
      LinearLayout inClassLayout = rootView.findViewById(id);
      if (inClassLayout == null) {
        break missingId;
      }

      id = R.id.over_class_layout;
      LinearLayout overClassLayout = rootView.findViewById(id);
      if (overClassLayout == null) {
        break missingId;
      }

      // rootView and dialogView both receive the same cast root.
      return new DialogCourseManagerBinding((LinearLayout) rootView, beforeClassLayout,
          courseAttendanceResult, dialogView, inClassLayout, overClassLayout);
    }
    // Example: if in_class_layout is absent, id equals R.id.in_class_layout at the break, and
    // over_class_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
