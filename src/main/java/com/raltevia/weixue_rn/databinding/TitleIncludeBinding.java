/*
 * Wraps the title_include layout, whose root is itself a TitleLayout. There are no child lookups,
 * so bind only checks for null and casts the root. commonTitle and the root returned by getRoot
 * are the same object.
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

public final class TitleIncludeBinding implements ViewBinding {
  @NonNull
  private final TitleLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final TitleLayout commonTitle;

  private TitleIncludeBinding(@NonNull TitleLayout rootView, @NonNull TitleLayout commonTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public TitleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the title root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, and the explicit addView attaches. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.title_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleIncludeBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if title_include's root is not a TitleLayout.
    TitleLayout commonTitle = (TitleLayout) rootView;

    return new TitleIncludeBinding((TitleLayout) rootView, commonTitle);
  }
}
