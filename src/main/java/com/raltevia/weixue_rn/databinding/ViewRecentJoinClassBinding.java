/*
 * Wraps the view tree of the view_recent_join_class layout, whose root is a LinearLayout, and
 * exposes fourteen of its child views as typed final fields, among them a RecentJoinChartView and
 * a WxPieLayout. Both inflate overloads end in bind. bind looks each child up by id in a fixed
 * order, then either builds the binding through the private constructor or throws with the name of
 * the first id it could not find. The fields never change once set, so a caller can keep the
 * binding for the life of the view and reach children without repeated lookups.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.RecentJoinChartView;
import com.raltevia.weixue_rn.wxui.chart.WxPieLayout;

public final class ViewRecentJoinClassBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, only cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecentJoinChartView courseDistriChartPositionRecent;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivRecentCount;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final LinearLayout llRecentCount;

  @NonNull
  public final TextView tvContinueLearn;

  @NonNull
  public final TextView tvContinueLearnSub;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRecentCount;

  @NonNull
  public final TextView tvRecentDate;

  @NonNull
  public final TextView tvRecentMonth;

  @NonNull
  public final View viewContinueLearn;

  @NonNull
  public final View viewRecent;

  @NonNull
  public final WxPieLayout wxPileLayout;

  /**
   * Private so that bind is the only way to build a binding, which means each field was found
   * non-null before the object exists.
   */
  private ViewRecentJoinClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecentJoinChartView courseDistriChartPositionRecent, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivRecentCount, @NonNull LinearLayout llRecent,
      @NonNull LinearLayout llRecentCount, @NonNull TextView tvContinueLearn,
      @NonNull TextView tvContinueLearnSub, @NonNull TextView tvRecent,
      @NonNull TextView tvRecentCount, @NonNull TextView tvRecentDate,
      @NonNull TextView tvRecentMonth, @NonNull View viewContinueLearn, @NonNull View viewRecent,
      @NonNull WxPieLayout wxPileLayout) {
    this.rootView = rootView;
    this.courseDistriChartPositionRecent = courseDistriChartPositionRecent;
    this.ivCalendar = ivCalendar;
    this.ivRecentCount = ivRecentCount;
    this.llRecent = llRecent;
    this.llRecentCount = llRecentCount;
    this.tvContinueLearn = tvContinueLearn;
    this.tvContinueLearnSub = tvContinueLearnSub;
    this.tvRecent = tvRecent;
    this.tvRecentCount = tvRecentCount;
    this.tvRecentDate = tvRecentDate;
    this.tvRecentMonth = tvRecentMonth;
    this.viewContinueLearn = viewContinueLearn;
    this.viewRecent = viewRecent;
    this.wxPileLayout = wxPileLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container; the
   * caller attaches it later.
   */
  @NonNull
  public static ViewRecentJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build the root's layout params for that parent's type,
   * while the false flag stops the inflater from attaching. Attaching happens here by addView only
   * when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ViewRecentJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recent_join_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same checks apply either way.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and if several views are missing only the first in that order is
   * reported. Example: if course_distri_chart_position_recent is found but iv_calendar is not, id
   * still holds R.id.iv_calendar at the break, the later twelve ids are never checked, and the
   * exception names iv_calendar.
   */
  @NonNull
  public static ViewRecentJoinClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that at any break it holds the id that just failed.
      id = R.id.course_distri_chart_position_recent;
      RecentJoinChartView courseDistriChartPositionRecent = rootView.findViewById(id);
      if (courseDistriChartPositionRecent == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_recent_count;
      ImageView ivRecentCount = rootView.findViewById(id);
      if (ivRecentCount == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = rootView.findViewById(id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_recent_count;
      LinearLayout llRecentCount = rootView.findViewById(id);
      if (llRecentCount == null) {
        break missingId;
      }

      id = R.id.tv_continue_learn;
      TextView tvContinueLearn = rootView.findViewById(id);
      if (tvContinueLearn == null) {
        break missingId;
      }

      id = R.id.tv_continue_learn_sub;
      TextView tvContinueLearnSub = rootView.findViewById(id);
      if (tvContinueLearnSub == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_recent_count;
      TextView tvRecentCount = rootView.findViewById(id);
      if (tvRecentCount == null) {
        break missingId;
      }

      id = R.id.tv_recent_date;
      TextView tvRecentDate = rootView.findViewById(id);
      if (tvRecentDate == null) {
        break missingId;
      }

      id = R.id.tv_recent_month;
      TextView tvRecentMonth = rootView.findViewById(id);
      if (tvRecentMonth == null) {
        break missingId;
      }

      id = R.id.view_continue_learn;
      View viewContinueLearn = rootView.findViewById(id);
      if (viewContinueLearn == null) {
        break missingId;
      }

      id = R.id.view_recent;
      View viewRecent = rootView.findViewById(id);
      if (viewRecent == null) {
        break missingId;
      }

      id = R.id.wx_pile_layout;
      WxPieLayout wxPileLayout = rootView.findViewById(id);
      if (wxPileLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of another type throws ClassCastException here
      // even when every child was found.
      return new ViewRecentJoinClassBinding((LinearLayout) rootView, courseDistriChartPositionRecent,
          ivCalendar, ivRecentCount, llRecent, llRecentCount, tvContinueLearn, tvContinueLearnSub,
          tvRecent, tvRecentCount, tvRecentDate, tvRecentMonth, viewContinueLearn, viewRecent,
          wxPileLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
