/*
 * Holds typed references to the views of a course order layout whose root is a FrameLayout: a buy
 * button, two price texts, a course image and a course name. Both inflate overloads end in bind,
 * which finds each child once by ID and throws on the first one absent, and getRoot returns that
 * root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityCompanyLineCourseMakeOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton buyCourse;

  @NonNull
  public final WxTextView buyCoursePrice;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView coursePrice;

  private ActivityCompanyLineCourseMakeOrderBinding(@NonNull FrameLayout rootView,
      @NonNull WxButton buyCourse, @NonNull WxTextView buyCoursePrice,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull WxTextView coursePrice) {
    this.rootView = rootView;
    this.buyCourse = buyCourse;
    this.buyCoursePrice = buyCoursePrice;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.coursePrice = coursePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyLineCourseMakeOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyLineCourseMakeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be built for it.
    // attachToRoot stays false and the view is added by hand below, so bind gets the layout's own
    // root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_company_line_course_make_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyLineCourseMakeOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on leaving the labeled block it holds the ID that came
    // back null. If course_image is absent, the two earlier checks pass and the message names
    // course_image.
    missingId: {
      id = R.id.buy_course;
      WxButton buyCourse = rootView.findViewById(id);
      if (buyCourse == null) {
        break missingId;
      }

      id = R.id.buy_course_price;
      WxTextView buyCoursePrice = rootView.findViewById(id);
      if (buyCoursePrice == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_price;
      WxTextView coursePrice = rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      return new ActivityCompanyLineCourseMakeOrderBinding((FrameLayout) rootView, buyCourse,
          buyCoursePrice, courseImage, courseName, coursePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
