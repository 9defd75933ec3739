/*
 * Binds item_picture_select: a RelativeLayout root with a required ImageView, ivSelect, and a
 * WxImageView, ivSquare. Both inflate overloads route through bind, which looks the two children
 * up by ID in that order. An instance is built only when both are found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ItemPictureSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final WxImageView ivSquare;

  private ItemPictureSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull WxImageView ivSquare) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSquare = ivSquare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_square;
      WxImageView ivSquare = (WxImageView) rootView.findViewById(id);
      if (ivSquare == null) {
        break missingId;
      }

      return new ItemPictureSelectBinding((RelativeLayout) rootView, ivSelect, ivSquare);
    }
    // If iv_select is missing, the break happens before iv_square is looked up, so the message
    // names iv_select even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
