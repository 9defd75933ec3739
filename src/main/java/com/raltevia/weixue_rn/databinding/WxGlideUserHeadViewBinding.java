/*
 * Holds typed references to the ImageView and WxTextView in the wx_glide_user_head_view layout,
 * plus its RelativeLayout root. Both inflate methods end in bind. bind looks up the image first
 * and then the text view. It constructs the binding only when both are present, and otherwise
 * throws a NullPointerException that names the first missing id.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding class for the XML layout file R.layout.wx_glide_user_head_view.
 */
public final class WxGlideUserHeadViewBinding implements ViewBinding {

  /**
   * Top-level view returned by getRoot. The root here is a RelativeLayout, not a LinearLayout, so
   * bind must receive this layout's own root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** Corrisponding property of Id: {@link R.id#wx_user_head_view_image}. */
  @NonNull
  public final ImageView wxUserHeadViewImage;

  /** Corrisponding property of Id: {@link R.id#wx_user_head_view_tv}. */
  @NonNull
  public final WxTextView wxUserHeadViewTv;


  private WxGlideUserHeadViewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView wxUserHeadViewImage,
      @NonNull WxTextView wxUserHeadViewTv
  ) {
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
  public static WxGlideUserHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxGlideUserHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to supply layout params; attachment happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wx_glide_user_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxGlideUserHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a missing image stops before the text view is searched
    // for and is the id that gets reported.
    missingId: {
      id = R.id.wx_user_head_view_image;
      ImageView wxUserHeadViewImage = rootView.findViewById(id);
      if (wxUserHeadViewImage == null) {
        break missingId;
      }

      id = R.id.wx_user_head_view_tv;
      WxTextView wxUserHeadViewTv = rootView.findViewById(id);
      if (wxUserHeadViewTv == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new WxGlideUserHeadViewBinding((RelativeLayout) rootView, wxUserHeadViewImage,
          wxUserHeadViewTv);
    }
    // Converts the missing id to its resource name, such as one ending in id/wx_user_head_view_tv,
    // and aborts instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
