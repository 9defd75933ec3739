/*
 * Binds the head_textview layout, whose root is a FrameLayout that the binding also exposes as
 * layoutHead. bind performs no child lookup, so it succeeds for any FrameLayout passed in.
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

public final class HeadTextviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutHead;

  private HeadTextviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutHead) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTextviewBinding bind(@NonNull View rootView) {
    // Explicit check, so a null view fails with a named exception before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layoutHead is the root itself, not a searched child, so layoutHead and getRoot return the
    // same object and a change made through one shows through the other.
    FrameLayout layoutHead = (FrameLayout) rootView;

    return new HeadTextviewBinding((FrameLayout) rootView, layoutHead);
  }
}
