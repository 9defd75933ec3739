/*
 * Wraps the pingying_hastitle layout, whose LinearLayout root is the only view it exposes, through
 * getRoot; no child views are looked up, so bind only checks for null and casts.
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

public final class PingyingHastitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PingyingHastitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PingyingHastitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PingyingHastitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout root itself reaches bind; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.pingying_hastitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PingyingHastitleBinding bind(@NonNull View rootView) {
    // With no ids to look up, this check is the only way bind fails on a null view, reporting the
    // parameter name instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new PingyingHastitleBinding((LinearLayout) rootView);
  }
}
