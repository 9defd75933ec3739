/*
 * Exposes the LinearLayout root of recyclerview_nocontain_notitle with no child fields. Whether
 * reached through inflate or called on its own, bind only checks for null and casts, so a
 * successful call needs nothing inside the root.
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

public final class RecyclerviewNocontainNotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerviewNocontainNotitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNocontainNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNocontainNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment waits on attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_nocontain_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNocontainNotitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is some other view type.
    return new RecyclerviewNocontainNotitleBinding((LinearLayout) rootView);
  }
}
