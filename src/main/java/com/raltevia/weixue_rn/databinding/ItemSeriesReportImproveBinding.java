/*
 * Wraps the item_series_report_improve layout, a LinearLayout root with one NormalCourseView, in a
 * binding. Inflate creates the tree and hands it to bind. Bind resolves normal_course_view and
 * returns the binding, or throws NullPointerException naming that id if it is missing.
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
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class ItemSeriesReportImproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalCourseView normalCourseView;

  private ItemSeriesReportImproveBinding(@NonNull LinearLayout rootView,
      @NonNull NormalCourseView normalCourseView) {
    this.rootView = rootView;
    this.normalCourseView = normalCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesReportImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesReportImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated LinearLayout itself because attachToRoot is false; a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_series_report_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesReportImproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.normal_course_view;
      NormalCourseView normalCourseView = rootView.findViewById(id);
      if (normalCourseView == null) {
        break missingId;
      }

      // With only one lookup, the failure path below can only ever report normal_course_view.
      return new ItemSeriesReportImproveBinding((LinearLayout) rootView, normalCourseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
