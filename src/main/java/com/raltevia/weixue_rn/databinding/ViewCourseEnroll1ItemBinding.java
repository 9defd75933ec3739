/*
 * Binds the views of the view_course_enroll_1_item layout to typed fields so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up ten child ids in a fixed order and builds the object only when every one is found; otherwise
 * it throws with the name of the first id that was absent. The instance then holds the root
 * LinearLayout and each child as non-null final references.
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

public final class ViewCourseEnroll1ItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final WxTextView courseAddress;

  @NonNull
  public final BigImageCourseView courseView;

  @NonNull
  public final WxTextView detailAddress;

  @NonNull
  public final LinearLayout detailAddressLayout;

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

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ViewCourseEnroll1ItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewCourseEnroll1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseEnroll1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the inflated root rather than the parent; the parent still supplies LayoutParams, and the
    // addView below attaches the root afterwards.
    View root = inflater.inflate(R.layout.view_course_enroll_1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseEnroll1ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the first
    // missing id; e.g. if address_icon and course_address are found but course_view is not, the
    // exception names course_view and the later ids are never checked.
    missingId: {
      id = R.id.address_icon;
      ImageView addressIcon = rootView.findViewById(id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.course_address;
      WxTextView courseAddress = rootView.findViewById(id);
      if (courseAddress == null) {
        break missingId;
      }

      id = R.id.course_view;
      BigImageCourseView courseView = rootView.findViewById(id);
      if (courseView == null) {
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

      id = R.id.enroll_avatar;
      WxUserHeadListView enrollAvatar = rootView.findViewById(id);
      if (enrollAvatar == null) {
        break missingId;
      }

      id = R.id.enroll_layout;
      LinearLayout enrollLayout = rootView.findViewById(id);
      if (enrollLayout == null) {
        break missingId;
      }

      id = R.id.enroll_num;
      WxTextView enrollNum = rootView.findViewById(id);
      if (enrollNum == null) {
        break missingId;
      }

      id = R.id.teacher_expand;
      WxTextView teacherExpand = rootView.findViewById(id);
      if (teacherExpand == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a LinearLayout then
      // throws ClassCastException instead of the missing-id exception.
      return new ViewCourseEnroll1ItemBinding((LinearLayout) rootView, addressIcon, courseAddress,
          courseView, detailAddress, detailAddressLayout, enrollAvatar, enrollLayout, enrollNum,
          teacherExpand, teacherLayout);
    }
    // getResourceName turns the int id into a name of the form package:id/entry so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
