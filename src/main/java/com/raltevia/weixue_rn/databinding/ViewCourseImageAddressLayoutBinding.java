/*
 * Binds the nine child views of the view_course_image_address_layout layout to typed fields under
 * a LinearLayout root. Both inflate methods inflate the layout without letting the inflater attach
 * it and pass the root to bind; bind can also be called on a root inflated elsewhere. bind fetches
 * each id in turn from the root's hierarchy and gives up at the first that is absent, so an
 * instance exists only when all nine views were found.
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

public final class ViewCourseImageAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTimeStart;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView detailAddress;

  @NonNull
  public final LinearLayout detailAddressLayout;

  @NonNull
  public final WxTextView jinping;

  @NonNull
  public final ImageView opencourseLiveIv;

  @NonNull
  public final WxTextView wangpai;

  @NonNull
  public final WxTextView workTogetherNum;

  /**
   * Only bind calls this, passing each view it found in the same order as the fields.
   */
  private ViewCourseImageAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTimeStart,
      @NonNull WxTextView courseTitle, @NonNull WxTextView detailAddress,
      @NonNull LinearLayout detailAddressLayout, @NonNull WxTextView jinping,
      @NonNull ImageView opencourseLiveIv, @NonNull WxTextView wangpai,
      @NonNull WxTextView workTogetherNum) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseTimeStart = courseTimeStart;
    this.courseTitle = courseTitle;
    this.detailAddress = detailAddress;
    this.detailAddressLayout = detailAddressLayout;
    this.jinping = jinping;
    this.opencourseLiveIv = opencourseLiveIv;
    this.wangpai = wangpai;
    this.workTogetherNum = workTogetherNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseImageAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseImageAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because attaching here would make inflate
    // return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.view_course_image_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseImageAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the view that was missing;
    // with course_title absent, course_image and course_time_start pass, the break leaves id at
    // course_title, and jinping, wangpai and the rest are never looked up.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_time_start;
      WxTextView courseTimeStart = rootView.findViewById(id);
      if (courseTimeStart == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.detail_address;
      WxTextView detailAddress = rootView.findViewById(id);
      if (detailAddress == null) {
        break missingId;
      }

      id = R.id.detail_address_layout;
      LinearLayout detailAddressLayout = rootView.findViewById(id);
      if (detailAddressLayout == null) {
        break missingId;
      }

      id = R.id.jinping;
      WxTextView jinping = rootView.findViewById(id);
      if (jinping == null) {
        break missingId;
      }

      id = R.id.opencourse_live_iv;
      ImageView opencourseLiveIv = rootView.findViewById(id);
      if (opencourseLiveIv == null) {
        break missingId;
      }

      id = R.id.wangpai;
      WxTextView wangpai = rootView.findViewById(id);
      if (wangpai == null) {
        break missingId;
      }

      id = R.id.work_together_num;
      WxTextView workTogetherNum = rootView.findViewById(id);
      if (workTogetherNum == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ViewCourseImageAddressLayoutBinding((LinearLayout) rootView, courseImage,
          courseTimeStart, courseTitle, detailAddress, detailAddressLayout, jinping,
          opencourseLiveIv, wangpai, workTogetherNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
