/*
 * Inflates the item_live_image layout, or wraps a view already inflated from it, and keeps its
 * root FrameLayout plus five child views in final fields so callers reach them without further
 * lookups. Both inflate overloads funnel into bind, which resolves the children by id in a fixed
 * order and either builds the binding or throws naming the first id it could not find. Each
 * successful call returns a new binding over the view it was given, and no state is shared between
 * instances.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class ItemLiveImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioCornerImageView ivImage;

  @NonNull
  public final LinearLayout layoutClock;

  @NonNull
  public final TextView tvCurrentTag;

  @NonNull
  public final TextView tvIndexTag;

  @NonNull
  public final TextView tvUnlock;

  private ItemLiveImageBinding(@NonNull FrameLayout rootView, @NonNull RatioCornerImageView ivImage,
      @NonNull LinearLayout layoutClock, @NonNull TextView tvCurrentTag,
      @NonNull TextView tvIndexTag, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutClock = layoutClock;
    this.tvCurrentTag = tvCurrentTag;
    this.tvIndexTag = tvIndexTag;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies the layout params; the root is then added by
    // hand only when asked.
    View root = inflater.inflate(R.layout.item_live_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      RatioCornerImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_clock;
      LinearLayout layoutClock = rootView.findViewById(id);
      if (layoutClock == null) {
        break missingId;
      }

      id = R.id.tv_current_tag;
      TextView tvCurrentTag = rootView.findViewById(id);
      if (tvCurrentTag == null) {
        break missingId;
      }

      id = R.id.tv_index_tag;
      TextView tvIndexTag = rootView.findViewById(id);
      if (tvIndexTag == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type fails here
      // with ClassCastException even after every child was found.
      return new ItemLiveImageBinding((FrameLayout) rootView, ivImage, layoutClock, tvCurrentTag,
          tvIndexTag, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
