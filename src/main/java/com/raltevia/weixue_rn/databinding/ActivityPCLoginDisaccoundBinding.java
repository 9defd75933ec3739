/*
 * Wraps the activity_p_c_login_disaccound layout, which exposes no child views: only the
 * LinearLayout root is kept and returned by getRoot. inflate builds the layout, and bind wraps
 * whatever root it is given without any ID lookups.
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

public final class ActivityPCLoginDisaccoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPCLoginDisaccoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPCLoginDisaccoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPCLoginDisaccoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_p_c_login_disaccound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPCLoginDisaccoundBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is the only guard against a null root, and the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityPCLoginDisaccoundBinding((LinearLayout) rootView);
  }
}
