/*
 * Binds one item_organization_under layout. inflate builds the tree from the resource and passes
 * its root to bind, which looks up eight required children by ID and stops at the first one
 * missing. It then builds an instance whose final fields hold typed references to those children
 * plus the root. The itemLayout field is not found by ID but taken from the root itself.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemOrganizationUnderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final TextView endTime;

  /**
   * Shares its object with rootView, so changing its padding, visibility or listeners changes the
   * whole item root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final LinearLayout teacherLayout;

  private ItemOrganizationUnderBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull WxTextView courseStatus, @NonNull TextView endTime,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView startTime, @NonNull TextView teacher,
      @NonNull LinearLayout teacherLayout) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.endTime = endTime;
    this.itemLayout = itemLayout;
    this.startTime = startTime;
    this.teacher = teacher;
    this.teacherLayout = teacherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationUnderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationUnderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_organization_under, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationUnderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = (TextView) rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = (WxImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      WxTextView courseStatus = (WxTextView) rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // The root layout itself serves as the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // The root cast to itemLayout runs in the middle of the sequence. A root of the wrong type
      // therefore throws ClassCastException after the first five lookups succeed but before
      // start_time is checked.
      id = R.id.start_time;
      WxTextView startTime = (WxTextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = (TextView) rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = (LinearLayout) rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed twice, once as rootView
      // and once as itemLayout.
      return new ItemOrganizationUnderBinding((LinearLayout) rootView, addressTv, courseImage,
          courseName, courseStatus, endTime, itemLayout, startTime, teacher, teacherLayout);
    }
    // id still holds the ID of the failed lookup. For example, with every view present except
    // teacher, the message names the teacher resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
