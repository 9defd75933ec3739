/*
 * Wraps the fragment_practice_module_item layout, whose root is itself a WxTextView, so binding
 * needs no child lookup. inflate creates the view and hands it to bind, which only checks for null
 * and casts.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentPracticeModuleItemBinding implements ViewBinding {
  @NonNull
  private final WxTextView rootView;

  /**
   * Holds the same object as rootView, not a child of it.
   */
  @NonNull
  public final WxTextView item;

  private FragmentPracticeModuleItemBinding(@NonNull WxTextView rootView, @NonNull WxTextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public WxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeModuleItemBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only guard: a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a WxTextView.
    WxTextView item = (WxTextView) rootView;

    return new FragmentPracticeModuleItemBinding((WxTextView) rootView, item);
  }
}
