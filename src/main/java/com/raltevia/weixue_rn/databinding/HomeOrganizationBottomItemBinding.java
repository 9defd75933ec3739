/*
 * Binds the home_organization_bottom_item layout, whose LinearLayout root holds a WxImageView and
 * two WxTextViews. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * three children by id and throws a NullPointerException naming the first one missing. The
 * itemLayout field needs no lookup because it is the root itself.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class HomeOrganizationBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView teacherIntro;

  private HomeOrganizationBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView teacherIntro) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.itemLayout = itemLayout;
    this.teacherIntro = teacherIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOrganizationBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOrganizationBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is added to it just below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_organization_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOrganizationBottomItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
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

      // itemLayout is the root itself, not a looked-up child, so it and getRoot() return the same
      // object, and no null check or missing-id report applies to it; a non-LinearLayout root
      // throws ClassCastException at this cast.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.teacher_intro;
      WxTextView teacherIntro = rootView.findViewById(id);
      if (teacherIntro == null) {
        break missingId;
      }

      // Reached only after course_image, course_name and teacher_intro were all found; a missing
      // teacher_intro is reported even though the root cast above has already succeeded.
      return new HomeOrganizationBottomItemBinding((LinearLayout) rootView, courseImage, courseName,
          itemLayout, teacherIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
