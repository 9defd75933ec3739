/*
 * Gives typed access to the view_job_related_item layout: a LinearLayout root holding a
 * BigImageCourseView plus address, enrollment and teacher rows, ten required children in all.
 * Callers either inflate, which creates the root and optionally adds it to a parent, or bind an
 * existing root. Both paths end in bind, which finds every child by id in declaration order and
 * either returns a fully populated instance or throws naming the first missing id.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.BigImageCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

public final class ViewJobRelatedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final WxTextView courseAddress;

  /**
   * Shares the course_view id and the BigImageCourseView type with ViewInternalCourseItemBinding.
   * Ids are global in R, but each bind searches only the subtree of the root it is given, so the
   * two layouts do not interfere.
   */
  @NonNull
  public final BigImageCourseView courseView;

  @NonNull
  public final WxTextView detailAddress;

  @NonNull
  public final LinearLayout detailAddressLayout;

  /**
   * Held as WxUserHeadListView, so the enroll_avatar view must be that class or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final WxUserHeadListView enrollAvatar;

  @NonNull
  public final LinearLayout enrollLayout;

  @NonNull
  public final WxTextView enrollNum;

  @NonNull
  public final WxTextView teacherExpand;

  @NonNull
  public final LinearLayout teacherLayout;

  private ViewJobRelatedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addressIcon, @NonNull WxTextView courseAddress,
      @NonNull BigImageCourseView courseView, @NonNull WxTextView detailAddress,
      @NonNull LinearLayout detailAddressLayout, @NonNull WxUserHeadListView enrollAvatar,
      @NonNull LinearLayout enrollLayout, @NonNull WxTextView enrollNum,
      @NonNull WxTextView teacherExpand, @NonNull LinearLayout teacherLayout) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.courseAddress = courseAddress;
    this.courseView = courseView;
    this.detailAddress = detailAddress;
    this.detailAddressLayout = detailAddressLayout;
    this.enrollAvatar = enrollAvatar;
    this.enrollLayout = enrollLayout;
    this.enrollNum = enrollNum;
    this.teacherExpand = teacherExpand;
    this.teacherLayout = teacherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent is used only for LayoutParams. The
    // explicit addView afterwards throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.view_job_related_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobRelatedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order here decides the message when several children are missing; for example, with both
    // address_icon and teacher_layout absent, only address_icon is reported.
    missingId: {
      ImageView addressIcon = rootView.findViewById(R.id.address_icon);
      if (addressIcon == null) {
        id = R.id.address_icon;
        break missingId;
      }
      WxTextView courseAddress = rootView.findViewById(R.id.course_address);
      if (courseAddress == null) {
        id = R.id.course_address;
        break missingId;
      }
      BigImageCourseView courseView = rootView.findViewById(R.id.course_view);
      if (courseView == null) {
        id = R.id.course_view;
        break missingId;
      }
      WxTextView detailAddress = rootView.findViewById(R.id.detail_address);
      if (detailAddress == null) {
        id = R.id.detail_address;
        break missingId;
      }
      LinearLayout detailAddressLayout = rootView.findViewById(R.id.detail_address_layout);
      if (detailAddressLayout == null) {
        id = R.id.detail_address_layout;
        break missingId;
      }
      WxUserHeadListView enrollAvatar = rootView.findViewById(R.id.enroll_avatar);
      if (enrollAvatar == null) {
        id = R.id.enroll_avatar;
        break missingId;
      }
      LinearLayout enrollLayout = rootView.findViewById(R.id.enroll_layout);
      if (enrollLayout == null) {
        id = R.id.enroll_layout;
        break missingId;
      }
      WxTextView enrollNum = rootView.findViewById(R.id.enroll_num);
      if (enrollNum == null) {
        id = R.id.enroll_num;
        break missingId;
      }
      WxTextView teacherExpand = rootView.findViewById(R.id.teacher_expand);
      if (teacherExpand == null) {
        id = R.id.teacher_expand;
        break missingId;
      }
      LinearLayout teacherLayout = rootView.findViewById(R.id.teacher_layout);
      if (teacherLayout == null) {
        id = R.id.teacher_layout;
        break missingId;
      }
      // The ten children pass through in constructor order. Swapping two arguments of the same
      // type, such as the LinearLayout rows, would compile yet bind the wrong views.
      return new ViewJobRelatedItemBinding((LinearLayout) rootView, addressIcon, courseAddress,
          courseView, detailAddress, detailAddressLayout, enrollAvatar, enrollLayout, enrollNum,
          teacherExpand, teacherLayout);
    }
    // id was set by the break that led here; the resource name in the message identifies the
    // missing child without looking up the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
