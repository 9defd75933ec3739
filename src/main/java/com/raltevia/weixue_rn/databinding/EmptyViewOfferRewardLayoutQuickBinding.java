/*
 * Binds the quick empty-state layout that also carries a release button, built from
 * R.layout.empty_view_offer_reward_layout_quick. inflate creates the tree and bind looks up two
 * LinearLayouts, two WxTextViews and a WxButton by ID. bind keeps these with the FrameLayout root,
 * which is also exposed as flContent. Callers reach the button through wbtRelease to attach its
 * click handling. All five lookups must succeed before the binding object exists.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class EmptyViewOfferRewardLayoutQuickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final WxTextView emptyText;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final WxTextView secondEmptyText;

  @NonNull
  public final WxButton wbtRelease;

  private EmptyViewOfferRewardLayoutQuickBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull WxTextView emptyText,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llIcon,
      @NonNull WxTextView secondEmptyText, @NonNull WxButton wbtRelease) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.flContent = flContent;
    this.llIcon = llIcon;
    this.secondEmptyText = secondEmptyText;
    this.wbtRelease = wbtRelease;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewOfferRewardLayoutQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and needs to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewOfferRewardLayoutQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and the add below attaches the root. That
    // add throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.empty_view_offer_reward_layout_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewOfferRewardLayoutQuickBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and each sets id first. If only wbt_release is missing, the four
    // earlier views are found and the message names wbt_release.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      WxTextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // flContent is the root itself, cast rather than searched for, so its id is never recorded.
      // A root of another type throws ClassCastException here.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ll_icon;
      LinearLayout llIcon = rootView.findViewById(id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.second_empty_text;
      WxTextView secondEmptyText = rootView.findViewById(id);
      if (secondEmptyText == null) {
        break missingId;
      }

      id = R.id.wbt_release;
      WxButton wbtRelease = rootView.findViewById(id);
      if (wbtRelease == null) {
        break missingId;
      }

      return new EmptyViewOfferRewardLayoutQuickBinding((FrameLayout) rootView, emptyLayout,
          emptyText, flContent, llIcon, secondEmptyText, wbtRelease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
