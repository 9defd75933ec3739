/*
 * Binds the wx_user_head_view layout, which holds a WxImageView and a WxTextView under a
 * RelativeLayout root. inflate creates the tree and hands it to bind. bind resolves both children
 * by id and returns the binding, or throws naming the first id it could not find. Its id names
 * match the circle variant's binding; only the image type differs, so a view found under the same
 * id must match this class's field type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class WxUserHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxImageView wxUserHeadViewImage;

  @NonNull
  public final WxTextView wxUserHeadViewTv;

  /**
   * Private, so instances are only created by bind once both views are found.
   */
  private WxUserHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WxImageView wxUserHeadViewImage, @NonNull WxTextView wxUserHeadViewTv) {
    this.rootView = rootView;
    this.wxUserHeadViewImage = wxUserHeadViewImage;
    this.wxUserHeadViewTv = wxUserHeadViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxUserHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxUserHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root. The optional
    // attach comes after.
    View root = inflater.inflate(R.layout.wx_user_head_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxUserHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image is looked up before the text, so it is the view named when both are missing.
      id = R.id.wx_user_head_view_image;
      WxImageView wxUserHeadViewImage = rootView.findViewById(id);
      if (wxUserHeadViewImage == null) {
        break missingId;
      }

      id = R.id.wx_user_head_view_tv;
      WxTextView wxUserHeadViewTv = rootView.findViewById(id);
      if (wxUserHeadViewTv == null) {
        break missingId;
      }

      // The root is cast, not found by id, so the layout's top view must be a RelativeLayout.
      return new WxUserHeadViewBinding((RelativeLayout) rootView, wxUserHeadViewImage,
          wxUserHeadViewTv);
    }
    // getResourceName converts the failed id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
