/*
 * Wraps an inflated organization_internal_second_item2 layout, whose root is a LinearLayout, and
 * holds direct references to its thirteen required child views so callers need no repeated
 * lookups. Both inflate overloads lead into bind. bind looks up every required id under the root,
 * then either builds the holder or throws an exception that names the first id it could not find.
 * The references are set once at construction and stay tied to the view tree they came from.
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

/**
 * A view binding for the {@code organization_internal_second_item2} layout resource.
 */
public final class OrganizationInternalSecondItem2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView studyEnd;

  @NonNull
  public final WxTextView studyName;

  @NonNull
  public final WxTextView studyNum;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final WxTextView timeName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private OrganizationInternalSecondItem2Binding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull WxTextView courseStatus, @NonNull LinearLayout endTimeLayout,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout numLayout,
      @NonNull WxTextView startTime, @NonNull WxTextView studyEnd, @NonNull WxTextView studyName,
      @NonNull WxTextView studyNum, @NonNull WxTextView teacherName,
      @NonNull LinearLayout timeLayout, @NonNull WxTextView timeName) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.numLayout = numLayout;
    this.startTime = startTime;
    this.studyEnd = studyEnd;
    this.studyName = studyName;
    this.studyNum = studyNum;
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
  public static OrganizationInternalSecondItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationInternalSecondItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent only supplies layout params here, and
    // attaching is done by hand below, so the returned view is always this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.organization_internal_second_item2, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationInternalSecondItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. With course_name and time_name both
    // absent, only course_name is reported. A new required view must be checked here and also
    // passed to the constructor.
    missingId: {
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

      id = R.id.num_layout;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast requires the root to be a
      // LinearLayout; otherwise a ClassCastException is thrown instead of the missing-view error.
      return new OrganizationInternalSecondItem2Binding((LinearLayout) rootView, courseImage,
          courseName, courseStatus, endTimeLayout, itemLayout, numLayout, startTime, studyEnd,
          studyName, studyNum, teacherName, timeLayout, timeName);
    }
    // id still holds the value assigned just before the break, which is the lookup that failed.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch other exception
    // types will not see layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
