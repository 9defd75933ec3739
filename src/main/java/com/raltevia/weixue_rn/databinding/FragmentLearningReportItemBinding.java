/*
 * Binds the views of the fragment_learning_report_item layout: a LinearLayout root holding a
 * BigImageCourseView and two WxTextViews. Callers get an instance in one of two ways: through an
 * inflate overload, which inflates the layout and then calls bind, or by passing an already
 * inflated root straight to bind. bind finds each child by ID and checks that it exists. The
 * resulting object holds final references to the root and the children, so later code reads them
 * without searching again.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentLearningReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageCourseView courseView;

  @NonNull
  public final WxTextView teacherExpand;

  @NonNull
  public final WxTextView updateTime;

  private FragmentLearningReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull BigImageCourseView courseView, @NonNull WxTextView teacherExpand,
      @NonNull WxTextView updateTime) {
    this.rootView = rootView;
    this.courseView = courseView;
    this.teacherExpand = teacherExpand;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are dropped; use the three-argument form when the view will sit in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_learning_report_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one ID is
    // reported.
    missingId: {
      id = R.id.course_view;
      BigImageCourseView courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.teacher_expand;
      WxTextView teacherExpand = rootView.findViewById(id);
      if (teacherExpand == null) {
        break missingId;
      }

      id = R.id.update_time;
      WxTextView updateTime = rootView.findViewById(id);
      if (updateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new FragmentLearningReportItemBinding((LinearLayout) rootView, courseView,
          teacherExpand, updateTime);
    }
    // For example, if update_time is absent, id still holds R.id.update_time, and the message ends
    // with that resource's name in package:id/update_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
