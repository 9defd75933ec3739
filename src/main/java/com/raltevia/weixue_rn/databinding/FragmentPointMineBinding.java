/*
 * Gives typed access to the views of the fragment_point_mine layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up eight child
 * views by ID in a fixed order and stores them in the final fields of a new instance. A binding is
 * built only when every view is found; otherwise bind throws and names the first missing ID.
 * Callers use getRoot for the tree and the public fields for the children.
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

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class FragmentPointMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a layout with a
   * different root class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView ivUser;

  @NonNull
  public final ShadowLayout layoutShadow1;

  @NonNull
  public final LinearLayout llCreative;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final TextView tvFinished;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentPointMineBinding(@NonNull LinearLayout rootView, @NonNull WxUserHeadView ivUser,
      @NonNull ShadowLayout layoutShadow1, @NonNull LinearLayout llCreative,
      @NonNull LinearLayout llJob, @NonNull LinearLayout llPraise,
      @NonNull ShadowLayout shadowLayout2, @NonNull TextView tvFinished,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.layoutShadow1 = layoutShadow1;
    this.llCreative = llCreative;
    this.llJob = llJob;
    this.llPraise = llPraise;
    this.shadowLayout2 = shadowLayout2;
    this.tvFinished = tvFinished;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent.
    // Attaching is done separately below, which lets parent supply layout params even when the
    // view is not attached.
    View root = inflater.inflate(R.layout.fragment_point_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // that view. For example, a layout lacking ll_creative leaves id as R.id.ll_creative, and the
    // remaining five lookups are skipped.
    missingId: {
      id = R.id.iv_user;
      WxUserHeadView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layout_shadow1;
      ShadowLayout layoutShadow1 = rootView.findViewById(id);
      if (layoutShadow1 == null) {
        break missingId;
      }

      id = R.id.ll_creative;
      LinearLayout llCreative = rootView.findViewById(id);
      if (llCreative == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = rootView.findViewById(id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = rootView.findViewById(id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.shadow_layout2;
      ShadowLayout shadowLayout2 = rootView.findViewById(id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      TextView tvFinished = rootView.findViewById(id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded.
      return new FragmentPointMineBinding((LinearLayout) rootView, ivUser, layoutShadow1, llCreative,
          llJob, llPraise, shadowLayout2, tvFinished, tvSend);
    }
    // getResourceName turns the numeric ID into its full resource name, such as a
    // package:id/ll_creative string, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
