/*
 * Holds typed references to the views of the ui_course_lable_view layout, whose ConstraintLayout
 * root contains two image views, two linear layouts, two text views and a plain view. The
 * constructor is private, so bind is the only route to an instance, and both inflate overloads end
 * in bind. bind looks up each child by id and either returns a binding holding all of them or
 * throws. The root also serves as constraintLayoutLabel, so that field and getRoot return the same
 * object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class UiCourseLableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field does not come from a lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutLabel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final View viewLabelDot;

  private UiCourseLableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutLabel, @NonNull ImageView iv,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llExpand, @NonNull LinearLayout llText,
      @NonNull TextView text, @NonNull TextView tvExpand, @NonNull View viewLabelDot) {
    this.rootView = rootView;
    this.constraintLayoutLabel = constraintLayoutLabel;
    this.iv = iv;
    this.ivExpand = ivExpand;
    this.llExpand = llExpand;
    this.llText = llText;
    this.text = text;
    this.tvExpand = tvExpand;
    this.viewLabelDot = viewLabelDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseLableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseLableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build the root's
    // layout params from parent, and the adding is left to the step below. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.ui_course_lable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseLableViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This casts the root itself, so a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view message.
      ConstraintLayout constraintLayoutLabel = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.view_label_dot;
      View viewLabelDot = rootView.findViewById(id);
      if (viewLabelDot == null) {
        break missingId;
      }

      return new UiCourseLableViewBinding((ConstraintLayout) rootView, constraintLayoutLabel, iv,
          ivExpand, llExpand, llText, text, tvExpand, viewLabelDot);
    }
    // For example, if iv and iv_expand are found but ll_expand is not, id still holds
    // R.id.ll_expand and the message ends with a name like package:id/ll_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
