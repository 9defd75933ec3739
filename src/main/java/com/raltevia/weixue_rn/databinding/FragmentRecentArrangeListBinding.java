/*
 * Wraps the fragment_recent_arrange_list layout, whose FrameLayout root is the only view held, so
 * binding means a null check and a cast of the root that inflate builds or the caller passes in.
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

public final class FragmentRecentArrangeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRecentArrangeListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentArrangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentArrangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_recent_arrange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentArrangeListBinding bind(@NonNull View rootView) {
    // The only guard against a null root, throwing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new FragmentRecentArrangeListBinding((FrameLayout) rootView);
  }
}
