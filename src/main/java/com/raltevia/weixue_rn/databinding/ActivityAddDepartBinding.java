/*
 * Wraps activity_add_depart, a layout with no ID-bound children, so the binding holds only its
 * LinearLayout root.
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

public final class ActivityAddDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAddDepartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here, not in the inflater, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDepartBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is that rootView is not null; the cast below
    // then needs a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddDepartBinding((LinearLayout) rootView);
  }
}
