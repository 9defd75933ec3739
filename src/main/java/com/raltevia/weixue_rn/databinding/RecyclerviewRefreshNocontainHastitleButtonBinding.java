/*
 * Keeps the LinearLayout root of recyclerview_refresh_nocontain_hastitle_button and its wx_button
 * WxButton. Inflating builds the tree and delegates to bind; calling bind directly on an existing
 * tree gives the same result, and it throws naming wx_button when the button is missing.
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

public final class RecyclerviewRefreshNocontainHastitleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton wxButton;

  private RecyclerviewRefreshNocontainHastitleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton wxButton) {
    this.rootView = rootView;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRefreshNocontainHastitleButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRefreshNocontainHastitleButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attachment is left to the flag; a null parent is
    // allowed only when the flag is false.
    View root = inflater.inflate(R.layout.recyclerview_refresh_nocontain_hastitle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRefreshNocontainHastitleButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.wx_button;
      WxButton wxButton = rootView.findViewById(id);
      if (wxButton == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the FrameLayout-rooted layout using the same wx_button id
      // cannot be bound through this class.
      return new RecyclerviewRefreshNocontainHastitleButtonBinding((LinearLayout) rootView,
          wxButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
