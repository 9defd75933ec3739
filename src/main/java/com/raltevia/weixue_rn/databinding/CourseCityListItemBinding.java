/*
 * Binds the views of a list-item layout rooted at a LinearLayout: a view of a custom checkbox
 * type, two text views and an inner LinearLayout, each found by id. Instances come from inflate,
 * which builds the tree and delegates, or from bind on a tree built elsewhere. Either way bind
 * must find all four views or it throws, so the fields are never null.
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

/**
 * Holds only references into the tree given to bind and keeps no other state.
 */
public final class CourseCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox courseCityListItemCheckbox;

  @NonNull
  public final TextView courseCityListItemFirstChart;

  @NonNull
  public final LinearLayout courseCityListItemLl;

  @NonNull
  public final TextView courseCityListItemName;

  private CourseCityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxCheckBox courseCityListItemCheckbox,
      @NonNull TextView courseCityListItemFirstChart, @NonNull LinearLayout courseCityListItemLl,
      @NonNull TextView courseCityListItemName) {
    this.rootView = rootView;
    this.courseCityListItemCheckbox = courseCityListItemCheckbox;
    this.courseCityListItemFirstChart = courseCityListItemFirstChart;
    this.courseCityListItemLl = courseCityListItemLl;
    this.courseCityListItemName = courseCityListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so inflate returns the item root
    // itself and the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.course_city_list_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCityListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error reports when several are missing: with both the
    // checkbox and the name view absent, the checkbox id is reported because it is searched first.
    missingId: {
      id = R.id.course_city_list_item_checkbox;
      WxCheckBox courseCityListItemCheckbox = rootView.findViewById(id);
      if (courseCityListItemCheckbox == null) {
        break missingId;
      }

      id = R.id.course_city_list_item_first_chart;
      TextView courseCityListItemFirstChart = rootView.findViewById(id);
      if (courseCityListItemFirstChart == null) {
        break missingId;
      }

      id = R.id.course_city_list_item_ll;
      LinearLayout courseCityListItemLl = rootView.findViewById(id);
      if (courseCityListItemLl == null) {
        break missingId;
      }

      id = R.id.course_city_list_item_name;
      TextView courseCityListItemName = rootView.findViewById(id);
      if (courseCityListItemName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; bind casts it without checking.
      return new CourseCityListItemBinding((LinearLayout) rootView, courseCityListItemCheckbox,
          courseCityListItemFirstChart, courseCityListItemLl, courseCityListItemName);
    }
    // Turns the numeric id left in id into a readable package:id/entry name, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
