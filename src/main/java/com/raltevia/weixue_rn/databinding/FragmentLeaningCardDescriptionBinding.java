/*
 * Holds a typed reference to the two views of a small layout rooted at a LinearLayout: a WxButton
 * and an ImageView. The inflate methods inflate the layout without attaching it and then call
 * bind. bind checks both IDs and throws a NullPointerException naming the first one that is
 * absent.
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
import com.raltevia.weixue_rn.wxui.WxButton;

public final class FragmentLeaningCardDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton connectService;

  @NonNull
  public final ImageView image;

  /**
   * Private, so the only path to an instance is bind, after both views have been found.
   */
  private FragmentLeaningCardDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton connectService, @NonNull ImageView image) {
    this.rootView = rootView;
    this.connectService = connectService;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaningCardDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentLeaningCardDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaning_card_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaningCardDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id on the failed lookup, connect_service first and then image.
    missingId: {
      id = R.id.connect_service;
      WxButton connectService = rootView.findViewById(id);
      if (connectService == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLeaningCardDescriptionBinding((LinearLayout) rootView, connectService,
          image);
    }
    // Resolves the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
