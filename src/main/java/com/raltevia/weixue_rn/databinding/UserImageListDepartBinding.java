/*
 * Does the same work as UserImageListBinding, but for the user_image_list_depart layout: the same
 * three child IDs, the same field types and a LinearLayout root. It is a separate class, so one
 * binding type cannot be passed where the other is expected. bind, reached from both inflate
 * overloads, fails with a NullPointerException naming the first missing ID.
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
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class UserImageListDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImageListDelete;

  @NonNull
  public final WxUserHeadView userImageListImage;

  @NonNull
  public final WxTextView userImageListName;

  private UserImageListDepartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userImageListDelete,
      @NonNull WxUserHeadView userImageListImage,
      @NonNull WxTextView userImageListName) {
    this.rootView = rootView;
    this.userImageListDelete = userImageListDelete;
    this.userImageListImage = userImageListImage;
    this.userImageListName = userImageListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserImageListDepartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserImageListDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_image_list_depart, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here, after inflation
    // has already succeeded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImageListDepartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // IDs are checked in this order. If both the delete and name views are missing, the report
      // names user_image_list_delete.
      id = R.id.user_image_list_delete;
      ImageView userImageListDelete = rootView.findViewById(id);
      if (userImageListDelete == null) {
        break missingId;
      }

      id = R.id.user_image_list_image;
      WxUserHeadView userImageListImage = rootView.findViewById(id);
      if (userImageListImage == null) {
        break missingId;
      }

      id = R.id.user_image_list_name;
      WxTextView userImageListName = rootView.findViewById(id);
      if (userImageListName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only when all three IDs are present.
      return new UserImageListDepartBinding((LinearLayout) rootView, userImageListDelete,
          userImageListImage, userImageListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing user_image_list_name leaves id at R.id.user_image_list_name, so the
    // message ends in package:id/user_image_list_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
