/*
 * Gives typed access to the view_internal_course_layout layout: a LinearLayout root with fourteen
 * required children, among them the course image, title, start and end time, status, costs and the
 * address row. The single-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to the parent and hands it to bind. bind looks up
 * every child in a fixed order and calls the private constructor only when all are present, so no
 * field of a built instance is null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewInternalCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final WxTextView costs;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView endTime;

  @NonNull
  public final ImageView imageBrand;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView status;

  @NonNull
  public final WxTextView tvHours;

  /**
   * This is the one child typed as plain TextView rather than WxTextView, so any TextView carrying
   * the tv_teachers id satisfies the lookup.
   */
  @NonNull
  public final TextView tvTeachers;

  @NonNull
  public final WxTextView userCount;

  /**
   * Private, so bind is the only way to build an instance; it stores the references unchecked and
   * relies on bind having rejected every null.
   */
  private ViewInternalCourseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView address, @NonNull ImageView addressIcon,
      @NonNull LinearLayout addressLayout, @NonNull ImageView alert, @NonNull WxTextView costs,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
      @NonNull WxTextView endTime, @NonNull ImageView imageBrand, @NonNull WxTextView startTime,
      @NonNull WxTextView status, @NonNull WxTextView tvHours, @NonNull TextView tvTeachers,
      @NonNull WxTextView userCount) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.alert = alert;
    this.costs = costs;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.endTime = endTime;
    this.imageBrand = imageBrand;
    this.startTime = startTime;
    this.status = status;
    this.tvHours = tvHours;
    this.tvTeachers = tvTeachers;
    this.userCount = userCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInternalCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, since it
    // only builds LayoutParams when a parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInternalCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_internal_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInternalCourseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null: if both address and costs are absent,
    // only address is reported and costs is never searched for.
    missingId: {
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with this id but another class therefore throws
      // ClassCastException rather than reaching the null check.
      WxTextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        id = R.id.address;
        break missingId;
      }
      ImageView addressIcon = rootView.findViewById(R.id.address_icon);
      if (addressIcon == null) {
        id = R.id.address_icon;
        break missingId;
      }
      LinearLayout addressLayout = rootView.findViewById(R.id.address_layout);
      if (addressLayout == null) {
        id = R.id.address_layout;
        break missingId;
      }
      ImageView alert = rootView.findViewById(R.id.alert);
      if (alert == null) {
        id = R.id.alert;
        break missingId;
      }
      WxTextView costs = rootView.findViewById(R.id.costs);
      if (costs == null) {
        id = R.id.costs;
        break missingId;
      }
      WxImageView courseImage = rootView.findViewById(R.id.course_image);
      if (courseImage == null) {
        id = R.id.course_image;
        break missingId;
      }
      WxTextView courseTitle = rootView.findViewById(R.id.course_title);
      if (courseTitle == null) {
        id = R.id.course_title;
        break missingId;
      }
      WxTextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        id = R.id.end_time;
        break missingId;
      }
      ImageView imageBrand = rootView.findViewById(R.id.image_brand);
      if (imageBrand == null) {
        id = R.id.image_brand;
        break missingId;
      }
      WxTextView startTime = rootView.findViewById(R.id.start_time);
      if (startTime == null) {
        id = R.id.start_time;
        break missingId;
      }
      WxTextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        id = R.id.status;
        break missingId;
      }
      WxTextView tvHours = rootView.findViewById(R.id.tv_hours);
      if (tvHours == null) {
        id = R.id.tv_hours;
        break missingId;
      }
      TextView tvTeachers = rootView.findViewById(R.id.tv_teachers);
      if (tvTeachers == null) {
        id = R.id.tv_teachers;
        break missingId;
      }
      WxTextView userCount = rootView.findViewById(R.id.user_count);
      if (userCount == null) {
        id = R.id.user_count;
        break missingId;
      }
      // The root is cast to LinearLayout only after all fourteen lookups succeed, so a missing
      // child is reported before a root of the wrong type would raise ClassCastException.
      return new ViewInternalCourseLayoutBinding((LinearLayout) rootView, address, addressIcon,
          addressLayout, alert, costs, courseImage, courseTitle, endTime, imageBrand, startTime,
          status, tvHours, tvTeachers, userCount);
    }
    // Reached only through a break, which always sets id first. getResourceName turns the id into
    // a package:type/entry string for the message, and throws Resources.NotFoundException instead
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
