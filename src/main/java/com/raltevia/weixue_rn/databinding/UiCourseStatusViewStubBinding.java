/*
 * Binds the ui_course_status_view_stub layout, a LinearLayout root holding a ShadowLayout from the
 * com.gigamole library plus a UICourseBeforeView, a UICourseMiddleView and a UICourseAfterView.
 * The inflate overloads create the tree and delegate to bind. bind resolves the four children by
 * id in order: shadow, after, before, then middle. It throws a NullPointerException naming the
 * first absent one, so a returned binding holds all four.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseAfterView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseBeforeView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseMiddleView;

public final class UiCourseStatusViewStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout shadowBefore;

  @NonNull
  public final UICourseAfterView viewCourseAfter;

  @NonNull
  public final UICourseBeforeView viewCourseBefore;

  @NonNull
  public final UICourseMiddleView viewCourseMiddle;

  private UiCourseStatusViewStubBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout shadowBefore, @NonNull UICourseAfterView viewCourseAfter,
      @NonNull UICourseBeforeView viewCourseBefore,
      @NonNull UICourseMiddleView viewCourseMiddle) {
    this.rootView = rootView;
    this.shadowBefore = shadowBefore;
    this.viewCourseAfter = viewCourseAfter;
    this.viewCourseBefore = viewCourseBefore;
    this.viewCourseMiddle = viewCourseMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseStatusViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseStatusViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent. The
    // explicit addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_status_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseStatusViewStubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // shadow_before is checked first. For example, if shadow_before and view_course_middle are
      // both missing, the message ends with a name like package:id/shadow_before and
      // view_course_middle goes unreported.
      id = R.id.shadow_before;
      ShadowLayout shadowBefore = rootView.findViewById(id);
      if (shadowBefore == null) {
        break missingId;
      }

      id = R.id.view_course_after;
      // Each lookup is cast to its declared type on assignment, so a view with the right id but
      // another class throws ClassCastException here rather than the missing-view exception.
      UICourseAfterView viewCourseAfter = rootView.findViewById(id);
      if (viewCourseAfter == null) {
        break missingId;
      }

      id = R.id.view_course_before;
      UICourseBeforeView viewCourseBefore = rootView.findViewById(id);
      if (viewCourseBefore == null) {
        break missingId;
      }

      id = R.id.view_course_middle;
      UICourseMiddleView viewCourseMiddle = rootView.findViewById(id);
      if (viewCourseMiddle == null) {
        break missingId;
      }

      // Every child field is non-null here, because each lookup that returned null left the block
      // before this constructor call.
      return new UiCourseStatusViewStubBinding((LinearLayout) rootView, shadowBefore, viewCourseAfter,
          viewCourseBefore, viewCourseMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
