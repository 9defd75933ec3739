/*
 * Gives typed access to the checkbox and two text views of R.layout.select_depart_item under a
 * LinearLayout root. Both inflate overloads pass the new tree to bind. bind looks up three ids in
 * order and constructs the binding only when all are found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class SelectDepartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox selectDepartItemCheckbox;

  @NonNull
  public final WxTextView selectDepartItemChildren;

  @NonNull
  public final WxTextView selectDepartItemName;

  /**
   * Private, so instances come only from bind, with all three children non-null.
   */
  private SelectDepartItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxCheckBox selectDepartItemCheckbox,
      @NonNull WxTextView selectDepartItemChildren, @NonNull WxTextView selectDepartItemName) {
    this.rootView = rootView;
    this.selectDepartItemCheckbox = selectDepartItemCheckbox;
    this.selectDepartItemChildren = selectDepartItemChildren;
    this.selectDepartItemName = selectDepartItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDepartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDepartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must not attach here, or it would return parent and bind would search that instead
    // of the item tree.
    View root = inflater.inflate(R.layout.select_depart_item, parent, false);
    // With attachToParent true, parent may not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved by findViewById on rootView and its descendants, then cast to WxCheckBox
   * or WxTextView; a view of another class under one of these ids throws ClassCastException.
   */
  @NonNull
  public static SelectDepartItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.select_depart_item_checkbox;
      WxCheckBox selectDepartItemCheckbox = rootView.findViewById(id);
      if (selectDepartItemCheckbox == null) {
        break missingId;
      }

      id = R.id.select_depart_item_children;
      WxTextView selectDepartItemChildren = rootView.findViewById(id);
      if (selectDepartItemChildren == null) {
        break missingId;
      }

      id = R.id.select_depart_item_name;
      WxTextView selectDepartItemName = rootView.findViewById(id);
      if (selectDepartItemName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new SelectDepartItemBinding((LinearLayout) rootView, selectDepartItemCheckbox,
          selectDepartItemChildren, selectDepartItemName);
    }
    // A missing select_depart_item_name gives a message ending in id/select_depart_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
