/*
 * Wraps the root of the fragment_out_online_list2 layout, whose root is a FrameLayout and which
 * exposes no child views. Both inflate methods end in bind, which checks the root for null and
 * casts it. getRoot then returns that same FrameLayout on every call.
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

public final class FragmentOutOnlineList2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOutOnlineList2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutOnlineList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutOnlineList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater only uses it to build layout params; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_out_online_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutOnlineList2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new FragmentOutOnlineList2Binding((FrameLayout) rootView);
  }
}
