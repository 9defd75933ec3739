/*
 * Gives typed access to the user_image_list layout: a LinearLayout root holding an ImageView, a
 * WxUserHeadView and a WxTextView. Both inflate overloads delegate to bind. bind resolves the
 * three children by ID, stops at the first one that is absent, and otherwise passes them to the
 * private constructor; the object then only returns these references.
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

public final class UserImageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImageListDelete;

  @NonNull
  public final WxUserHeadView userImageListImage;

  @NonNull
  public final WxTextView userImageListName;

  private UserImageListBinding(@NonNull LinearLayout rootView,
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
  public static UserImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. Attaching is a separate
    // addView step, so bind always receives that root and never parent.
    View root = inflater.inflate(R.layout.user_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserImageListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.user_image_list_delete;
      ImageView userImageListDelete = rootView.findViewById(id);
      if (userImageListDelete == null) {
        break missingId;
      }

      id = R.id.user_image_list_image;
      // The declared type must match the class in the XML. A mismatch fails on this assignment
      // with ClassCastException, not with the missing-view message.
      WxUserHeadView userImageListImage = rootView.findViewById(id);
      if (userImageListImage == null) {
        break missingId;
      }

      id = R.id.user_image_list_name;
      WxTextView userImageListName = rootView.findViewById(id);
      if (userImageListName == null) {
        break missingId;
      }

      return new UserImageListBinding((LinearLayout) rootView, userImageListDelete,
          userImageListImage, userImageListName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
