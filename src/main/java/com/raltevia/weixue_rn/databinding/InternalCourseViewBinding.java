/*
 * Binds the internal_course_view layout, whose root is itself an InternalCourseLayout with no
 * child views looked up. The inflate overloads create the tree and delegate to bind. bind wraps
 * the root, so getRoot and internalCourseView return the same object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.InternalCourseLayout;

public final class InternalCourseViewBinding implements ViewBinding {
  @NonNull
  private final InternalCourseLayout rootView;

  @NonNull
  public final InternalCourseLayout internalCourseView;

  private InternalCourseViewBinding(@NonNull InternalCourseLayout rootView,
      @NonNull InternalCourseLayout internalCourseView) {
    this.rootView = rootView;
    this.internalCourseView = internalCourseView;
  }

  @Override
  @NonNull
  public InternalCourseLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only affects the root's layout params; attaching happens below on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.internal_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalCourseViewBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView here, and the casts below accept null, so this
    // check is what stops a null root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an InternalCourseLayout throws ClassCastException here.
    InternalCourseLayout internalCourseView = (InternalCourseLayout) rootView;

    return new InternalCourseViewBinding((InternalCourseLayout) rootView, internalCourseView);
  }
}
