/*
 * Binds R.layout.fragment_in_online_list, whose binding exposes only its root LinearLayout and no
 * child views, so bind does no id lookups.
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

/**
 * Holds a single reference, so getRoot is the only way to reach any view in this layout; children
 * must be found by the caller.
 */
public final class FragmentInOnlineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentInOnlineListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot stays false so the layout's own root, not parent,
    // comes back for bind to cast.
    View root = inflater.inflate(R.layout.fragment_in_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInOnlineListBinding bind(@NonNull View rootView) {
    // Explicit null check: with no findViewById call, nothing else would dereference rootView
    // before the cast, and a null would otherwise yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentInOnlineListBinding((LinearLayout) rootView);
  }
}
