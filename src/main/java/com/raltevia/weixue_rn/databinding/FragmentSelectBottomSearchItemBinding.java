/*
 * Binds the fragment_select_bottom_search_item layout. A freshly inflated view or an existing one
 * goes through bind, which resolves the FrameLayout root and three children by id and stores them
 * in final fields. It has the same shape as the bottom-item binding, except that itemText is typed
 * as a plain TextView. Any missing id ends bind with an exception naming that id, so a returned
 * instance never holds a null view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSelectBottomSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView itemRemove;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final WxTextView noBorderBrand;

  private FragmentSelectBottomSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull ImageView itemRemove, @NonNull TextView itemText,
      @NonNull WxTextView noBorderBrand) {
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
  public static FragmentSelectBottomSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBottomSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching only happens below, through addView, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_select_bottom_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBottomSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root of the wrong type fails before
      // any child lookup.
      FrameLayout itemLayout = (FrameLayout) rootView;

      id = R.id.item_remove;
      ImageView itemRemove = (ImageView) rootView.findViewById(id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.item_text;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id would bind to whichever view is found first.
      TextView itemText = (TextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.no_border_brand;
      WxTextView noBorderBrand = (WxTextView) rootView.findViewById(id);
      if (noBorderBrand == null) {
        break missingId;
      }

      return new FragmentSelectBottomSearchItemBinding((FrameLayout) rootView, itemLayout,
          itemRemove, itemText, noBorderBrand);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
