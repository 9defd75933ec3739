/*
 * Binds the item_add_delete_member layout, a LinearLayout root with a WxCheckBox, a WxUserHeadView
 * and two TextViews. The inflate overloads create the tree and pass it to bind. bind resolves the
 * four ids and throws a NullPointerException for the first one absent. The ids are searched only
 * inside this item's own tree, so the same names used in other layouts do not clash.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemAddDeleteMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox ckBox;

  @NonNull
  public final WxUserHeadView image;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ItemAddDeleteMemberBinding(@NonNull LinearLayout rootView, @NonNull WxCheckBox ckBox,
      @NonNull WxUserHeadView image, @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.image = image;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeleteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeleteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation; the view is added to it below when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_add_delete_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeleteMemberBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run ck_box, image, tv_mobile, tv_name; with both tv_mobile and tv_name missing, the
    // error names tv_mobile.
    missingId: {
      id = R.id.ck_box;
      WxCheckBox ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.image;
      WxUserHeadView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise ClassCastException follows even when all four
      // children exist.
      return new ItemAddDeleteMemberBinding((LinearLayout) rootView, ckBox, image, tvMobile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
