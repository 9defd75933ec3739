/*
 * Wraps the view_training_arrangement layout, whose only view is a NormalCourseView root. Because
 * the layout has no child ids, bind does no lookups: it checks for null and casts the given view.
 * Both fields therefore refer to the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

/**
 * A view binding class for the XML layout file R.layout.view_training_arrangement.
 */
public final class ViewTrainingArrangementBinding implements ViewBinding {

  @NonNull
  private final NormalCourseView rootView;

  /** The same view as the root view. */
  @NonNull
  public final NormalCourseView normalCourseView;


  private ViewTrainingArrangementBinding(
      @NonNull NormalCourseView rootView,
      @NonNull NormalCourseView normalCourseView
  ) {
    this.rootView = rootView;
    this.normalCourseView = normalCourseView;
  }

  @Override
  @NonNull
  public NormalCourseView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_training_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingArrangementBinding bind(@NonNull View rootView) {
    // An explicit check, because no findViewById call would otherwise fail on a null rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not a NormalCourseView; the same reference then
    // fills both rootView and normalCourseView.
    NormalCourseView normalCourseView = (NormalCourseView) rootView;

    return new ViewTrainingArrangementBinding((NormalCourseView) rootView, normalCourseView);
  }
}
