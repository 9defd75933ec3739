/*
 * Wraps the wx_edit_text_layout layout, whose only view is a WxEditText root, so binding is a null
 * check and a cast. There are no child lookups, and getRoot returns the same WxEditText.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

/**
 * A view binding class for the XML layout file R.layout.wx_edit_text_layout.
 */
public final class WxEditTextLayoutBinding implements ViewBinding {

  /**
   * The only view this layout defines, typed as WxEditText.
   */
  @NonNull
  private final WxEditText rootView;


  private WxEditTextLayoutBinding(
      @NonNull WxEditText rootView
  ) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WxEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static WxEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxEditTextLayoutBinding bind(@NonNull View rootView) {
    // Needed because no lookup would otherwise fail on a null argument before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not a WxEditText.
    return new WxEditTextLayoutBinding((WxEditText) rootView);
  }
}
