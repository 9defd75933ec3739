/*
 * Binds a FrameLayout item that holds a remove ImageView and a WxTextView. bind casts the root to
 * FrameLayout for both rootView and itemLayout, then looks up the two children by id. A missing
 * child ends binding with a NullPointerException naming its id.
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

public final class FragmentSelectBottomItem3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView itemRemove;

  @NonNull
  public final WxTextView itemText;

  private FragmentSelectBottomItem3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull ImageView itemRemove,
      @NonNull WxTextView itemText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemRemove = itemRemove;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBottomItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBottomItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_bottom_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBottomItem3Binding bind(@NonNull View rootView) {
    // This cast runs before the labeled block and outside its checks, so a root that is not a
    // FrameLayout fails with a ClassCastException even when both children exist.
    FrameLayout itemLayout = (FrameLayout) rootView;

    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // item_remove is looked up before item_text, so if both are missing the message names
      // item_remove.
      id = R.id.item_remove;
      ImageView itemRemove = rootView.findViewById(id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.item_text;
      WxTextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      return new FragmentSelectBottomItem3Binding((FrameLayout) rootView, itemLayout, itemRemove,
          itemText);
    }
    // getResourceName turns the id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
