/*
 * Binds the ui_course_middle_view_stub layout, whose LinearLayout root is itself exposed as
 * llContainer and holds a UICourseLearnView and a UICourseImageView. bind checks only those two
 * children by id and throws a NullPointerException naming the first one missing. inflate creates
 * the tree and passes its root to bind.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image.UICourseImageView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn.UICourseLearnView;

public final class UiCourseMiddleViewStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final UICourseLearnView viewCourseLearn;

  @NonNull
  public final UICourseImageView viewUiCourseImage;

  private UiCourseMiddleViewStubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull UICourseLearnView viewCourseLearn,
      @NonNull UICourseImageView viewUiCourseImage) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.viewCourseLearn = viewCourseLearn;
    this.viewUiCourseImage = viewUiCourseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseMiddleViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseMiddleViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and attaching happens below. A true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.ui_course_middle_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseMiddleViewStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as llContainer without a lookup. If the root is not a LinearLayout, this
      // cast throws ClassCastException before any missing-view check runs.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.view_course_learn;
      UICourseLearnView viewCourseLearn = rootView.findViewById(id);
      if (viewCourseLearn == null) {
        break missingId;
      }

      id = R.id.view_ui_course_image;
      UICourseImageView viewUiCourseImage = rootView.findViewById(id);
      if (viewUiCourseImage == null) {
        break missingId;
      }

      // rootView and llContainer are passed as the same object, so getRoot() and llContainer are
      // interchangeable.
      return new UiCourseMiddleViewStubBinding((LinearLayout) rootView, llContainer, viewCourseLearn,
          viewUiCourseImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
