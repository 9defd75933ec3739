/*
 * Holds the views of the item_live_room_course_list layout: a root LinearLayout and eight
 * children, among them an image, a title, a price, a start time and three plain text views. A
 * caller either inflates the layout through one of the inflate overloads or hands an existing view
 * to bind; all paths end in bind, which does every lookup once and returns a new binding whose
 * fields are then read directly. A missing child makes bind throw instead of leaving a field null,
 * which is what lets every field be marked non-null.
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

public final class ItemLiveRoomCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final LinearLayout llOrgHomeReport;

  @NonNull
  public final WxTextView priceView;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final TextView tvEnrollNum;

  @NonNull
  public final TextView tvStudentStr;

  @NonNull
  public final TextView tvUpTime;

  private ItemLiveRoomCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
      @NonNull LinearLayout llOrgHomeReport, @NonNull WxTextView priceView,
      @NonNull WxTextView startTime, @NonNull TextView tvEnrollNum,
      @NonNull TextView tvStudentStr, @NonNull TextView tvUpTime) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.llOrgHomeReport = llOrgHomeReport;
    this.priceView = priceView;
    this.startTime = startTime;
    this.tvEnrollNum = tvEnrollNum;
    this.tvStudentStr = tvStudentStr;
    this.tvUpTime = tvUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes written on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_room_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomCourseListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.course_image;
      // findViewById is generic, so the declared type of the local sets the cast: a view with this
      // id that is not a WxImageView throws ClassCastException here rather than being reported as
      // missing.
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.ll_org_home_report;
      LinearLayout llOrgHomeReport = rootView.findViewById(id);
      if (llOrgHomeReport == null) {
        break missingId;
      }

      id = R.id.price_view;
      WxTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_enroll_num;
      TextView tvEnrollNum = rootView.findViewById(id);
      if (tvEnrollNum == null) {
        break missingId;
      }

      id = R.id.tv_student_str;
      TextView tvStudentStr = rootView.findViewById(id);
      if (tvStudentStr == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      TextView tvUpTime = rootView.findViewById(id);
      if (tvUpTime == null) {
        break missingId;
      }

      return new ItemLiveRoomCourseListBinding((LinearLayout) rootView, courseImage, courseTitle,
          llOrgHomeReport, priceView, startTime, tvEnrollNum, tvStudentStr, tvUpTime);
    }
    // id still holds the constant set just before the failed lookup; for example, if tv_enroll_num
    // is absent, the first five lookups pass, id is R.id.tv_enroll_num, and the message ends with
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
