/*
 * Wraps the item_series_practice_list layout in final typed fields: a LinearLayout root holding a
 * WxTextView title and a RecyclerView. Inflating and binding an existing view both end in bind,
 * which finds course_title first and recycle_view second and refuses to build the object if either
 * is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemSeriesPracticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final RecyclerView recycleView;

  private ItemSeriesPracticeListBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseTitle, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesPracticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even after both lookups have succeeded.
      return new ItemSeriesPracticeListBinding((LinearLayout) rootView, courseTitle, recycleView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
