/*
 * Binds the wx_no_scroll_viewpager_layout_round layout: a MagicIndicator and a
 * ContentNoScrollViewPager under a LinearLayout root. inflate produces the tree and hands it to
 * bind. bind resolves each child by id in order and returns a binding with direct references, or
 * throws naming the first id it could not find. The id names are the same as in the plain
 * no-scroll layout's binding. Because every lookup is scoped to this rootView, the two layouts do
 * not interfere.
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
import com.raltevia.weixue_rn.wxui.viewpager.ContentNoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class WxNoScrollViewpagerLayoutRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ContentNoScrollViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which checks each view first.
   */
  private WxNoScrollViewpagerLayoutRoundBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ContentNoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxNoScrollViewpagerLayoutRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and its XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxNoScrollViewpagerLayoutRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_no_scroll_viewpager_layout_round, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxNoScrollViewpagerLayoutRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The indicator is resolved first, so it is the view named when both are missing.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment casts the generic lookup result. A view under view_pager that is not a
      // ContentNoScrollViewPager throws ClassCastException here.
      ContentNoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new WxNoScrollViewpagerLayoutRoundBinding((LinearLayout) rootView, magicIndicator,
          viewPager);
    }
    // id still holds the failed lookup's value, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
