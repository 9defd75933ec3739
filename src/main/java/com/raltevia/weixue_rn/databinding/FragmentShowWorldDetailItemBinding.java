/*
 * Binds the fragment_show_world_detail_item layout, exposing the root LinearLayout a second time
 * as itemLayout along with two WxTextView labels and an ImageView icon. bind casts the root before
 * any lookup, then resolves world_data, world_image_icon and world_name in that order. It throws
 * NullPointerException with the name of the first missing id. On success, rootView and itemLayout
 * refer to the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentShowWorldDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, not a separate child, and it is never looked up by id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView worldData;

  @NonNull
  public final ImageView worldImageIcon;

  @NonNull
  public final WxTextView worldName;

  private FragmentShowWorldDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView worldData,
      @NonNull ImageView worldImageIcon, @NonNull WxTextView worldName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.worldData = worldData;
    this.worldImageIcon = worldImageIcon;
    this.worldName = worldName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowWorldDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowWorldDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_show_world_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowWorldDetailItemBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // Because the cast above runs first, a root that is not a LinearLayout fails with
    // ClassCastException before any missing-id check is made.
    int id;
    missingId: {
      id = R.id.world_data;
      WxTextView worldData = rootView.findViewById(id);
      if (worldData == null) {
        break missingId;
      }

      id = R.id.world_image_icon;
      ImageView worldImageIcon = rootView.findViewById(id);
      if (worldImageIcon == null) {
        break missingId;
      }

      id = R.id.world_name;
      WxTextView worldName = rootView.findViewById(id);
      if (worldName == null) {
        break missingId;
      }

      // rootView is cast again here and yields the same reference already held in itemLayout.
      return new FragmentShowWorldDetailItemBinding((LinearLayout) rootView, itemLayout, worldData,
          worldImageIcon, worldName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
