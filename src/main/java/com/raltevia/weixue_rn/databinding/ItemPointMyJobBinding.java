/*
 * Holds references to the eight child views of a LinearLayout row, among them a
 * HomeOptionRecycleView and a plain divider View. inflate builds the layout and passes the root to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException whose message carries that ID's resource name. On success every
 * public field is non-null and points into the same tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job.HomeOptionRecycleView;

public final class ItemPointMyJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivOffice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final HomeOptionRecycleView viewTaskHomeOption;

  private ItemPointMyJobBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivIcon, @NonNull ImageView ivOffice, @NonNull TextView tvCount,
      @NonNull TextView tvTime, @NonNull TextView tvWord, @NonNull View viewDivide,
      @NonNull HomeOptionRecycleView viewTaskHomeOption) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivIcon = ivIcon;
    this.ivOffice = ivOffice;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvWord = tvWord;
    this.viewDivide = viewDivide;
    this.viewTaskHomeOption = viewTaskHomeOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointMyJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a detached row whose root has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointMyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. With a non-null parent the inflater still uses it to build
    // layout params, and addView below does the actual attach.
    View root = inflater.inflate(R.layout.item_point_my_job, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointMyJobBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom. If iv_gold and tv_time were both absent, only iv_gold would be
      // reported, because the break skips the remaining lookups.
      id = R.id.iv_gold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_office;
      ImageView ivOffice = rootView.findViewById(id);
      if (ivOffice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_task_home_option;
      // findViewById is generic, so this assignment casts to HomeOptionRecycleView. A view of
      // another type under this ID throws ClassCastException here rather than taking the
      // missing-ID path.
      HomeOptionRecycleView viewTaskHomeOption = rootView.findViewById(id);
      if (viewTaskHomeOption == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root itself must also be a LinearLayout
      // for this cast to hold.
      return new ItemPointMyJobBinding((LinearLayout) rootView, ivGold, ivIcon, ivOffice, tvCount,
          tvTime, tvWord, viewDivide, viewTaskHomeOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
