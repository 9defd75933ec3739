/*
 * Binds the view_agency_ahme_page_list layout to typed fields: a LinearLayout, a WxTextView and a
 * RecyclerView found by ID, plus the root itself. bind is reached from both inflate overloads. It
 * runs the three lookups in order and stops at the first missing one with a NullPointerException
 * that names it. The RecyclerView is handed over as found; no adapter or layout manager is set
 * here, so setting them is left to the caller.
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

public final class ViewAgencyAhmePageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout openCourseLayout;

  @NonNull
  public final WxTextView openCourseName;

  @NonNull
  public final RecyclerView openCourseRecycle;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup, so it needs no ID
   * of its own in the layout.
   */
  @NonNull
  public final LinearLayout viewLayout;

  private ViewAgencyAhmePageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout openCourseLayout, @NonNull WxTextView openCourseName,
      @NonNull RecyclerView openCourseRecycle, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.openCourseLayout = openCourseLayout;
    this.openCourseName = openCourseName;
    this.openCourseRecycle = openCourseRecycle;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgencyAhmePageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgencyAhmePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually, so the binding always wraps
    // the layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_agency_ahme_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgencyAhmePageListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.open_course_layout;
      LinearLayout openCourseLayout = rootView.findViewById(id);
      if (openCourseLayout == null) {
        break missingId;
      }

      id = R.id.open_course_name;
      WxTextView openCourseName = rootView.findViewById(id);
      if (openCourseName == null) {
        break missingId;
      }

      id = R.id.open_course_recycle;
      RecyclerView openCourseRecycle = rootView.findViewById(id);
      if (openCourseRecycle == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout raises
      // ClassCastException only once all three IDs are found.
      LinearLayout viewLayout = (LinearLayout) rootView;

      return new ViewAgencyAhmePageListBinding((LinearLayout) rootView, openCourseLayout,
          openCourseName, openCourseRecycle, viewLayout);
    }
    // For example, if open_course_recycle is missing while the other two are present, id is
    // R.id.open_course_recycle and the message ends in package:id/open_course_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
