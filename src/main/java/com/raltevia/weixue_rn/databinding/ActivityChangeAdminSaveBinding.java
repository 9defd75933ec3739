/*
 * Binds the activity_change_admin_save layout, a ConstraintLayout root, to five required children,
 * one of which is itself a nested ConstraintLayout. The inflate overloads and bind share a single
 * path: inflate without attaching, attach by hand if asked, then look up each child in order and
 * build the holder, or throw naming the first absent id.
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
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ActivityChangeAdminSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by the cl_member id. It is a different view from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final WxButton ensureButton;

  @NonNull
  public final ImageView ivRightTo1;

  @NonNull
  public final TextView tvLabelMember;

  @NonNull
  public final TextView tvMember;

  private ActivityChangeAdminSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMember, @NonNull WxButton ensureButton,
      @NonNull ImageView ivRightTo1, @NonNull TextView tvLabelMember, @NonNull TextView tvMember) {
    this.rootView = rootView;
    this.clMember = clMember;
    this.ensureButton = ensureButton;
    this.ivRightTo1 = ivRightTo1;
    this.tvLabelMember = tvLabelMember;
    this.tvMember = tvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAdminSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAdminSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view twice. addView below does the one attach.
    View root = inflater.inflate(R.layout.activity_change_admin_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAdminSaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in field order. With cl_member present but ensure_button absent, the
    // exception names ensure_button, and later ids are never looked up.
    missingId: {
      ConstraintLayout clMember = rootView.findViewById(R.id.cl_member);
      if (clMember == null) {
        id = R.id.cl_member;
        break missingId;
      }
      WxButton ensureButton = rootView.findViewById(R.id.ensure_button);
      if (ensureButton == null) {
        id = R.id.ensure_button;
        break missingId;
      }
      ImageView ivRightTo1 = rootView.findViewById(R.id.iv_right_to1);
      if (ivRightTo1 == null) {
        id = R.id.iv_right_to1;
        break missingId;
      }
      TextView tvLabelMember = rootView.findViewById(R.id.tv_label_member);
      if (tvLabelMember == null) {
        id = R.id.tv_label_member;
        break missingId;
      }
      TextView tvMember = rootView.findViewById(R.id.tv_member);
      if (tvMember == null) {
        id = R.id.tv_member;
        break missingId;
      }
      // Reached only when all five lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityChangeAdminSaveBinding((ConstraintLayout) rootView, clMember, ensureButton,
          ivRightTo1, tvLabelMember, tvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
