/*
 * Wraps the view_online_course_enroll_item layout, a LinearLayout root with three children: a
 * GridImageCourseView, a plain TextView for the course count and a WxTextView for the price.
 * inflate builds the tree, can add it to a parent, and passes the root to bind. bind finds the
 * three children in order, and the first one missing ends binding with a NullPointerException
 * naming its ID.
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
import com.raltevia.weixue_rn.vp.common.GridImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * All fields are final and set once through the private constructor, which only bind calls.
 */
public final class ViewOnlineCourseEnrollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridImageCourseView courseView;

  @NonNull
  public final TextView learningCourseNum;

  @NonNull
  public final WxTextView price;

  private ViewOnlineCourseEnrollItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridImageCourseView courseView, @NonNull TextView learningCourseNum,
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
   * Inflates without a parent, so the root's layout size attributes have no container to apply to.
   */
  @NonNull
  public static ViewOnlineCourseEnrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineCourseEnrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root LayoutParams, and attaching is done separately so the root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_online_course_enroll_item, parent, false);
    // parent must be non-null on this branch, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineCourseEnrollItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break skips the return and keeps id at the failed lookup. If price alone is missing, id is
    // R.id.price at the throw.
    missingId: {
      id = R.id.course_view;
      GridImageCourseView courseView = rootView.findViewById(id);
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewOnlineCourseEnrollItemBinding((LinearLayout) rootView, courseView,
          learningCourseNum, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
