/*
 * Wraps the head_point_red_flower layout, whose LinearLayout root has no child views this binding
 * keeps, so bind only checks and casts the root instead of searching the tree.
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

public final class HeadPointRedFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadPointRedFlowerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadPointRedFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPointRedFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_point_red_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPointRedFlowerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView even when a caller ignores
    // the NonNull annotation; a root of any other class fails the cast below with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeadPointRedFlowerBinding((LinearLayout) rootView);
  }
}
