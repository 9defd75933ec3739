/*
 * Wraps the title_include_no_bg layout, whose root is a TitleLayout. inflate builds the tree and
 * passes it to bind. bind throws on a null root, then stores the cast root as both rootView and
 * commonTitle, so the two fields always hold the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;

public final class TitleIncludeNoBgBinding implements ViewBinding {
  @NonNull
  private final TitleLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final TitleLayout commonTitle;

  private TitleIncludeNoBgBinding(@NonNull TitleLayout rootView, @NonNull TitleLayout commonTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public TitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIncludeNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIncludeNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params, and addView below attaches
    // when asked. Asking with a null parent throws there.
    View root = inflater.inflate(R.layout.title_include_no_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIncludeNoBgBinding bind(@NonNull View rootView) {
    // Null check with the message rootView, done before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if title_include_no_bg's root is not a TitleLayout.
    TitleLayout commonTitle = (TitleLayout) rootView;

    return new TitleIncludeNoBgBinding((TitleLayout) rootView, commonTitle);
  }
}
