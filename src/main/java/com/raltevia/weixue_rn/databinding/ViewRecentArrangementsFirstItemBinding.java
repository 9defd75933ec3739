/*
 * Binds the first-style recent arrangement item layout, exposing twelve descendants: the course
 * image, text fields, two image views and three inner containers. inflate builds the view tree and
 * passes it to bind. bind resolves every child by ID in a fixed order and returns a binding only
 * when all twelve are found. Otherwise it throws an exception naming the first missing ID, so
 * callers can rely on every field being non-null.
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

public final class ViewRecentArrangementsFirstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a WxImageView, so the view with ID course_image must be that class, not a plain
   * ImageView, or the cast in bind fails.
   */
  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final ImageView courseStatus;

  @NonNull
  public final ImageView courseTag;

  @NonNull
  public final LinearLayout endTimeLayout;

  /**
   * Resolved by a findViewById lookup rather than by casting the root, so it is whichever view
   * carries the item_layout ID. findViewById also checks the root itself, so that view may be the
   * root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView studyEnd;

  @NonNull
  public final WxTextView studyName;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final WxTextView timeName;

  /**
   * Parameters are positional and many are WxTextView or LinearLayout. Swapping two of the same
   * type compiles but binds the wrong view, so the call in bind must match this order.
   */
  private ViewRecentArrangementsFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull ImageView courseStatus, @NonNull ImageView courseTag,
      @NonNull LinearLayout endTimeLayout, @NonNull LinearLayout itemLayout,
      @NonNull WxTextView startTime, @NonNull WxTextView studyEnd, @NonNull WxTextView studyName,
      @NonNull WxTextView teacherName, @NonNull LinearLayout timeLayout,
      @NonNull WxTextView timeName) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.courseTag = courseTag;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.startTime = startTime;
    this.studyEnd = studyEnd;
    this.studyName = studyName;
    this.teacherName = teacherName;
    this.timeLayout = timeLayout;
    this.timeName = timeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentArrangementsFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentArrangementsFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recent_arrangements_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentArrangementsFirstItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, and each null result breaks out of the labeled block with
    // that ID still set. For example, a layout missing only teacher_name passes the first nine
    // lookups and exits with id equal to R.id.teacher_name.
    missingId: {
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
      // courseStatus and courseTag are plain ImageViews, unlike courseImage, so a WxImageView
      // placed under these IDs still passes the cast because it is checked against ImageView.
      ImageView courseStatus = (ImageView) rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_tag;
      ImageView courseTag = (ImageView) rootView.findViewById(id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = (WxTextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.study_end;
      WxTextView studyEnd = (WxTextView) rootView.findViewById(id);
      if (studyEnd == null) {
        break missingId;
      }

      id = R.id.study_name;
      WxTextView studyName = (WxTextView) rootView.findViewById(id);
      if (studyName == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = (WxTextView) rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_name;
      WxTextView timeName = (WxTextView) rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The root is cast to LinearLayout, so
      // a layout with another root type fails here with a ClassCastException.
      return new ViewRecentArrangementsFirstItemBinding((LinearLayout) rootView, courseImage,
          courseName, courseStatus, courseTag, endTimeLayout, itemLayout, startTime, studyEnd,
          studyName, teacherName, timeLayout, timeName);
    }
    // getResourceName converts the failing numeric ID into a readable package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
