/*
 * Binds a public course section layout, giving typed access to its RecyclerView, the more-course
 * container and its TextView. inflate creates the tree from the layout resource, adds it to a
 * parent if asked, and passes it to bind. bind resolves the three children in a fixed order and
 * either returns a fully populated binding or throws.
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

import com.raltevia.weixue_rn.R;

public final class ViewPublicCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecycle;

  @NonNull
  public final LinearLayout moreCourse;

  @NonNull
  public final TextView moreCourseView;

  private ViewPublicCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstRecycle, @NonNull LinearLayout moreCourse,
      @NonNull TextView moreCourseView) {
    this.rootView = rootView;
    this.firstRecycle = firstRecycle;
    this.moreCourse = moreCourse;
    this.moreCourseView = moreCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPublicCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first_recycle, more_course, then more_course_view. If first_recycle is found but
    // more_course is not, id still holds R.id.more_course at the break, and the message names that
    // view.
    missingId: {
      id = R.id.first_recycle;
      RecyclerView firstRecycle = (RecyclerView) rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.more_course;
      // findViewById returns a plain View; if the view with this ID is not a LinearLayout, the
      // cast throws a ClassCastException rather than the missing-view exception.
      LinearLayout moreCourse = (LinearLayout) rootView.findViewById(id);
      if (moreCourse == null) {
        break missingId;
      }

      id = R.id.more_course_view;
      TextView moreCourseView = (TextView) rootView.findViewById(id);
      if (moreCourseView == null) {
        break missingId;
      }

      return new ViewPublicCourseBinding((LinearLayout) rootView, firstRecycle, moreCourse,
          moreCourseView);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
