/*
 * Binds the wx_pie_layout layout, which holds a PieChart and a LinearLayout under a LinearLayout
 * root. inflate builds the tree and passes the root to bind. bind finds both views by id and
 * returns the binding, or throws naming the first missing id. The binding only exposes the chart
 * and container; nothing here sets chart data or adds children.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.raltevia.weixue_rn.R;

public final class WxPieLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart wxPieLayoutChart;

  @NonNull
  public final LinearLayout wxPieLayoutLl;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private WxPieLayoutBinding(@NonNull LinearLayout rootView, @NonNull PieChart wxPieLayoutChart,
      @NonNull LinearLayout wxPieLayoutLl) {
    this.rootView = rootView;
    this.wxPieLayoutChart = wxPieLayoutChart;
    this.wxPieLayoutLl = wxPieLayoutLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxPieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxPieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root. Attaching, when
    // asked for, is done afterwards.
    View root = inflater.inflate(R.layout.wx_pie_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxPieLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The chart is looked up before the container, so if both are missing the message names
      // wx_pie_layout_chart.
      id = R.id.wx_pie_layout_chart;
      PieChart wxPieLayoutChart = rootView.findViewById(id);
      if (wxPieLayoutChart == null) {
        break missingId;
      }

      id = R.id.wx_pie_layout_ll;
      LinearLayout wxPieLayoutLl = rootView.findViewById(id);
      if (wxPieLayoutLl == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so the top view of the layout must be a
      // LinearLayout.
      return new WxPieLayoutBinding((LinearLayout) rootView, wxPieLayoutChart, wxPieLayoutLl);
    }
    // Reached only through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
