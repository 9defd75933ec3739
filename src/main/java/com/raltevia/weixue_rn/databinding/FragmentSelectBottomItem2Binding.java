/*
 * Binds a layout whose root is a single WxTextView. bind needs no id lookups and stores that same
 * view as both rootView and itemText.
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

public final class FragmentSelectBottomItem2Binding implements ViewBinding {
  @NonNull
  private final WxTextView rootView;

  @NonNull
  public final WxTextView itemText;

  private FragmentSelectBottomItem2Binding(@NonNull WxTextView rootView,
      @NonNull WxTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public WxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBottomItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBottomItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The attach step below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_bottom_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBottomItem2Binding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the item text itself, so no lookup happens. The cast throws a
    // ClassCastException if the root is another type, before the constructor is reached.
    WxTextView itemText = (WxTextView) rootView;

    return new FragmentSelectBottomItem2Binding((WxTextView) rootView, itemText);
  }
}
