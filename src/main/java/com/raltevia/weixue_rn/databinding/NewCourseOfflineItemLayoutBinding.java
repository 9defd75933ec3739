/*
 * Wraps the new_course_offline_item_layout root, a LinearLayout, and the eight views bind finds
 * inside it, so callers reach them through fields instead of id lookups. inflate loads the layout
 * and hands the root to bind; bind checks each id in order and either builds the binding through
 * the private constructor or throws naming the first absent id. courseItem and getRoot refer to
 * the same view.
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

public final class NewCourseOfflineItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView address;

  @NonNull
  public final WxImageView courseImage;

  /**
   * The root itself, cast in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout courseItem;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView jinping;

  @NonNull
  public final WxTextView status1;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final WxTextView time;

  @NonNull
  public final WxTextView wangpai;

  /**
   * Plain assignment with no validation; bind passes only views it has found.
   */
  private NewCourseOfflineItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView address, @NonNull WxImageView courseImage,
      @NonNull LinearLayout courseItem, @NonNull WxTextView courseName, @NonNull WxTextView jinping,
      @NonNull WxTextView status1, @NonNull WxTextView teacherName, @NonNull WxTextView time,
      @NonNull WxTextView wangpai) {
    this.rootView = rootView;
    this.address = address;
    this.courseImage = courseImage;
    this.courseItem = courseItem;
    this.courseName = courseName;
    this.jinping = jinping;
    this.status1 = status1;
    this.teacherName = teacherName;
    this.time = time;
    this.wangpai = wangpai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseOfflineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseOfflineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root, which bind expects; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.new_course_offline_item_layout, parent, false);
    // Requires parent to be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseOfflineItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups walk the root's subtree; every one of these ids must exist in the layout or bind
      // fails.
      id = R.id.address;
      WxTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      // The root cast follows the address and course_image lookups, so if either is missing that
      // error is raised before a wrong root type could cause a ClassCastException.
      LinearLayout courseItem = (LinearLayout) rootView;

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.jinping;
      WxTextView jinping = rootView.findViewById(id);
      if (jinping == null) {
        break missingId;
      }

      id = R.id.status1;
      WxTextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time;
      WxTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.wangpai;
      WxTextView wangpai = rootView.findViewById(id);
      if (wangpai == null) {
        break missingId;
      }

      // Casts the root again for rootView; it is the same instance as courseItem.
      return new NewCourseOfflineItemLayoutBinding((LinearLayout) rootView, address, courseImage,
          courseItem, courseName, jinping, status1, teacherName, time, wangpai);
    }
    // Message names the first failed id only, e.g. "com.raltevia.weixue_rn:id/address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
