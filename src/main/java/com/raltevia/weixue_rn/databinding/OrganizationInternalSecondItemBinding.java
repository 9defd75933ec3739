/*
 * Holds typed references to the twenty-two required child views of the
 * organization_internal_second_item layout under its LinearLayout root. Each inflate overload
 * reaches bind, which looks the ids up in a fixed order. bind then either passes all of them to
 * the private constructor or throws with the name of the first missing one. The layout mixes plain
 * TextView children with WxTextView ones and has paired ids such as item_layout and item_layout1.
 * Each field's declared type must match the view class in the layout, or the assignment from
 * findViewById fails at runtime.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding for the {@code organization_internal_second_item} layout resource.
 */
public final class OrganizationInternalSecondItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Because bind casts to LinearLayout, a layout whose top element is
   * another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerLl;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final WxTextView courseType;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * A separate view from itemLayout with its own id. Both are required, so neither can be removed
   * from the layout without also changing bind.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final LinearLayout numLayout1;

  /**
   * Declared as a plain TextView, unlike most text fields here, so only TextView methods are
   * available on it without a cast; singleTitle and teacher are the same.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final WxImageView singleCourseImage;

  @NonNull
  public final TextView singleTitle;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView statusButton;

  @NonNull
  public final WxTextView studyEnd;

  @NonNull
  public final WxTextView studyName;

  @NonNull
  public final WxTextView studyNum;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final WxTextView timeName;

  private OrganizationInternalSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerLl, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseName, @NonNull WxTextView courseStatus,
      @NonNull WxTextView courseType, @NonNull LinearLayout endTimeLayout,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout itemLayout1,
      @NonNull LinearLayout numLayout, @NonNull LinearLayout numLayout1, @NonNull TextView number,
      @NonNull WxImageView singleCourseImage, @NonNull TextView singleTitle,
      @NonNull WxTextView startTime, @NonNull WxTextView statusButton,
      @NonNull WxTextView studyEnd, @NonNull WxTextView studyName,
      @NonNull WxTextView studyNum, @NonNull TextView teacher, @NonNull WxTextView teacherName,
      @NonNull LinearLayout timeLayout, @NonNull WxTextView timeName) {
    this.rootView = rootView;
    this.bannerLl = bannerLl;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.courseType = courseType;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.numLayout = numLayout;
    this.numLayout1 = numLayout1;
    this.number = number;
    this.singleCourseImage = singleCourseImage;
    this.singleTitle = singleTitle;
    this.startTime = startTime;
    this.statusButton = statusButton;
    this.studyEnd = studyEnd;
    this.studyName = studyName;
    this.studyNum = studyNum;
    this.teacher = teacher;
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
  public static OrganizationInternalSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationInternalSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, because attachment is always done
    // separately. The returned root is therefore this layout's LinearLayout even when the caller
    // asks to attach.
    View root = inflater.inflate(R.layout.organization_internal_second_item, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationInternalSecondItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked one at a time in field order. With both banner_ll and teacher missing, the
    // error names banner_ll; once that is fixed, the next run reports teacher.
    missingId: {
      id = R.id.banner_ll;
      // findViewById searches rootView and all its descendants, so a view nested at any depth is
      // found. If two descendants share an id, only one of them is bound.
      FrameLayout bannerLl = rootView.findViewById(id);
      if (bannerLl == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      WxTextView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_type;
      WxTextView courseType = rootView.findViewById(id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_layout1;
      LinearLayout itemLayout1 = rootView.findViewById(id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.num_layout1;
      LinearLayout numLayout1 = rootView.findViewById(id);
      if (numLayout1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.single_course_image;
      WxImageView singleCourseImage = rootView.findViewById(id);
      if (singleCourseImage == null) {
        break missingId;
      }

      id = R.id.single_title;
      TextView singleTitle = rootView.findViewById(id);
      if (singleTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status_button;
      WxTextView statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.study_end;
      WxTextView studyEnd = rootView.findViewById(id);
      if (studyEnd == null) {
        break missingId;
      }

      id = R.id.study_name;
      WxTextView studyName = rootView.findViewById(id);
      if (studyName == null) {
        break missingId;
      }

      id = R.id.study_num;
      WxTextView studyNum = rootView.findViewById(id);
      if (studyNum == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_name;
      WxTextView timeName = rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      // All twenty-two references are non-null here. The argument order must follow the
      // constructor's parameter list exactly, since neighbours such as itemLayout and itemLayout1
      // share a type and a swap would still compile.
      return new OrganizationInternalSecondItemBinding((LinearLayout) rootView, bannerLl,
          courseImage, courseName, courseStatus, courseType, endTimeLayout, itemLayout, itemLayout1,
          numLayout, numLayout1, number, singleCourseImage, singleTitle, startTime, statusButton,
          studyEnd, studyName, studyNum, teacher, teacherName, timeLayout, timeName);
    }
    // The break leaves id set to the failing lookup, which getResourceName converts to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any listed id fails here at bind time, rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
