/*
 * Binds the view_amap_marker layout, a LinearLayout root with an ImageView and a
 * WxGlideUserHeadView, to typed fields. Both inflate overloads end in bind. bind looks up iv_bg
 * and then iv_user, and throws a NullPointerException naming the first ID it cannot find.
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
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;

public final class ViewAmapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final WxGlideUserHeadView ivUser;

  private ViewAmapMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull WxGlideUserHeadView ivUser) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivUser = ivUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params, and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amap_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmapMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // Reached only when iv_bg was found. If both views are missing, only iv_bg is reported.
      WxGlideUserHeadView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      return new ViewAmapMarkerBinding((LinearLayout) rootView, ivBg, ivUser);
    }
    // For example, a layout without iv_user leaves id at R.id.iv_user, so the message ends in
    // package:id/iv_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
