/*
 * Wraps the fragment_recent_arrange_course layout, a FrameLayout root with no child fields, so
 * bind performs no lookups and only checks and casts the root that inflate produces or the caller
 * supplies.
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

public final class FragmentRecentArrangeCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRecentArrangeCourseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentArrangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentArrangeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_arrange_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentArrangeCourseBinding bind(@NonNull View rootView) {
    // With no lookups, a null root is caught here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new FragmentRecentArrangeCourseBinding((FrameLayout) rootView);
  }
}
