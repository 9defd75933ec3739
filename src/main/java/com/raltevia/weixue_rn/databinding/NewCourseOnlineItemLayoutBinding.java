/*
 * Gives typed access to seventeen views of the new_course_online_item_layout, with ids mostly
 * prefixed live_big, live_small, small or video plus a line view, all beneath a LinearLayout root.
 * inflate loads the layout and delegates to bind, which looks the views up in a fixed order and
 * passes them to the private constructor, or throws naming the first id not found. bind requires
 * every one of them, so removing or renaming any of these ids in the layout makes binding fail at
 * runtime; the root is exposed both as courseItem and through getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * One instance per inflated root; the fields are final and hold whatever views existed when bind
 * ran.
 */
public final class NewCourseOnlineItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, assigned by cast in bind, not looked up by id.
   */
  @NonNull
  public final LinearLayout courseItem;

  /**
   * Declared as plain View, so any widget type carrying the line id satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WxImageView liveBigCourseImage;

  @NonNull
  public final WxTextView liveBigHotTv;

  /**
   * The only FrameLayout field; changing that view's type in the layout needs a matching change
   * here and in bind, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout liveBigLayout;

  @NonNull
  public final WxImageView liveBigStatus;

  @NonNull
  public final WxTextView liveBigTitleTv;

  @NonNull
  public final WxImageView liveSmallCourseImage;

  @NonNull
  public final WxTextView liveSmallCourseName;

  @NonNull
  public final LinearLayout liveSmallLayout;

  @NonNull
  public final WxTextView liveSmallTeacherName;

  @NonNull
  public final WxTextView liveSmallTime;

  @NonNull
  public final LinearLayout smallLiveTimeLayout;

  @NonNull
  public final WxImageView smallStatusIv;

  @NonNull
  public final WxImageView videoCourseImage;

  @NonNull
  public final WxTextView videoCourseName;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final WxTextView videoTeacherName;

  /**
   * Nineteen positional arguments, many of the same type; bind must pass them in field order,
   * since a swapped pair compiles but binds the wrong views.
   */
  private NewCourseOnlineItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseItem, @NonNull View line, @NonNull WxImageView liveBigCourseImage,
      @NonNull WxTextView liveBigHotTv, @NonNull FrameLayout liveBigLayout,
      @NonNull WxImageView liveBigStatus, @NonNull WxTextView liveBigTitleTv,
      @NonNull WxImageView liveSmallCourseImage, @NonNull WxTextView liveSmallCourseName,
      @NonNull LinearLayout liveSmallLayout, @NonNull WxTextView liveSmallTeacherName,
      @NonNull WxTextView liveSmallTime, @NonNull LinearLayout smallLiveTimeLayout,
      @NonNull WxImageView smallStatusIv, @NonNull WxImageView videoCourseImage,
      @NonNull WxTextView videoCourseName, @NonNull LinearLayout videoLayout,
      @NonNull WxTextView videoTeacherName) {
    this.rootView = rootView;
    this.courseItem = courseItem;
    this.line = line;
    this.liveBigCourseImage = liveBigCourseImage;
    this.liveBigHotTv = liveBigHotTv;
    this.liveBigLayout = liveBigLayout;
    this.liveBigStatus = liveBigStatus;
    this.liveBigTitleTv = liveBigTitleTv;
    this.liveSmallCourseImage = liveSmallCourseImage;
    this.liveSmallCourseName = liveSmallCourseName;
    this.liveSmallLayout = liveSmallLayout;
    this.liveSmallTeacherName = liveSmallTeacherName;
    this.liveSmallTime = liveSmallTime;
    this.smallLiveTimeLayout = smallLiveTimeLayout;
    this.smallStatusIv = smallStatusIv;
    this.videoCourseImage = videoCourseImage;
    this.videoCourseName = videoCourseName;
    this.videoLayout = videoLayout;
    this.videoTeacherName = videoTeacherName;
  }

  /**
   * The covariant LinearLayout return lets callers use LinearLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseOnlineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseOnlineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater honour the root's layout_ attributes, while attach false
    // keeps the returned view the layout root that bind needs.
    View root = inflater.inflate(R.layout.new_course_online_item_layout, parent, false);
    // Needs a non-null parent when true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseOnlineItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type is caught first.
      LinearLayout courseItem = (LinearLayout) rootView;

      // Each lookup searches the root's whole subtree; if line and video_teacher_name are both
      // missing, only line is reported since it is checked first.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.live_big_course_image;
      WxImageView liveBigCourseImage = rootView.findViewById(id);
      if (liveBigCourseImage == null) {
        break missingId;
      }

      id = R.id.live_big_hot_tv;
      WxTextView liveBigHotTv = rootView.findViewById(id);
      if (liveBigHotTv == null) {
        break missingId;
      }

      id = R.id.live_big_layout;
      FrameLayout liveBigLayout = rootView.findViewById(id);
      if (liveBigLayout == null) {
        break missingId;
      }

      id = R.id.live_big_status;
      WxImageView liveBigStatus = rootView.findViewById(id);
      if (liveBigStatus == null) {
        break missingId;
      }

      id = R.id.live_big_title_tv;
      WxTextView liveBigTitleTv = rootView.findViewById(id);
      if (liveBigTitleTv == null) {
        break missingId;
      }

      id = R.id.live_small_course_image;
      WxImageView liveSmallCourseImage = rootView.findViewById(id);
      if (liveSmallCourseImage == null) {
        break missingId;
      }

      id = R.id.live_small_course_name;
      WxTextView liveSmallCourseName = rootView.findViewById(id);
      if (liveSmallCourseName == null) {
        break missingId;
      }

      id = R.id.live_small_layout;
      LinearLayout liveSmallLayout = rootView.findViewById(id);
      if (liveSmallLayout == null) {
        break missingId;
      }

      id = R.id.live_small_teacher_name;
      WxTextView liveSmallTeacherName = rootView.findViewById(id);
      if (liveSmallTeacherName == null) {
        break missingId;
      }

      id = R.id.live_small_time;
      WxTextView liveSmallTime = rootView.findViewById(id);
      if (liveSmallTime == null) {
        break missingId;
      }

      id = R.id.small_live_time_layout;
      LinearLayout smallLiveTimeLayout = rootView.findViewById(id);
      if (smallLiveTimeLayout == null) {
        break missingId;
      }

      id = R.id.small_status_iv;
      WxImageView smallStatusIv = rootView.findViewById(id);
      if (smallStatusIv == null) {
        break missingId;
      }

      id = R.id.video_course_image;
      WxImageView videoCourseImage = rootView.findViewById(id);
      if (videoCourseImage == null) {
        break missingId;
      }

      id = R.id.video_course_name;
      WxTextView videoCourseName = rootView.findViewById(id);
      if (videoCourseName == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_teacher_name;
      WxTextView videoTeacherName = rootView.findViewById(id);
      if (videoTeacherName == null) {
        break missingId;
      }

      // rootView and courseItem end up as the same object.
      return new NewCourseOnlineItemLayoutBinding((LinearLayout) rootView, courseItem, line,
          liveBigCourseImage, liveBigHotTv, liveBigLayout, liveBigStatus, liveBigTitleTv,
          liveSmallCourseImage, liveSmallCourseName, liveSmallLayout, liveSmallTeacherName,
          liveSmallTime, smallLiveTimeLayout, smallStatusIv, videoCourseImage, videoCourseName,
          videoLayout, videoTeacherName);
    }
    // id holds the lookup that failed, giving e.g. "Missing required view with ID:
    // com.raltevia.weixue_rn:id/video_teacher_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
