/*
 * Binds the wx_loading_dialog layout, whose only exposed view is its RelativeLayout root. inflate
 * builds the tree and bind wraps it without any id lookup, so rootView and rlCommonProgress always
 * refer to the same view.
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

public final class WxLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCommonProgress;

  private WxLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommonProgress) {
    this.rootView = rootView;
    this.rlCommonProgress = rlCommonProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_loading_dialog, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxLoadingDialogBinding bind(@NonNull View rootView) {
    // With no child to look up, the only check left is for a null argument, and the message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than found by id, so a top view that is not a RelativeLayout fails
    // here with ClassCastException.
    RelativeLayout rlCommonProgress = (RelativeLayout) rootView;

    return new WxLoadingDialogBinding((RelativeLayout) rootView, rlCommonProgress);
  }
}
