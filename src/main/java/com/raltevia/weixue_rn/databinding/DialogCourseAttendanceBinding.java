/*
 * Wraps the dialog_course_attendance layout, exposing its LinearLayout root both through getRoot
 * and as dialogView, plus a companyLayout container and six WxTextViews. bind resolves the
 * children by ID in a fixed order and builds the holder only if all are found; the first absent
 * one is named in the thrown error.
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

public final class DialogCourseAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final WxTextView companyName;

  @NonNull
  public final WxTextView courseAttendanceResult;

  @NonNull
  public final WxTextView courseAttendanceTime;

  /**
   * Refers to the root itself, not a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final WxTextView hintMessage;

  @NonNull
  public final WxTextView timeHint;

  @NonNull
  public final WxTextView userName;

  private DialogCourseAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyLayout, @NonNull WxTextView companyName,
      @NonNull WxTextView courseAttendanceResult, @NonNull WxTextView courseAttendanceTime,
      @NonNull LinearLayout dialogView, @NonNull WxTextView hintMessage,
      @NonNull WxTextView timeHint, @NonNull WxTextView userName) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.companyName = companyName;
    this.courseAttendanceResult = courseAttendanceResult;
    this.courseAttendanceTime = courseAttendanceTime;
    this.dialogView = dialogView;
    this.hintMessage = hintMessage;
    this.timeHint = timeHint;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's layout_ attributes in the XML do not take
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and it needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_course_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseAttendanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      id = R.id.company_layout;
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      WxTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.course_attendance_result;
      WxTextView courseAttendanceResult = rootView.findViewById(id);
      if (courseAttendanceResult == null) {
        break missingId;
      }

      id = R.id.course_attendance_time;
      WxTextView courseAttendanceTime = rootView.findViewById(id);
      if (courseAttendanceTime == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a missing company_layout, company_name,
      // course_attendance_result or course_attendance_time is reported as NullPointerException
      // before a wrong root type would raise ClassCastException; id is left unchanged by this
      // step.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.hint_message;
      WxTextView hintMessage = rootView.findViewById(id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.time_hint;
      WxTextView timeHint = rootView.findViewById(id);
      if (timeHint == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object, so rootView and dialogView end
      // up identical.
      return new DialogCourseAttendanceBinding((LinearLayout) rootView, companyLayout, companyName,
          courseAttendanceResult, courseAttendanceTime, dialogView, hintMessage, timeHint,
          userName);
    }
    // Example: if course_attendance_time and user_name are both missing, the break fires at
    // course_attendance_time and user_name is never checked, so only the first is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
