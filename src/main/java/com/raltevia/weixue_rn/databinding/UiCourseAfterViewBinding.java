/*
 * Binds the ui_course_after_view layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads build the layout and pass its root to bind. bind finds the label view and the
 * ViewStub by id, then either wraps them in a binding or throws if one is absent.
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

public final class UiCourseAfterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UICourseLabelView viewLabelBefore;

  @NonNull
  public final ViewStub viewStub;

  private UiCourseAfterViewBinding(@NonNull LinearLayout rootView,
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
  public static UiCourseAfterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseAfterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root from it without
    // adding it. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ui_course_after_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseAfterViewBinding bind(@NonNull View rootView) {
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

      return new UiCourseAfterViewBinding((LinearLayout) rootView, viewLabelBefore, viewStub);
    }
    // id still holds the lookup that failed, so the message names the first absent view in search
    // order; with only the stub missing, it ends in view_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
