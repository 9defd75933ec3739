/*
 * Binds the head_rank_list_layout header, exposing a degree container, two WxPieLayout views, four
 * column TextViews and two pie label TextViews as final fields. inflate builds the view tree from
 * the layout resource and hands it to bind, which resolves the nine children in a fixed order with
 * findViewById. The first lookup that returns null ends the search, and its id is turned into a
 * readable resource name for the thrown NullPointerException, so a partly filled binding is never
 * built. The root must be a LinearLayout for the final cast to succeed.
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
import com.raltevia.weixue_rn.wxui.chart.WxPieLayout;

public final class HeadRankListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDegree;

  @NonNull
  public final WxPieLayout pieInDegreeWxpielayout;

  @NonNull
  public final WxPieLayout pieOutDegreeWxpielayout;

  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  @NonNull
  public final TextView tvColumn3;

  @NonNull
  public final TextView tvColumn4;

  @NonNull
  public final TextView tvPieInDegree;

  @NonNull
  public final TextView tvPieOutDegree;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private HeadRankListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDegree, @NonNull WxPieLayout pieInDegreeWxpielayout,
      @NonNull WxPieLayout pieOutDegreeWxpielayout, @NonNull TextView tvColumn1,
      @NonNull TextView tvColumn2, @NonNull TextView tvColumn3, @NonNull TextView tvColumn4,
      @NonNull TextView tvPieInDegree, @NonNull TextView tvPieOutDegree) {
    this.rootView = rootView;
    this.layoutDegree = layoutDegree;
    this.pieInDegreeWxpielayout = pieInDegreeWxpielayout;
    this.pieOutDegreeWxpielayout = pieOutDegreeWxpielayout;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
    this.tvColumn3 = tvColumn3;
    this.tvColumn4 = tvColumn4;
    this.tvPieInDegree = tvPieInDegree;
    this.tvPieOutDegree = tvPieOutDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRankListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so no container supplies layout params for the root and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRankListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the view is attached by addView below, so
    // attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.head_rank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRankListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so if both tv_column_2 and tv_pie_out_degree were absent, id
    // would still equal R.id.tv_column_2 at the break and only that name would be reported.
    missingId: {
      id = R.id.layout_degree;
      LinearLayout layoutDegree = rootView.findViewById(id);
      if (layoutDegree == null) {
        break missingId;
      }

      id = R.id.pie_in_degree_wxpielayout;
      WxPieLayout pieInDegreeWxpielayout = rootView.findViewById(id);
      if (pieInDegreeWxpielayout == null) {
        break missingId;
      }

      id = R.id.pie_out_degree_wxpielayout;
      WxPieLayout pieOutDegreeWxpielayout = rootView.findViewById(id);
      if (pieOutDegreeWxpielayout == null) {
        break missingId;
      }

      id = R.id.tv_column_1;
      TextView tvColumn1 = rootView.findViewById(id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.tv_column_2;
      TextView tvColumn2 = rootView.findViewById(id);
      if (tvColumn2 == null) {
        break missingId;
      }

      id = R.id.tv_column_3;
      TextView tvColumn3 = rootView.findViewById(id);
      if (tvColumn3 == null) {
        break missingId;
      }

      id = R.id.tv_column_4;
      TextView tvColumn4 = rootView.findViewById(id);
      if (tvColumn4 == null) {
        break missingId;
      }

      id = R.id.tv_pie_in_degree;
      TextView tvPieInDegree = rootView.findViewById(id);
      if (tvPieInDegree == null) {
        break missingId;
      }

      id = R.id.tv_pie_out_degree;
      TextView tvPieOutDegree = rootView.findViewById(id);
      if (tvPieOutDegree == null) {
        break missingId;
      }

      return new HeadRankListLayoutBinding((LinearLayout) rootView, layoutDegree,
          pieInDegreeWxpielayout, pieOutDegreeWxpielayout, tvColumn1, tvColumn2, tvColumn3,
          tvColumn4, tvPieInDegree, tvPieOutDegree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
