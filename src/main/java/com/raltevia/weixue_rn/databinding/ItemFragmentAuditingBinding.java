/*
 * Binds the item_fragment_auditing layout's NormalCourseView, two text views and two plain views
 * to final fields. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * normal_course_view, tv_cancel, tv_confirm, view_divide and view_line in that order. It
 * constructs the binding only when all five exist, and otherwise throws a NullPointerException
 * that names the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class ItemFragmentAuditingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalCourseView normalCourseView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Held as a plain View, so bind does no cast for it and only checks it for null.
   */
  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewLine;

  private ItemFragmentAuditingBinding(@NonNull LinearLayout rootView,
      @NonNull NormalCourseView normalCourseView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View viewDivide, @NonNull View viewLine) {
    this.rootView = rootView;
    this.normalCourseView = normalCourseView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewDivide = viewDivide;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentAuditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentAuditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so that bind receives the item root; when attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_auditing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentAuditingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.normal_course_view;
      // A view under this id that is not a NormalCourseView throws ClassCastException here instead
      // of the missing-view exception.
      NormalCourseView normalCourseView = (NormalCourseView) rootView.findViewById(id);
      if (normalCourseView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_divide;
      // No cast here, so any view type with id view_divide is accepted; only its absence stops the
      // bind.
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached after all five checks pass, so every field is non-null; the root cast is the last
      // thing that can fail.
      return new ItemFragmentAuditingBinding((LinearLayout) rootView, normalCourseView, tvCancel,
          tvConfirm, viewDivide, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
