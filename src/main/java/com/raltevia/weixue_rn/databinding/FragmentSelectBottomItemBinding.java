/*
 * Inflates the fragment_select_bottom_item layout and holds typed references to its FrameLayout
 * root and three child views. Both inflate overloads end in bind, and callers that already have an
 * inflated view can call bind directly. bind looks each child up by id in a fixed order and stops
 * at the first one it cannot find, so every field of a binding it returns is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSelectBottomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because the root view itself serves as the item layout.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView itemRemove;

  @NonNull
  public final WxTextView itemText;

  @NonNull
  public final WxTextView noBorderBrand;

  private FragmentSelectBottomItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull ImageView itemRemove,
      @NonNull WxTextView itemText, @NonNull WxTextView noBorderBrand) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemRemove = itemRemove;
    this.itemText = itemText;
    this.noBorderBrand = noBorderBrand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens in the next step. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_select_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBottomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout itemLayout = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.item_remove;
      ImageView itemRemove = (ImageView) rootView.findViewById(id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.item_text;
      WxTextView itemText = (WxTextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.no_border_brand;
      WxTextView noBorderBrand = (WxTextView) rootView.findViewById(id);
      if (noBorderBrand == null) {
        break missingId;
      }

      return new FragmentSelectBottomItemBinding((FrameLayout) rootView, itemLayout, itemRemove,
          itemText, noBorderBrand);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
