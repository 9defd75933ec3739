/*
 * Binds the views of the activity_user_for_teacher layout, rooted in a LinearLayout, to typed
 * final fields. inflate inflates the layout and hands the root to bind, which fails fast on the
 * first of its five required ids that is missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityUserForTeacherBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * No adapter or layout manager is set here, so the owner must attach both before rows show.
   */
  @NonNull
  public final RecyclerView userRv;

  private ActivityUserForTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull RecyclerView userRv) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.userRv = userRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserForTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserForTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back instead of parent and goes to bind.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_for_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserForTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order fixes which id is reported: with frame_layout present and ll_container missing,
      // the break leaves id at R.id.ll_container.
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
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

      id = R.id.user_rv;
      RecyclerView userRv = (RecyclerView) rootView.findViewById(id);
      if (userRv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views of the cast types.
      return new ActivityUserForTeacherBinding((LinearLayout) rootView, frameLayout, llContainer,
          tvCancel, tvConfirm, userRv);
    }
    // Only reached after a break. The thrown exception names the missing view by its resource name
    // instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
