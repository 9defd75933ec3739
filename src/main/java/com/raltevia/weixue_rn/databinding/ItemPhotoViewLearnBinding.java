/*
 * Binds item_photo_view_learn, a SquareRelativeLayout root with two required ImageViews. inflate
 * builds the tree and passes its root to bind. bind casts the root first, then looks up iv and
 * iv_close by ID, and creates the instance only when both are found. A missing ID ends in a
 * NullPointerException carrying its resource name.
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

public final class ItemPhotoViewLearnBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Holds the root itself, so cardUpload and getRoot() return one and the same object.
   */
  @NonNull
  public final SquareRelativeLayout cardUpload;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  private ItemPhotoViewLearnBinding(@NonNull SquareRelativeLayout rootView,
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
  public static ItemPhotoViewLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_view_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewLearnBinding bind(@NonNull View rootView) {
    // Casting before the labeled block means a wrong root type throws ClassCastException before
    // any child lookup runs.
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

      return new ItemPhotoViewLearnBinding((SquareRelativeLayout) rootView, cardUpload, iv, ivClose);
    }
    // Example: with iv found but iv_close absent, the break leaves id equal to R.id.iv_close, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
