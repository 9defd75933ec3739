/*
 * Binds the item_staff_learn_rank layout, whose root is a RelativeLayout, to five children: a
 * plain View, three TextViews and a WxUserHeadView. Both inflate overloads end in bind, which
 * resolves the five ids in order and throws on the first missing one. As a result, every field of
 * a returned binding is non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemStaffLearnRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so a widget of any class with id line_one satisfies the lookup.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final WxUserHeadView wxHeadView;

  private ItemStaffLearnRankBinding(@NonNull RelativeLayout rootView, @NonNull View lineOne,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull WxUserHeadView wxHeadView) {
    this.rootView = rootView;
    this.lineOne = lineOne;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.wxHeadView = wxHeadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffLearnRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffLearnRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_staff_learn_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffLearnRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named.
    int id;
    // On break, id holds the failing id; for example, with wx_head_view absent, the first four
    // lookups succeed and the message names wx_head_view.
    missingId: {
      id = R.id.line_one;
      View lineOne = rootView.findViewById(id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.wx_head_view;
      WxUserHeadView wxHeadView = rootView.findViewById(id);
      if (wxHeadView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top element is not a RelativeLayout.
      return new ItemStaffLearnRankBinding((RelativeLayout) rootView, lineOne, tvInfo, tvName,
          tvRank, wxHeadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
