/*
 * Wraps the root of the fragment_arrange_offline_list layout, which must be a LinearLayout, and
 * binds no child views. Both inflate overloads inflate the layout and pass it to bind, which only
 * checks and casts the root.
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

public final class FragmentArrangeOfflineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentArrangeOfflineListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrangeOfflineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrangeOfflineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_arrange_offline_list, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false, so attachToParent true
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrangeOfflineListBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only null guard; a root of another type fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentArrangeOfflineListBinding((LinearLayout) rootView);
  }
}
