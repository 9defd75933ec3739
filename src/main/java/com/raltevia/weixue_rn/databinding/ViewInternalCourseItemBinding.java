/*
 * Holds the inflated view_internal_course_item layout: a LinearLayout root and one required
 * BigImageCourseView child, exposed as a public final field. Both inflate overloads end in bind,
 * which is also the entry point for a view inflated elsewhere. bind resolves the child by id
 * before calling the private constructor, so an instance exists only when that child was found.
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
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;

public final class ViewInternalCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageCourseView courseView;

  private ViewInternalCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull BigImageCourseView courseView) {
    this.rootView = rootView;
    this.courseView = courseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInternalCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInternalCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_internal_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInternalCourseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      BigImageCourseView courseView = rootView.findViewById(R.id.course_view);
      if (courseView == null) {
        id = R.id.course_view;
        break missingId;
      }
      return new ViewInternalCourseItemBinding((LinearLayout) rootView, courseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
