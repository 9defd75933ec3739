/*
 * Wraps the title_include_blacks layout, whose root view is a TitleLayout. inflate builds that
 * layout and hands it to bind. bind rejects a null root and otherwise casts it, storing the same
 * object as both the root and commonTitle.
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

public final class TitleIncludeBlacksBinding implements ViewBinding {
  @NonNull
  private final TitleLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final TitleLayout commonTitle;

  private TitleIncludeBlacksBinding(@NonNull TitleLayout rootView,
      @NonNull TitleLayout commonTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public TitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIncludeBlacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIncludeBlacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below. That call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_include_blacks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIncludeBlacksBinding bind(@NonNull View rootView) {
    // Rejects a null root with NullPointerException("rootView") before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of title_include_blacks is not a TitleLayout.
    TitleLayout commonTitle = (TitleLayout) rootView;

    return new TitleIncludeBlacksBinding((TitleLayout) rootView, commonTitle);
  }
}
