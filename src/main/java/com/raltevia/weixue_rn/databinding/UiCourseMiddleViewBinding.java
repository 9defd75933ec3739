/*
 * Binds the ui_course_middle_view layout, whose LinearLayout root contains a UICourseLabelView and
 * a ViewStub. bind requires both by id and throws a NullPointerException naming the first one it
 * cannot find. Otherwise the binding keeps the two references alongside the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseLabelView;

public final class UiCourseMiddleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UICourseLabelView viewLabelBefore;

  /**
   * This refers to the stub itself. Once inflated, a ViewStub removes itself from its parent, so
   * the content it inflates has to be reached through the view its inflate call returns, not
   * through this field.
   */
  @NonNull
  public final ViewStub viewStub;

  private UiCourseMiddleViewBinding(@NonNull LinearLayout rootView,
      @NonNull UICourseLabelView viewLabelBefore, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.viewLabelBefore = viewLabelBefore;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseMiddleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_label_before;
      UICourseLabelView viewLabelBefore = rootView.findViewById(id);
      if (viewLabelBefore == null) {
        break missingId;
      }

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new UiCourseMiddleViewBinding((LinearLayout) rootView, viewLabelBefore, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
