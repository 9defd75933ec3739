/*
 * Binds the total cost layout, under a LinearLayout root, to six fields: one WxTextView, four
 * WxEditText inputs and one WxButton. Both inflate overloads end in bind, which looks up the six
 * IDs in a fixed order. It returns a binding only when all six are found, and otherwise throws a
 * NullPointerException naming the first missing ID. The class reads no entered values and computes
 * nothing; callers do that through the public fields.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentTotalCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView allPrice;

  @NonNull
  public final WxEditText otherPrice;

  @NonNull
  public final WxButton save;

  @NonNull
  public final WxEditText spacePrice;

  @NonNull
  public final WxEditText teacherPrice;

  @NonNull
  public final WxEditText trafficPrice;

  private FragmentTotalCostBinding(@NonNull LinearLayout rootView, @NonNull WxTextView allPrice,
      @NonNull WxEditText otherPrice, @NonNull WxButton save, @NonNull WxEditText spacePrice,
      @NonNull WxEditText teacherPrice, @NonNull WxEditText trafficPrice) {
    this.rootView = rootView;
    this.allPrice = allPrice;
    this.otherPrice = otherPrice;
    this.save = save;
    this.spacePrice = spacePrice;
    this.teacherPrice = teacherPrice;
    this.trafficPrice = trafficPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params for the root, while attaching
    // stays under the caller's control through the check below.
    View root = inflater.inflate(R.layout.fragment_total_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalCostBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after the block knows which
    // view was missing without repeating any lookup.
    missingId: {
      id = R.id.all_price;
      WxTextView allPrice = (WxTextView) rootView.findViewById(id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.other_price;
      WxEditText otherPrice = (WxEditText) rootView.findViewById(id);
      if (otherPrice == null) {
        break missingId;
      }

      id = R.id.save;
      // A view of another class under save fails this cast with ClassCastException rather than
      // producing the missing-view message.
      WxButton save = (WxButton) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.space_price;
      WxEditText spacePrice = (WxEditText) rootView.findViewById(id);
      if (spacePrice == null) {
        break missingId;
      }

      id = R.id.teacher_price;
      WxEditText teacherPrice = (WxEditText) rootView.findViewById(id);
      if (teacherPrice == null) {
        break missingId;
      }

      id = R.id.traffic_price;
      WxEditText trafficPrice = (WxEditText) rootView.findViewById(id);
      if (trafficPrice == null) {
        break missingId;
      }

      // Reached only if all six lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new FragmentTotalCostBinding((LinearLayout) rootView, allPrice, otherPrice, save,
          spacePrice, teacherPrice, trafficPrice);
    }
    // Reports only the first missing ID in lookup order; for example, a layout lacking both
    // other_price and traffic_price reports other_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
