/*
 * Binds the fragment_study_manage layout to a holder for nine required children under a
 * LinearLayout root. They include a calendar area built from the com.haibin.calendarview library
 * (CalendarLayout, CalendarView and CalendarLinearLayout), a RecyclerView and several TextViews.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order. It throws
 * NullPointerException naming the first absent one, so a returned holder has every field
 * populated. Two ids that differ only in style, calendar_view and calendarView, map to different
 * fields and types.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.raltevia.weixue_rn.R;

public final class FragmentStudyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * Holds the view with id calendar_view, typed LinearLayout. The library CalendarView is the
   * separate field calendarView1.
   */
  @NonNull
  public final LinearLayout calendarView;

  /**
   * Bound to R.id.calendarView, not calendar_view; the two ids are separate resources.
   */
  @NonNull
  public final CalendarView calendarView1;

  @NonNull
  public final TextView candler;

  @NonNull
  public final TextView defaultView;

  /**
   * Typed as CalendarLinearLayout, not a plain LinearLayout, even though its id is linearLayout.
   */
  @NonNull
  public final CalendarLinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvToday;

  private FragmentStudyManageBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull LinearLayout calendarView,
      @NonNull CalendarView calendarView1, @NonNull TextView candler, @NonNull TextView defaultView,
      @NonNull CalendarLinearLayout linearLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView tvDay, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.calendarView1 = calendarView1;
    this.candler = candler;
    this.defaultView = defaultView;
    this.linearLayout = linearLayout;
    this.recycleView = recycleView;
    this.tvDay = tvDay;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent contributes only layout params. It is attached at
    // most once, by addView, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order. If default_view and tv_day were both missing, the message
      // would name default_view, the earlier lookup.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      LinearLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView1 = rootView.findViewById(id);
      if (calendarView1 == null) {
        break missingId;
      }

      id = R.id.candler;
      TextView candler = rootView.findViewById(id);
      if (candler == null) {
        break missingId;
      }

      id = R.id.default_view;
      TextView defaultView = rootView.findViewById(id);
      if (defaultView == null) {
        break missingId;
      }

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

      // Reaching here means all nine lookups returned non-null. The root cast still requires the
      // layout's top element to be a LinearLayout.
      return new FragmentStudyManageBinding((LinearLayout) rootView, calendarLayout, calendarView,
          calendarView1, candler, defaultView, linearLayout, recycleView, tvDay, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
