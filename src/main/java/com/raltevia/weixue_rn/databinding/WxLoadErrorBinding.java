/*
 * Binds the wx_load_error layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id and returns a binding with direct references,
 * or throws naming the first id it could not find. The root is held as a LinearLayout and is also
 * exposed as llLoadRoot, so those two fields refer to the same view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class WxLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llLoadRoot;

  @NonNull
  public final WxButton tvLoadMore;

  /**
   * Private, so instances come only from bind, after every view it receives has been found.
   */
  private WxLoadErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoad,
      @NonNull LinearLayout llLoadRoot, @NonNull WxButton tvLoadMore) {
    this.rootView = rootView;
    this.llLoad = llLoad;
    this.llLoadRoot = llLoadRoot;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout params are not resolved against any
    // container and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.wx_load_error, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoadErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_load;
      LinearLayout llLoad = rootView.findViewById(id);
      if (llLoad == null) {
        break missingId;
      }

      // The root itself is used here, with no id lookup. The layout's top view must therefore be a
      // LinearLayout, or this cast throws ClassCastException.
      LinearLayout llLoadRoot = (LinearLayout) rootView;

      id = R.id.tv_load_more;
      WxButton tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new WxLoadErrorBinding((LinearLayout) rootView, llLoad, llLoadRoot, tvLoadMore);
    }
    // This is reached only by a break, so id still holds the lookup that failed. getResourceName
    // turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
