/*
 * Binds the item_delete_depart layout's checkbox and two text views to final fields, after
 * confirming that each one exists. The inflate overloads build the tree and forward its root to
 * bind. bind checks ck_box, then tv_mobile, then tv_name, and either builds the binding or throws
 * a NullPointerException naming the first absent id.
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

public final class ItemDeleteDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox ckBox;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ItemDeleteDepartBinding(@NonNull LinearLayout rootView, @NonNull WxCheckBox ckBox,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteDepartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and its root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; adding happens separately, and addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_delete_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteDepartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ck_box;
      // findViewById searches rootView and its descendants; a view with this id that is not a
      // WxCheckBox fails the cast with ClassCastException before the null check is reached.
      WxCheckBox ckBox = (WxCheckBox) rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so every field of the new binding is
      // non-null.
      return new ItemDeleteDepartBinding((LinearLayout) rootView, ckBox, tvMobile, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
