/*
 * Binds the views of the fragment_line_base_brand_head_item layout: a LinearLayout root holding
 * one WxTextView, brandText. Both inflate overloads end in bind, which finds the text view and
 * throws if it is absent. Callers then set the brand label through the stored reference.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentLineBaseBrandHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView brandText;

  private FragmentLineBaseBrandHeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView brandText) {
    this.rootView = rootView;
    this.brandText = brandText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineBaseBrandHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineBaseBrandHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the flag below decides whether the view is
    // added.
    View root = inflater.inflate(R.layout.fragment_line_base_brand_head_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineBaseBrandHeadItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // brand_text is the single required child, so it is the only ID that can be reported.
      id = R.id.brand_text;
      WxTextView brandText = rootView.findViewById(id);
      if (brandText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FragmentLineBaseBrandHeadItemBinding((LinearLayout) rootView, brandText);
    }
    // Reached only when brand_text is not found under the root, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
