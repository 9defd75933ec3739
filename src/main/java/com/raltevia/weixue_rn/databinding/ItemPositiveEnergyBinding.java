/*
 * Holds references to the eight child views of a LinearLayout row, including a nested
 * LinearLayout, an ImageView, a WxUserHeadView and several TextViews. inflate creates the tree and
 * passes its root to bind. bind walks the IDs in a fixed order and throws a NullPointerException
 * carrying the resource name of the first missing one. On return every field is non-null and
 * refers to a view inside the tree that getRoot returns, so callers can use the fields without
 * null checks.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemPositiveEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final WxUserHeadView ivUser;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ItemPositiveEnergyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike,
      @NonNull WxUserHeadView ivUser, @NonNull LinearLayout llLike, @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivUser = ivUser;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositiveEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositiveEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent contributes only layout params.
    View root = inflater.inflate(R.layout.item_positive_energy, parent, false);
    // addView needs a non-null parent, so attachToParent true with parent null throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositiveEnergyBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump straight past the constructor to the error
      // path, with id still set to the ID that failed.
      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_user;
      // The assignment casts to WxUserHeadView. A different view type under iv_user throws
      // ClassCastException instead of the missing-ID exception.
      WxUserHeadView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // The same cast rule applies here: the view found under ll_like must be a LinearLayout.
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must also be a LinearLayout for
      // this cast.
      return new ItemPositiveEnergyBinding((LinearLayout) rootView, ivLike, ivUser, llLike,
          tvContent, tvCreateTime, tvLike, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
