/*
 * Inflates or wraps the exercise-summary head layout and keeps typed references to its root
 * LinearLayout and three child views. Both inflate overloads end in bind. bind looks up each child
 * by id and stops at the first one that is absent. It builds the binding only after every lookup
 * succeeds, so any instance it returns has all of its final fields non-null.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentExerciseSummaryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView companyCourse;

  @NonNull
  public final LinearLayout headViewLayout;

  @NonNull
  public final WxTextView plateCourse;

  private FragmentExerciseSummaryHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView companyCourse, @NonNull LinearLayout headViewLayout,
      @NonNull WxTextView plateCourse) {
    this.rootView = rootView;
    this.companyCourse = companyCourse;
    this.headViewLayout = headViewLayout;
    this.plateCourse = plateCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseSummaryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseSummaryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and attaching is done by hand below. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exercise_summary_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseSummaryHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labeled block: any break skips the constructor call and falls through to the error path,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.company_course;
      WxTextView companyCourse = rootView.findViewById(id);
      if (companyCourse == null) {
        break missingId;
      }

      id = R.id.head_view_layout;
      LinearLayout headViewLayout = rootView.findViewById(id);
      if (headViewLayout == null) {
        break missingId;
      }

      id = R.id.plate_course;
      WxTextView plateCourse = rootView.findViewById(id);
      if (plateCourse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentExerciseSummaryHeadBinding((LinearLayout) rootView, companyCourse,
          headViewLayout, plateCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
