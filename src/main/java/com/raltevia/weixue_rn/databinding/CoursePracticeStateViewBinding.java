/*
 * Binds course_practice_state_view, whose top element is itself a CoursePracticeStateView. inflate
 * produces that view and bind wraps it without any id lookup, so one object serves as both the
 * root and the only public field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.CoursePracticeStateView;

public final class CoursePracticeStateViewBinding implements ViewBinding {
  @NonNull
  private final CoursePracticeStateView rootView;

  /**
   * Same object as rootView; exposed as a field so callers can reach the view by name.
   */
  @NonNull
  public final CoursePracticeStateView practiceStateView;

  private CoursePracticeStateViewBinding(@NonNull CoursePracticeStateView rootView,
      @NonNull CoursePracticeStateView practiceStateView) {
    this.rootView = rootView;
    this.practiceStateView = practiceStateView;
  }

  @Override
  @NonNull
  public CoursePracticeStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePracticeStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePracticeStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_practice_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePracticeStateViewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming the parameter before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than found by id, so a layout whose top element is another type
    // fails here with ClassCastException.
    CoursePracticeStateView practiceStateView = (CoursePracticeStateView) rootView;

    return new CoursePracticeStateViewBinding((CoursePracticeStateView) rootView, practiceStateView);
  }
}
