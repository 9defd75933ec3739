/*
 * Binds the head_layout_cl_ranklist layout, a LinearLayout root holding an ImageView iv_bg and a
 * plain View view_divide. Inflating goes through bind. bind checks both ids in order and throws a
 * NullPointerException naming the first that is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class HeadLayoutClRanklistBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Kept as a bare View, so any view class under view_divide is accepted without a cast.
   */
  @NonNull
  public final View viewDivide;

  private HeadLayoutClRanklistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutClRanklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutClRanklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it with
    // addView right after inflation.
    View root = inflater.inflate(R.layout.head_layout_cl_ranklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutClRanklistBinding bind(@NonNull View rootView) {
    int id;
    // iv_bg is checked first; if it is absent, view_divide is never looked up and the message
    // names iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.view_divide;
      // No cast here because the field type is View, unlike the ImageView lookup above.
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      return new HeadLayoutClRanklistBinding((LinearLayout) rootView, ivBg, viewDivide);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
