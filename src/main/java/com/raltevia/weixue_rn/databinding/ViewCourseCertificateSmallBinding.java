/*
 * Binds the view_course_certificate_small layout: a ConstraintLayout root holding the TextViews
 * course_name, study_time, time and user_name plus the ImageView qr_code. The root is additionally
 * exposed as the public viewLayout field. The inflate overloads create the tree and pass it to
 * bind. Bind resolves the five children in a fixed order, and then it casts the root for both
 * rootView and viewLayout. A missing child stops bind with a NullPointerException that names the
 * first id not found, so no partially filled binding is ever returned.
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

public final class ViewCourseCertificateSmallBinding implements ViewBinding {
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
   * The same object as getRoot's result, exposed publicly under this name; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  private ViewCourseCertificateSmallBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewCourseCertificateSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseCertificateSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value for bind, with attachment
    // handled by the addView call below.
    View root = inflater.inflate(R.layout.view_course_certificate_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseCertificateSmallBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      // Each id is stored before its lookup. So if qr_code is absent, the block breaks with id
      // equal to R.id.qr_code, and the later lookups never run.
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

      // This cast follows all lookups, so a non-ConstraintLayout root fails with
      // ClassCastException only once every child has been found.
      ConstraintLayout viewLayout = (ConstraintLayout) rootView;

      return new ViewCourseCertificateSmallBinding((ConstraintLayout) rootView, courseName, qrCode,
          studyTime, time, userName, viewLayout);
    }
    // getResourceName converts the stored id into its "package:id/name" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
