/*
 * Binds the wx_user_head_circle_view layout: a RatioCornerImageView and a WxTextView under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind finds each child by id
 * in order and returns a binding, or throws naming the first missing id. The ids are the same
 * names used by the WxUserHeadViewBinding layout, but the image here must be a
 * RatioCornerImageView rather than a WxImageView.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class WxUserHeadCircleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioCornerImageView wxUserHeadViewImage;

  @NonNull
  public final WxTextView wxUserHeadViewTv;

  /**
   * Private, so every instance comes from bind after both lookups succeed.
   */
  private WxUserHeadCircleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioCornerImageView wxUserHeadViewImage, @NonNull WxTextView wxUserHeadViewTv) {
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
  public static WxUserHeadCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxUserHeadCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. Attaching is done separately, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.wx_user_head_circle_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxUserHeadCircleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wx_user_head_view_image;
      // The assignment casts the generic lookup result. A view with this id of another type throws
      // ClassCastException rather than giving null.
      RatioCornerImageView wxUserHeadViewImage = rootView.findViewById(id);
      if (wxUserHeadViewImage == null) {
        break missingId;
      }

      id = R.id.wx_user_head_view_tv;
      WxTextView wxUserHeadViewTv = rootView.findViewById(id);
      if (wxUserHeadViewTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top view must be a RelativeLayout.
      return new WxUserHeadCircleViewBinding((RelativeLayout) rootView, wxUserHeadViewImage,
          wxUserHeadViewTv);
    }
    // Reached only by a break, so id holds the failed lookup, which is the image if both views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
