/*
 * Wraps an inflated item_offer_reward layout with a LinearLayout root. It exposes five child views
 * found by ID, and exposes the root again as llContent. inflate creates the tree, and bind
 * resolves the views in order, constructing the binding only when every one is present.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemOfferRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView ivUser;

  /**
   * Same object as rootView; bind takes it from the root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReceive;

  private ItemOfferRewardBinding(@NonNull LinearLayout rootView, @NonNull WxUserHeadView ivUser,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams, and the root is attached by hand when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_offer_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_user;
      WxUserHeadView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      // Taken from the root by a cast, so id is not updated and a later failed lookup still
      // reports its own ID. A root of another type throws ClassCastException here, after iv_user
      // was already found.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      // The rootView and llContent arguments are the same object.
      return new ItemOfferRewardBinding((LinearLayout) rootView, ivUser, llContent, tvContent,
          tvName, tvPoint, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
