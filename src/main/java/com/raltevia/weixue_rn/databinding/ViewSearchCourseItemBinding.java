/*
 * Wraps the view_search_course_item tree, a LinearLayout root, and exposes a course image, title,
 * status, teacher and time texts, an address icon, and two city LinearLayouts with matching city
 * texts. Both inflate overloads funnel into bind, which resolves the twelve child ids in a fixed
 * order and throws with the name of the first one missing. Only after all twelve lookups succeed
 * does the private constructor store the views as final fields, so a caller can rely on every
 * field being non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewSearchCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView endTime;

  @NonNull
  public final LinearLayout llBottomCity;

  @NonNull
  public final LinearLayout llRightCity;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView status;

  @NonNull
  public final WxTextView teachers;

  @NonNull
  public final WxTextView tvBottomCity;

  @NonNull
  public final WxTextView tvRightCity;

  @NonNull
  public final WxTextView videoTime;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private ViewSearchCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressIcon, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseTitle, @NonNull WxTextView endTime,
      @NonNull LinearLayout llBottomCity, @NonNull LinearLayout llRightCity,
      @NonNull WxTextView startTime, @NonNull WxTextView status, @NonNull WxTextView teachers,
      @NonNull WxTextView tvBottomCity, @NonNull WxTextView tvRightCity,
      @NonNull WxTextView videoTime) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.endTime = endTime;
    this.llBottomCity = llBottomCity;
    this.llRightCity = llRightCity;
    this.startTime = startTime;
    this.status = status;
    this.teachers = teachers;
    this.tvBottomCity = tvBottomCity;
    this.tvRightCity = tvRightCity;
    this.videoTime = videoTime;
  }

  /**
   * Narrows the return type to LinearLayout, the root's type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the root is attached only by addView
   * below. That happens when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewSearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing id in lookup order is reported. Example: if status and video_time are
   * both absent, the break happens at status, the eighth lookup, so video_time is never checked
   * and the message names status.
   */
  @NonNull
  public static ViewSearchCourseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the id that failed.
      id = R.id.address_icon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.end_time;
      WxTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.ll_bottom_city;
      LinearLayout llBottomCity = rootView.findViewById(id);
      if (llBottomCity == null) {
        break missingId;
      }

      id = R.id.ll_right_city;
      LinearLayout llRightCity = rootView.findViewById(id);
      if (llRightCity == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.teachers;
      WxTextView teachers = rootView.findViewById(id);
      if (teachers == null) {
        break missingId;
      }

      id = R.id.tv_bottom_city;
      WxTextView tvBottomCity = rootView.findViewById(id);
      if (tvBottomCity == null) {
        break missingId;
      }

      id = R.id.tv_right_city;
      WxTextView tvRightCity = rootView.findViewById(id);
      if (tvRightCity == null) {
        break missingId;
      }

      id = R.id.video_time;
      WxTextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after all
      // twelve children were found.
      return new ViewSearchCourseItemBinding((LinearLayout) rootView, addressIcon, courseImage,
          courseTitle, endTime, llBottomCity, llRightCity, startTime, status, teachers,
          tvBottomCity, tvRightCity, videoTime);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
