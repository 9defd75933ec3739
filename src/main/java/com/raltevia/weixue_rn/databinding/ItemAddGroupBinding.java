/*
 * Binds the item_add_group layout, a LinearLayout root with a WxCheckBox, a WxTextView and a
 * TextView. The inflate overloads create the tree and hand it to bind. bind looks up the three ids
 * and throws a NullPointerException for the first one absent. The ck_box and tv_name ids are
 * resolved only within this item's tree, so other layouts using the same ids do not interfere.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemAddGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox ckBox;

  @NonNull
  public final WxTextView tvName;

  @NonNull
  public final TextView tvNext;

  private ItemAddGroupBinding(@NonNull LinearLayout rootView, @NonNull WxCheckBox ckBox,
      @NonNull WxTextView tvName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ckBox = ckBox;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view joins it below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups go ck_box, tv_name, tv_next, so a tree missing tv_name and tv_next reports tv_name.
    missingId: {
      id = R.id.ck_box;
      WxCheckBox ckBox = rootView.findViewById(id);
      if (ckBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      WxTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other type throws ClassCastException after all
      // three children were found.
      return new ItemAddGroupBinding((LinearLayout) rootView, ckBox, tvName, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
