/*
 * Wraps the inflated course_enroll_fragment_layout, whose top element must be a LinearLayout, as a
 * ViewBinding. inflate passes its result to bind, and getRoot returns that same root; no child
 * views are looked up.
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

public final class CourseEnrollFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CourseEnrollFragmentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEnrollFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEnrollFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to
    // addView below because inflating with attach set would return the parent instead of the new
    // root. Attaching this way requires a non-null parent.
    View root = inflater.inflate(R.layout.course_enroll_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEnrollFragmentLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CourseEnrollFragmentLayoutBinding((LinearLayout) rootView);
  }
}
