/*
 * Inflates or wraps the activity_join_free_learn layout and exposes only its FrameLayout root
 * through getRoot. No child views are looked up or stored, so bind just checks and casts the root.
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

public final class ActivityJoinFreeLearnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityJoinFreeLearnBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinFreeLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinFreeLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand afterwards; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_join_free_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinFreeLearnBinding bind(@NonNull View rootView) {
    // bind does no ID lookups, so this is its only check. Without it, a null root would pass the
    // cast and leave a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityJoinFreeLearnBinding((FrameLayout) rootView);
  }
}
