/*
 * Wraps the view_online_course_item layout, a LinearLayout root with three children: a
 * BigImageCourseView, a TextView for the course count and a WxTextView for the price. inflate
 * builds the view tree, can attach it to a parent, and passes the root to bind. bind checks each
 * child in turn, so a returned binding never holds a null field. The first missing ID raises a
 * NullPointerException that names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewOnlineCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID name with the enroll item's grid view but is typed as BigImageCourseView, so the
   * layout must declare that class here.
   */
  @NonNull
  public final BigImageCourseView courseView;

  @NonNull
  public final TextView learningCourseNum;

  @NonNull
  public final WxTextView price;

  private ViewOnlineCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull BigImageCourseView courseView, @NonNull TextView learningCourseNum,
      @NonNull WxTextView price) {
    this.rootView = rootView;
    this.courseView = courseView;
    this.learningCourseNum = learningCourseNum;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no parent LayoutParams.
   */
  @NonNull
  public static ViewOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its LayoutParams and still returns the
    // layout's root.
    View root = inflater.inflate(R.layout.view_online_course_item, parent, false);
    // parent is dereferenced only when attaching, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any break leaves id at the lookup that returned null. A missing learning_course_num, for
    // instance, is reported even though course_view was found.
    missingId: {
      id = R.id.course_view;
      BigImageCourseView courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.learning_course_num;
      TextView learningCourseNum = rootView.findViewById(id);
      if (learningCourseNum == null) {
        break missingId;
      }

      id = R.id.price;
      WxTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ViewOnlineCourseItemBinding((LinearLayout) rootView, courseView, learningCourseNum,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
