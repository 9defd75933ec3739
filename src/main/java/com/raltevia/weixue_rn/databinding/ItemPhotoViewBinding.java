/*
 * Binds item_photo_view, whose root is a SquareRelativeLayout holding two required ImageViews.
 * bind casts the root first, then looks up iv and iv_close by ID, and builds an instance only if
 * both exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.weight.SquareRelativeLayout;

public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final SquareRelativeLayout cardUpload;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  private ItemPhotoViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull SquareRelativeLayout cardUpload, @NonNull ImageView iv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.cardUpload = cardUpload;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when both child IDs are present.
    SquareRelativeLayout cardUpload = (SquareRelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new ItemPhotoViewBinding((SquareRelativeLayout) rootView, cardUpload, iv, ivClose);
    }
    // If iv is missing, the break happens before iv_close is checked, so the message names iv even
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
