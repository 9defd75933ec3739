/*
 * Binds a layout whose root is a ConstraintLayout, giving typed references to seventeen views:
 * nine text views, three image views, two LinearLayouts, a FrameLayout, a view of a custom type,
 * and the root itself a second time. inflate builds the tree from the layout resource and passes
 * the root to bind, which looks up sixteen ids in a fixed order and throws on the first missing
 * one. viewLayout is not looked up; bind assigns the root to it, so viewLayout and getRoot return
 * the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.certificate.StampleVIew;

public final class CourseDetailCertViewBinding implements ViewBinding {
  /**
   * Same object as viewLayout; changes made through either field, such as visibility or padding,
   * apply to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl1;

  @NonNull
  public final LinearLayout bottomLl2;

  @NonNull
  public final ImageView certIv;

  @NonNull
  public final TextView certNoTv1;

  @NonNull
  public final TextView certNoTv2;

  @NonNull
  public final TextView certTimeTv;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final TextView orgNameTv;

  @NonNull
  public final ImageView qrCodeI2;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final StampleVIew stampleView;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView userName;

  /**
   * Set from the root rather than by findViewById, so it is never a child; code that uses it as an
   * inner container is working on the root.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  @NonNull
  public final FrameLayout yinzhangLl;

  /**
   * Takes the root twice, once as rootView and once as viewLayout; bind passes the same reference
   * for both.
   */
  private CourseDetailCertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl1, @NonNull LinearLayout bottomLl2, @NonNull ImageView certIv,
      @NonNull TextView certNoTv1, @NonNull TextView certNoTv2, @NonNull TextView certTimeTv,
      @NonNull TextView courseTv, @NonNull TextView orgNameTv, @NonNull ImageView qrCodeI2,
      @NonNull ImageView qrCodeIv, @NonNull StampleVIew stampleView, @NonNull TextView studyTime,
      @NonNull TextView text1, @NonNull TextView text3, @NonNull TextView userName,
      @NonNull ConstraintLayout viewLayout, @NonNull FrameLayout yinzhangLl) {
    this.rootView = rootView;
    this.bottomLl1 = bottomLl1;
    this.bottomLl2 = bottomLl2;
    this.certIv = certIv;
    this.certNoTv1 = certNoTv1;
    this.certNoTv2 = certNoTv2;
    this.certTimeTv = certTimeTv;
    this.courseTv = courseTv;
    this.orgNameTv = orgNameTv;
    this.qrCodeI2 = qrCodeI2;
    this.qrCodeIv = qrCodeIv;
    this.stampleView = stampleView;
    this.studyTime = studyTime;
    this.text1 = text1;
    this.text3 = text3;
    this.userName = userName;
    this.viewLayout = viewLayout;
    this.yinzhangLl = yinzhangLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new root, not the parent, and that root reaches bind.
    View root = inflater.inflate(R.layout.course_detail_cert_view, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCertViewBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups follow in field order; the first null jumps to the throw with id still
    // holding that view's resource.
    missingId: {
      id = R.id.bottom_ll1;
      LinearLayout bottomLl1 = rootView.findViewById(id);
      if (bottomLl1 == null) {
        break missingId;
      }

      id = R.id.bottom_ll2;
      LinearLayout bottomLl2 = rootView.findViewById(id);
      if (bottomLl2 == null) {
        break missingId;
      }

      id = R.id.cert_iv;
      ImageView certIv = rootView.findViewById(id);
      if (certIv == null) {
        break missingId;
      }

      id = R.id.cert_no_tv1;
      TextView certNoTv1 = rootView.findViewById(id);
      if (certNoTv1 == null) {
        break missingId;
      }

      id = R.id.cert_no_tv2;
      TextView certNoTv2 = rootView.findViewById(id);
      if (certNoTv2 == null) {
        break missingId;
      }

      id = R.id.cert_time_tv;
      TextView certTimeTv = rootView.findViewById(id);
      if (certTimeTv == null) {
        break missingId;
      }

      id = R.id.course_tv;
      TextView courseTv = rootView.findViewById(id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.org_name_tv;
      TextView orgNameTv = rootView.findViewById(id);
      if (orgNameTv == null) {
        break missingId;
      }

      // qr_code_i2 and qr_code_iv are separate ids and both are required for bind to succeed.
      id = R.id.qr_code_i2;
      ImageView qrCodeI2 = rootView.findViewById(id);
      if (qrCodeI2 == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.stample_view;
      StampleVIew stampleView = rootView.findViewById(id);
      if (stampleView == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself fills this field, so this step cannot
      // fail a lookup, though the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout viewLayout = (ConstraintLayout) rootView;

      // Example: with yinzhang_ll absent, fifteen lookups succeed, viewLayout is taken from the
      // root, and this last lookup breaks out with id set to yinzhang_ll, which the message
      // reports.
      id = R.id.yinzhang_ll;
      FrameLayout yinzhangLl = rootView.findViewById(id);
      if (yinzhangLl == null) {
        break missingId;
      }

      // The root was already cast to ConstraintLayout for viewLayout above, so this second cast
      // cannot fail once execution reaches it.
      return new CourseDetailCertViewBinding((ConstraintLayout) rootView, bottomLl1, bottomLl2,
          certIv, certNoTv1, certNoTv2, certTimeTv, courseTv, orgNameTv, qrCodeI2, qrCodeIv,
          stampleView, studyTime, text1, text3, userName, viewLayout, yinzhangLl);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
