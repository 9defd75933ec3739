/*
 * Binds the view_organize_new_courses layout. bind looks up two RecyclerViews, two FrameLayouts
 * and one LinearLayout by ID under a LinearLayout root and keeps them in final fields. Both
 * inflate overloads create the view tree and then hand it to bind. A layout missing any of the
 * five IDs causes a NullPointerException naming the first one not found.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ViewOrganizeNewCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecycle;

  /**
   * firstView and singleCourse are FrameLayouts found by ID. The binding only holds them, and
   * filling them with content is up to the caller.
   */
  @NonNull
  public final FrameLayout firstView;

  @NonNull
  public final LinearLayout moreOrganizationCourse;

  @NonNull
  public final RecyclerView secondRecycle;

  @NonNull
  public final FrameLayout singleCourse;

  /**
   * Private, so every instance comes from bind with all five child references already checked for
   * null.
   */
  private ViewOrganizeNewCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstRecycle, @NonNull FrameLayout firstView,
      @NonNull LinearLayout moreOrganizationCourse, @NonNull RecyclerView secondRecycle,
      @NonNull FrameLayout singleCourse) {
    this.rootView = rootView;
    this.firstRecycle = firstRecycle;
    this.firstView = firstView;
    this.moreOrganizationCourse = moreOrganizationCourse;
    this.secondRecycle = secondRecycle;
    this.singleCourse = singleCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizeNewCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizeNewCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own LinearLayout and not parent.
    // parent only shapes the root's layout parameters, and attaching, if requested, happens by
    // hand next.
    View root = inflater.inflate(R.layout.view_organize_new_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizeNewCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before calling findViewById, so a null result that breaks
    // out of the block leaves the missing ID ready for the error. The order is first_recycle,
    // first_view, more_organization_course, second_recycle, single_course. If first_view and
    // single_course are both absent, only first_view is reported.
    missingId: {
      id = R.id.first_recycle;
      RecyclerView firstRecycle = rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.first_view;
      FrameLayout firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.more_organization_course;
      LinearLayout moreOrganizationCourse = rootView.findViewById(id);
      if (moreOrganizationCourse == null) {
        break missingId;
      }

      id = R.id.second_recycle;
      RecyclerView secondRecycle = rootView.findViewById(id);
      if (secondRecycle == null) {
        break missingId;
      }

      id = R.id.single_course;
      FrameLayout singleCourse = rootView.findViewById(id);
      if (singleCourse == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and anything else throws
      // ClassCastException at this point.
      return new ViewOrganizeNewCoursesBinding((LinearLayout) rootView, firstRecycle, firstView,
          moreOrganizationCourse, secondRecycle, singleCourse);
    }
    // The numeric ID is turned back into its resource name, so the message shows an entry such as
    // id/first_view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
