/*
 * Binds item_picture_select_upload: a RelativeLayout root holding one WxImageView and two
 * TextViews, all required. inflate builds the tree from the resource and passes its root to bind.
 * bind checks iv_square, tv_select and tv_upload_progress in that order and builds an instance
 * only when all three are found. Otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ItemPictureSelectUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxImageView ivSquare;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvUploadProgress;

  private ItemPictureSelectUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull WxImageView ivSquare, @NonNull TextView tvSelect,
      @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.ivSquare = ivSquare;
    this.tvSelect = tvSelect;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: nothing is attached and no parent-derived layout params are set, so
   * the caller adds getRoot() to a container.
   */
  @NonNull
  public static ItemPictureSelectUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_select_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_square;
      WxImageView ivSquare = (WxImageView) rootView.findViewById(id);
      if (ivSquare == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = (TextView) rootView.findViewById(id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      return new ItemPictureSelectUploadBinding((RelativeLayout) rootView, ivSquare, tvSelect,
          tvUploadProgress);
    }
    // Example: with iv_square present but tv_select and tv_upload_progress both absent, the break
    // at tv_select leaves id set to R.id.tv_select, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
