/*
 * Binds the view_billboard2 layout, whose root is the project's ui.ShadowLayout, to typed fields.
 * bind, reached from both inflate overloads, finds six children by ID and also exposes the root
 * itself as contentLayout. Apart from inflating a different layout, it differs from
 * ViewBillboardBinding only by that extra field. Both classes read the same six child IDs but
 * remain separate types.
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

public final class ViewBillboard2Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView billboardName;

  /**
   * Same object as rootView. bind casts the root instead of finding a child, so no content_layout
   * ID is needed.
   */
  @NonNull
  public final ShadowLayout contentLayout;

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

  private ViewBillboard2Binding(@NonNull ShadowLayout rootView, @NonNull TextView billboardName,
      @NonNull ShadowLayout contentLayout, @NonNull ImageView ivTag,
      @NonNull RecyclerView recycleView, @NonNull TextView seeAll,
      @NonNull LinearLayout shadowRoot, @NonNull RelativeLayout topImage) {
    this.rootView = rootView;
    this.billboardName = billboardName;
    this.contentLayout = contentLayout;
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
  public static ViewBillboard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps bind working on the layout's own root. The separate addView means
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_billboard2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillboard2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.billboard_name;
      TextView billboardName = rootView.findViewById(id);
      if (billboardName == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not ui.ShadowLayout passes the
      // billboard_name check and then throws ClassCastException here, before iv_tag is searched. A
      // missing billboard_name is still reported first.
      ShadowLayout contentLayout = (ShadowLayout) rootView;

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.recycle_view;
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

      // The root is cast again here for rootView, so it reaches the constructor twice, once as
      // rootView and once as contentLayout.
      return new ViewBillboard2Binding((ShadowLayout) rootView, billboardName, contentLayout, ivTag,
          recycleView, seeAll, shadowRoot, topImage);
    }
    // For example, if shadow_root is absent, id is R.id.shadow_root and the message ends in
    // package:id/shadow_root, even when top_image is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
