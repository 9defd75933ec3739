/*
 * Binds the view_course_certificate layout, a ConstraintLayout root holding four TextViews and an
 * ImageView. The root is also exposed as the viewLayout field. The inflate overloads build the
 * tree and hand it to bind. Bind resolves course_name, qr_code, study_time, time and user_name in
 * that order, then reuses the root as viewLayout. Any missing child makes bind throw a
 * NullPointerException naming that child's id instead of returning a binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewCourseCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * viewLayout is the root object itself, not a separate child: bind assigns it from the same cast
   * used for rootView.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  private ViewCourseCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseName, @NonNull ImageView qrCode, @NonNull TextView studyTime,
      @NonNull TextView time, @NonNull TextView userName, @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.qrCode = qrCode;
    this.studyTime = studyTime;
    this.time = time;
    this.userName = userName;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ConstraintLayout root, which bind needs;
    // the parent only provides its layout params here.
    View root = inflater.inflate(R.layout.view_course_certificate, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it unconditionally.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseCertificateBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // The five lookups stop at the first null. If course_name and user_name are both absent,
      // only course_name appears in the exception.
      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      ConstraintLayout viewLayout = (ConstraintLayout) rootView;

      return new ViewCourseCertificateBinding((ConstraintLayout) rootView, courseName, qrCode,
          studyTime, time, userName, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
