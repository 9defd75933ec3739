/*
 * Holds the FrameLayout root of the fragment_out_online_search3 layout and no child views. Callers
 * either inflate through the two inflate methods, which both reach bind, or call bind on an
 * existing view. getRoot returns the stored root unchanged.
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

public final class FragmentOutOnlineSearch3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOutOnlineSearch3Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOnlineSearch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOnlineSearch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only shapes layout params;
    // the next step attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_out_online_search3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOnlineSearch3Binding bind(@NonNull View rootView) {
    // Runtime guard, since @NonNull does not prevent a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root is not a FrameLayout.
    return new FragmentOutOnlineSearch3Binding((FrameLayout) rootView);
  }
}
