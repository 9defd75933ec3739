/*
 * Binds the view_label layout, a LinearLayout root with seven required children: three ImageViews,
 * three TextViews and a Space. inflate creates the root and passes it to bind, which resolves each
 * child by id and builds the instance only when none is missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivOption;

  /**
   * A Space draws nothing, yet it is still a required lookup: a layout without the space id makes
   * bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvSub;

  private ViewLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivArrow, @NonNull ImageView ivOption, @NonNull Space space,
      @NonNull TextView tv, @NonNull TextView tvOption, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivOption = ivOption;
    this.space = space;
    this.tv = tv;
    this.tvOption = tvOption;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root whose XML
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in declaration order, iv first and tv_sub last; when several are
    // missing, the message names the earliest one in this order.
    missingId: {
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        id = R.id.iv;
        break missingId;
      }
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        id = R.id.iv_arrow;
        break missingId;
      }
      ImageView ivOption = rootView.findViewById(R.id.iv_option);
      if (ivOption == null) {
        id = R.id.iv_option;
        break missingId;
      }
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }
      TextView tvOption = rootView.findViewById(R.id.tv_option);
      if (tvOption == null) {
        id = R.id.tv_option;
        break missingId;
      }
      TextView tvSub = rootView.findViewById(R.id.tv_sub);
      if (tvSub == null) {
        id = R.id.tv_sub;
        break missingId;
      }
      // The cast to LinearLayout comes only after every child is found, so a root of another class
      // fails here with ClassCastException, not with the missing-view message.
      return new ViewLabelBinding((LinearLayout) rootView, iv, ivArrow, ivOption, space, tv,
          tvOption, tvSub);
    }
    // Shared failure path for every break above. getResourceName needs the id to exist in
    // rootView's resources, or it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
