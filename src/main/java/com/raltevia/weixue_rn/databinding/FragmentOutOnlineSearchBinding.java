/*
 * Exposes the LinearLayout root of the fragment_out_online_search layout, with no child view
 * fields. The inflate methods inflate the layout, optionally add it to a parent, then hand it to
 * bind. bind is the only path that constructs the binding.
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

public final class FragmentOutOnlineSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOutOnlineSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the parent only supplies layout params;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_out_online_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOnlineSearchBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since @NonNull is only a hint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new FragmentOutOnlineSearchBinding((LinearLayout) rootView);
  }
}
