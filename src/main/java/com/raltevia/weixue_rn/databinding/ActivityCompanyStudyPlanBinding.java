/*
 * Holds typed references to a study plan layout rooted in a FrameLayout that combines calendar
 * widgets from the com.haibin.calendarview package with a RecyclerView and two text views. inflate
 * produces the tree and bind fills the fields, throwing if any of the six IDs is absent, so a
 * returned instance always has every view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.raltevia.weixue_rn.R;

public final class ActivityCompanyStudyPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CalendarLinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvToday;

  private ActivityCompanyStudyPlanBinding(@NonNull FrameLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull CalendarLinearLayout linearLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView tvDay, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.linearLayout = linearLayout;
    this.recycleView = recycleView;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even with a parent, so the inflater returns the layout root
    // itself; the optional attach happens next through addView.
    View root = inflater.inflate(R.layout.activity_company_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs mix camelCase and snake_case names as they stand in the layout, while the fields use
      // camelCase throughout; recycle_view, for instance, maps to recycleView.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // The linearLayout ID holds a CalendarLinearLayout. findViewById's generic result is
      // assigned to that type, so a view of another class under this ID would fail here with
      // ClassCastException.
      id = R.id.linearLayout;
      CalendarLinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; any break skips it and falls to the
      // throw naming the last id assigned.
      return new ActivityCompanyStudyPlanBinding((FrameLayout) rootView, calendarLayout,
          calendarView, linearLayout, recycleView, tvDay, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
