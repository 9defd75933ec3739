/*
 * Binds the layout R.layout.register_leading_fragment2, whose root is itself a WxImageView and
 * which needs no lookups by id. inflate passes the inflated root to bind, which casts it and uses
 * it for both the root and the image field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

/**
 * A per-layout-file ViewBinding class containing direct access to all member
 * {@link View} instances, eliminating the need to use
 * {@code findViewById}.
 */
public final class RegisterLeadingFragment2Binding implements ViewBinding {
  @NonNull
  private final WxImageView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final WxImageView registerLeadingFragment2Image;

  private RegisterLeadingFragment2Binding(@NonNull WxImageView rootView,
      @NonNull WxImageView registerLeadingFragment2Image) {
    this.rootView = rootView;
    this.registerLeadingFragment2Image = registerLeadingFragment2Image;
  }

  @Override
  @NonNull
  public WxImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLeadingFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLeadingFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_leading_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLeadingFragment2Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no findViewById call is made that would fail first. This
    // explicit check is therefore what stops a binding with null views from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    WxImageView registerLeadingFragment2Image = (WxImageView) rootView;

    return new RegisterLeadingFragment2Binding((WxImageView) rootView, registerLeadingFragment2Image
        );
  }
}
