/*
 * Inflates or wraps a small brand item layout: a LinearLayout root with an icon ImageView and a
 * name WxTextView. inflate inflates without attaching, adds the root to the parent when asked, and
 * calls bind. bind returns a binding only when both children are found.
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

public final class FragmentHomePageBrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final WxTextView tagName;

  private FragmentHomePageBrandItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tagIcon, @NonNull WxTextView tagName) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBrandItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing tag_icon breaks before tag_name is looked up, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.tag_icon;
      ImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_name;
      WxTextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentHomePageBrandItemBinding((LinearLayout) rootView, tagIcon, tagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
