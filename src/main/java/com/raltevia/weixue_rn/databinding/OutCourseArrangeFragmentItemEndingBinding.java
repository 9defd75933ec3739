/*
 * Binds the out_course_arrange_fragment_item_ending layout, a LinearLayout root with two
 * LinearLayout children, to final fields. inflate turns the resource into a view and hands its
 * root to bind, which looks up both ids in order and creates the binding only if both are present.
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

public final class OutCourseArrangeFragmentItemEndingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the two public fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemEndDesc;

  @NonNull
  public final LinearLayout outCourseArrangeFragmentItemEndReport;

  private OutCourseArrangeFragmentItemEndingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout outCourseArrangeFragmentItemEndDesc,
      @NonNull LinearLayout outCourseArrangeFragmentItemEndReport) {
    this.rootView = rootView;
    this.outCourseArrangeFragmentItemEndDesc = outCourseArrangeFragmentItemEndDesc;
    this.outCourseArrangeFragmentItemEndReport = outCourseArrangeFragmentItemEndReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutCourseArrangeFragmentItemEndingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutCourseArrangeFragmentItemEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back instead of the parent; attaching is done
    // by addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.out_course_arrange_fragment_item_ending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutCourseArrangeFragmentItemEndingBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // Two ids are checked: end_desc first, then end_report. If end_desc is present but end_report
    // is not, id holds the end_report id when the block is left.
    missingId: {
      id = R.id.out_course_arrange_fragment_item_end_desc;
      LinearLayout outCourseArrangeFragmentItemEndDesc = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemEndDesc == null) {
        break missingId;
      }

      id = R.id.out_course_arrange_fragment_item_end_report;
      LinearLayout outCourseArrangeFragmentItemEndReport = rootView.findViewById(id);
      if (outCourseArrangeFragmentItemEndReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OutCourseArrangeFragmentItemEndingBinding((LinearLayout) rootView,
          outCourseArrangeFragmentItemEndDesc, outCourseArrangeFragmentItemEndReport);
    }
    // The resource name in package:id/entry form is appended to the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
