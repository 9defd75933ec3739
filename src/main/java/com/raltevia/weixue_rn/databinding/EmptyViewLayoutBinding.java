/*
 * Binds the empty-state layout so screens can change its image, texts and button directly. inflate
 * builds R.layout.empty_view_layout and bind resolves four child views by ID, then keeps them with
 * the FrameLayout root. getRoot and flEmptyRoot return the same object, because bind takes the
 * root itself for that field instead of searching for it. Every looked-up child must exist, or
 * bind throws before the binding is constructed.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class EmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView emptyButton;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final WxTextView emptyText;

  @NonNull
  public final FrameLayout flEmptyRoot;

  @NonNull
  public final WxTextView secondEmptyText;

  private EmptyViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull WxTextView emptyButton,
      @NonNull ImageView emptyImageView, @NonNull LinearLayout emptyLayout,
      @NonNull WxTextView emptyText, @NonNull FrameLayout flEmptyRoot,
      @NonNull WxTextView secondEmptyText) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyImageView = emptyImageView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.flEmptyRoot = flEmptyRoot;
    this.secondEmptyText = secondEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller decides where the empty view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment happens in the add below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when one returns null, the error names the view
    // that failed. For example, if empty_text is missing, the button, image and layout are found
    // first and the message names empty_text.
    int id;
    missingId: {
      id = R.id.empty_button;
      WxTextView emptyButton = rootView.findViewById(id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_image_view;
      ImageView emptyImageView = rootView.findViewById(id);
      if (emptyImageView == null) {
        break missingId;
      }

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

      // No lookup is done for this field: the root itself is used, so it cannot be missing and id
      // is left unchanged. A root that is not a FrameLayout throws ClassCastException here, before
      // second_empty_text is checked.
      FrameLayout flEmptyRoot = (FrameLayout) rootView;

      id = R.id.second_empty_text;
      WxTextView secondEmptyText = rootView.findViewById(id);
      if (secondEmptyText == null) {
        break missingId;
      }

      return new EmptyViewLayoutBinding((FrameLayout) rootView, emptyButton, emptyImageView,
          emptyLayout, emptyText, flEmptyRoot, secondEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
