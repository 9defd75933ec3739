/*
 * Wraps the item_staff_course_apply layout: a LinearLayout root with seven child views, four plain
 * TextViews, two WxTextViews and one WxImageView. inflate builds the tree and delegates to bind,
 * which finds each child by id in a fixed order. bind either builds the binding or throws an
 * exception naming the first missing id.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemStaffCourseApplyBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final WxImageView ivThumb;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvCreateAt;

  /**
   * Declared as WxTextView, so the layout's tv_status element must be that class or a subclass;
   * the generic findViewById result is cast on assignment, and any other view type throws a
   * ClassCastException.
   */
  @NonNull
  public final WxTextView tvStatus;

  @NonNull
  public final WxTextView tvTitle;

  private ItemStaffCourseApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView applyTv,
      @NonNull WxImageView ivThumb, @NonNull TextView tvApplyName, @NonNull TextView tvApplyTitle,
      @NonNull TextView tvCreateAt, @NonNull WxTextView tvStatus, @NonNull WxTextView tvTitle) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.ivThumb = ivThumb;
    this.tvApplyName = tvApplyName;
    this.tvApplyTitle = tvApplyTitle;
    this.tvCreateAt = tvCreateAt;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffCourseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffCourseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to create layout params; attachToRoot false makes the call return the
    // layout root itself.
    View root = inflater.inflate(R.layout.item_staff_course_apply, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffCourseApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named.
    int id;
    // On break, id holds the id of the failed lookup. For example, if iv_thumb is absent, id
    // equals R.id.iv_thumb and the message names it, even though apply_tv was already found.
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = rootView.findViewById(id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      WxImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = rootView.findViewById(id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = rootView.findViewById(id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      TextView tvCreateAt = rootView.findViewById(id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      WxTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WxTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws.
      return new ItemStaffCourseApplyBinding((LinearLayout) rootView, applyTv, ivThumb,
          tvApplyName, tvApplyTitle, tvCreateAt, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
