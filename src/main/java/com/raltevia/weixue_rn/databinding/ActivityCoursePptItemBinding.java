/*
 * Binds the views of one FrameLayout-rooted layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an existing view to bind. Both paths end in bind, which looks up each required child by
 * id and builds an instance only when every child is found. The root is returned by getRoot and is
 * also stored as itemLayout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ActivityCoursePptItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object as itemLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView imageSort;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ConstraintLayout upLoadFail;

  @NonNull
  public final ImageView upLoadFailImage;

  /**
   * Two parameters are ImageView (delete and upLoadFailImage), so swapping them in the call from
   * bind would still compile but would bind the wrong views.
   */
  private ActivityCoursePptItemBinding(@NonNull FrameLayout rootView,
      @NonNull WxImageView courseImage, @NonNull ImageView delete, @NonNull TextView imageSort,
      @NonNull FrameLayout itemLayout, @NonNull ConstraintLayout upLoadFail,
      @NonNull ImageView upLoadFailImage) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.delete = delete;
    this.imageSort = imageSort;
    this.itemLayout = itemLayout;
    this.upLoadFail = upLoadFail;
    this.upLoadFailImage = upLoadFailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens below as a single addView call;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_ppt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePptItemBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the view that was
    // absent; if delete and image_sort are both missing, the break happens at delete and only that
    // id is reported.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_sort;
      TextView imageSort = rootView.findViewById(id);
      if (imageSort == null) {
        break missingId;
      }

      // The root itself is item_layout, so it needs no lookup; a root that is not a FrameLayout
      // throws ClassCastException here, before the remaining lookups run.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.up_load_fail;
      ConstraintLayout upLoadFail = rootView.findViewById(id);
      if (upLoadFail == null) {
        break missingId;
      }

      id = R.id.up_load_fail_image;
      ImageView upLoadFailImage = rootView.findViewById(id);
      if (upLoadFailImage == null) {
        break missingId;
      }

      return new ActivityCoursePptItemBinding((FrameLayout) rootView, courseImage, delete,
          imageSort, itemLayout, upLoadFail, upLoadFailImage);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.raltevia.weixue_rn:id/delete", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view leads here instead of to a partial binding, so each public field of a
    // returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
