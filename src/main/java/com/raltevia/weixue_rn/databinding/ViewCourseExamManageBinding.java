/*
 * Binds the two child views of the view_course_exam_manage layout, an image and a text view, to
 * fields under a LinearLayout root. The inflate methods inflate the layout and hand the root to
 * bind, which looks up course_image then tv_text and throws naming the first one not found.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ViewCourseExamManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final TextView tvText;

  private ViewCourseExamManageBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseExamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseExamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, so bind always receives the inflated
    // root instead of the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.view_course_exam_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseExamManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewCourseExamManageBinding((LinearLayout) rootView, courseImage, tvText);
    }
    // Reached only through a break, with id still set to the lookup that returned null, e.g.
    // tv_text when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
