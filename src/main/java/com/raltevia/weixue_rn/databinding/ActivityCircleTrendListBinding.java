/*
 * Binds the activity_circle_trend_list layout, a FrameLayout root, to one required ImageView. Both
 * inflate overloads end in bind, which looks it up once and throws if it is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityCircleTrendListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComment;

  private ActivityCircleTrendListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivComment) {
    this.rootView = rootView;
    this.ivComment = ivComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTrendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTrendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. The attach, when requested, is done by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_trend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTrendListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only lookup, so a missing iv_comment is the only case that reaches the
      // NullPointerException below. A view with that id but not an ImageView fails the assignment
      // cast instead.
      ImageView ivComment = rootView.findViewById(R.id.iv_comment);
      if (ivComment == null) {
        id = R.id.iv_comment;
        break missingId;
      }
      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ActivityCircleTrendListBinding((FrameLayout) rootView, ivComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
