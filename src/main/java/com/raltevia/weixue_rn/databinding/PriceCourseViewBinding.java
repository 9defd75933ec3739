/*
 * Wraps the price_course_view layout, whose root is itself a PriceCourseView, so bind looks up no
 * ids: it casts the root and stores the same object as both the root and priceCourse.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;

public final class PriceCourseViewBinding implements ViewBinding {
  @NonNull
  private final PriceCourseView rootView;

  @NonNull
  public final PriceCourseView priceCourse;

  private PriceCourseViewBinding(@NonNull PriceCourseView rootView,
      @NonNull PriceCourseView priceCourse) {
    this.rootView = rootView;
    this.priceCourse = priceCourse;
  }

  @Override
  @NonNull
  public PriceCourseView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the PriceCourseView root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.price_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCourseViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // priceCourse is the root view itself, not a child found by id, so it and getRoot return the
    // same object; the cast throws ClassCastException if the root is another type.
    PriceCourseView priceCourse = (PriceCourseView) rootView;

    return new PriceCourseViewBinding((PriceCourseView) rootView, priceCourse);
  }
}
