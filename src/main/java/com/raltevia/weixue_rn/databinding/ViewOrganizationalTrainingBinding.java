/*
 * Binds the view_organizational_training layout: a LinearLayout root holding two RecyclerViews, a
 * TextView and a LinearLayout, each found by ID in bind. Both inflate overloads lead to bind, so a
 * layout without one of these four IDs fails with a NullPointerException that names the missing
 * ID.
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

public final class ViewOrganizationalTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRecycle;

  @NonNull
  public final TextView moreCourse;

  @NonNull
  public final LinearLayout moreTrainingCourse;

  @NonNull
  public final RecyclerView secondRecycle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ViewOrganizationalTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstRecycle, @NonNull TextView moreCourse,
      @NonNull LinearLayout moreTrainingCourse, @NonNull RecyclerView secondRecycle) {
    this.rootView = rootView;
    this.firstRecycle = firstRecycle;
    this.moreCourse = moreCourse;
    this.moreTrainingCourse = moreTrainingCourse;
    this.secondRecycle = secondRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizationalTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizationalTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root and not parent. parent
    // still provides the root's layout parameters, and attaching happens in the next step if it
    // was requested.
    View root = inflater.inflate(R.layout.view_organizational_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizationalTrainingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break carries out the first ID not found. If
    // first_recycle and more_course exist but more_training_course does not, id ends as
    // R.id.more_training_course and second_recycle is never looked up.
    missingId: {
      id = R.id.first_recycle;
      RecyclerView firstRecycle = rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.more_course;
      TextView moreCourse = rootView.findViewById(id);
      if (moreCourse == null) {
        break missingId;
      }

      id = R.id.more_training_course;
      LinearLayout moreTrainingCourse = rootView.findViewById(id);
      if (moreTrainingCourse == null) {
        break missingId;
      }

      id = R.id.second_recycle;
      RecyclerView secondRecycle = rootView.findViewById(id);
      if (secondRecycle == null) {
        break missingId;
      }

      return new ViewOrganizationalTrainingBinding((LinearLayout) rootView, firstRecycle,
          moreCourse, moreTrainingCourse, secondRecycle);
    }
    // The thrown message joins the fixed prefix with the full resource name, such as a name ending
    // in id/more_training_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
