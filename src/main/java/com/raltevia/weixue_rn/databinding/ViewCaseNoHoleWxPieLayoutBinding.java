/*
 * Binds the view_case_no_hole_wx_pie_layout layout: a LinearLayout root with a single required
 * MPAndroidChart PieChart child, exposed as a field. The inflate overloads create the tree and
 * pass its root to bind, which looks the chart up by id. Bind either returns a binding or throws,
 * so callers never receive a binding with a null chart.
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

public final class ViewCaseNoHoleWxPieLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart wxPieLayoutChart;

  private ViewCaseNoHoleWxPieLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart wxPieLayoutChart) {
    this.rootView = rootView;
    this.wxPieLayoutChart = wxPieLayoutChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaseNoHoleWxPieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaseNoHoleWxPieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_case_no_hole_wx_pie_layout, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaseNoHoleWxPieLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.wx_pie_layout_chart;
      PieChart wxPieLayoutChart = rootView.findViewById(id);
      if (wxPieLayoutChart == null) {
        break missingId;
      }

      return new ViewCaseNoHoleWxPieLayoutBinding((LinearLayout) rootView, wxPieLayoutChart);
    }
    // getResourceName turns the numeric id into its full "package:id/wx_pie_layout_chart" form, so
    // the exception names the missing view in readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
