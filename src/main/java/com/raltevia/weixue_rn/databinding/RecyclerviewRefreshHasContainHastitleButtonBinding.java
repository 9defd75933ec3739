/*
 * Binds the recyclerview_refresh_has_contain_hastitle_button layout, keeping its FrameLayout root
 * and the WxButton with id wx_button. The two inflate overloads and direct callers meet in bind,
 * which either finds that button and returns a complete binding or throws naming wx_button.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class RecyclerviewRefreshHasContainHastitleButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton wxButton;

  private RecyclerviewRefreshHasContainHastitleButtonBinding(@NonNull FrameLayout rootView,
      @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRefreshHasContainHastitleButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRefreshHasContainHastitleButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attachment below happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_refresh_has_contain_hastitle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRefreshHasContainHastitleButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.wx_button;
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      // This class expects a FrameLayout root; a tree whose root is a LinearLayout, as with
      // recyclerview_refresh_nocontain_hastitle_button, fails here even though wx_button is found.
      return new RecyclerviewRefreshHasContainHastitleButtonBinding((FrameLayout) rootView,
          wxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
