/*
 * Binds the view_billboard layout, a ui.ShadowLayout root, to six typed child fields found by ID.
 * Both inflate overloads lead into bind. bind checks billboard_name, iv_tag, recycle_view,
 * see_all, shadow_root and top_image in that order and builds the object only when all six exist.
 * Unlike ViewBillboard2Binding, the root is reachable only through getRoot, not as a field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.ShadowLayout;

public final class ViewBillboardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView billboardName;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final LinearLayout shadowRoot;

  @NonNull
  public final RelativeLayout topImage;

  private ViewBillboardBinding(@NonNull ShadowLayout rootView, @NonNull TextView billboardName,
      @NonNull ImageView ivTag, @NonNull RecyclerView recycleView, @NonNull TextView seeAll,
      @NonNull LinearLayout shadowRoot, @NonNull RelativeLayout topImage) {
    this.rootView = rootView;
    this.billboardName = billboardName;
    this.ivTag = ivTag;
    this.recycleView = recycleView;
    this.seeAll = seeAll;
    this.shadowRoot = shadowRoot;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView does it instead, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillboardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.billboard_name;
      TextView billboardName = rootView.findViewById(id);
      if (billboardName == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // The RecyclerView is returned as found; no adapter or layout manager is set on it here.
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = rootView.findViewById(id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.shadow_root;
      LinearLayout shadowRoot = rootView.findViewById(id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.top_image;
      RelativeLayout topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The ShadowLayout cast is reached only after all six lookups, so a wrong root type surfaces
      // as ClassCastException only when every ID is present.
      return new ViewBillboardBinding((ShadowLayout) rootView, billboardName, ivTag, recycleView,
          seeAll, shadowRoot, topImage);
    }
    // For example, if see_all is missing, id is R.id.see_all and the message ends in
    // package:id/see_all. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
