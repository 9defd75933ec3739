/*
 * Holds the fifteen child views of a course row used for batch cancel selection, under a
 * LinearLayout root. These are the course image, title, status, times and progress, a report area,
 * a selection toggle and a nested list. inflate creates the tree from the row layout and passes it
 * to bind. bind looks each view up by ID in the order the fields are declared and builds the
 * holder only if all are found. The nested RecyclerView is handed over as found, and this class
 * sets no adapter or layout manager on it, so those are the caller's job.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class BatchCancelCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view from the app's own widget package rather than the platform ImageView; the view at
   * course_image in the layout must be of this type.
   */
  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView duration;

  @NonNull
  public final WxTextView endTime;

  @NonNull
  public final LinearLayout endTimeLayout;

  /**
   * Plain platform TextView, unlike the app text views around it; the layout must put a TextView
   * or subclass at this ID.
   */
  @NonNull
  public final TextView learningReport;

  @NonNull
  public final LinearLayout llOrgHomeReport;

  @NonNull
  public final WxTextView progress;

  @NonNull
  public final RecyclerView recySign;

  @NonNull
  public final ImageView select;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final TextView tvStudentStr;

  @NonNull
  public final TextView tvUpTime;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private BatchCancelCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseStatus,
      @NonNull WxTextView courseTitle, @NonNull WxTextView duration, @NonNull WxTextView endTime,
      @NonNull LinearLayout endTimeLayout, @NonNull TextView learningReport,
      @NonNull LinearLayout llOrgHomeReport, @NonNull WxTextView progress,
      @NonNull RecyclerView recySign, @NonNull ImageView select, @NonNull LinearLayout selectLayout,
      @NonNull WxTextView startTime, @NonNull TextView tvStudentStr, @NonNull TextView tvUpTime) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseStatus = courseStatus;
    this.courseTitle = courseTitle;
    this.duration = duration;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.learningReport = learningReport;
    this.llOrgHomeReport = llOrgHomeReport;
    this.progress = progress;
    this.recySign = recySign;
    this.select = select;
    this.selectLayout = selectLayout;
    this.startTime = startTime;
    this.tvStudentStr = tvStudentStr;
    this.tvUpTime = tvUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchCancelCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchCancelCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the row's layout params here; the row is added to it below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_cancel_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchCancelCourseItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // findViewById searches the root and all its descendants, so a view can sit at any depth; if
    // two views share an ID, the first one found in the traversal is bound.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_status;
      WxTextView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      // Short IDs such as duration, progress and select are easy to reuse in a nested layout; a
      // duplicate would be bound silently rather than reported.
      id = R.id.duration;
      WxTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_time;
      WxTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.learning_report;
      TextView learningReport = rootView.findViewById(id);
      if (learningReport == null) {
        break missingId;
      }

      id = R.id.ll_org_home_report;
      LinearLayout llOrgHomeReport = rootView.findViewById(id);
      if (llOrgHomeReport == null) {
        break missingId;
      }

      id = R.id.progress;
      WxTextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The lookup casts to RecyclerView at assignment, so a different view class at this ID
      // throws a ClassCastException instead of breaking out.
      id = R.id.recy_sign;
      RecyclerView recySign = rootView.findViewById(id);
      if (recySign == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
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

      // All fifteen views were found. The argument order must match the constructor's parameter
      // list, since many neighbours share the WxTextView type and a swap would compile silently.
      return new BatchCancelCourseItemBinding((LinearLayout) rootView, courseImage, courseStatus,
          courseTitle, duration, endTime, endTimeLayout, learningReport, llOrgHomeReport, progress,
          recySign, select, selectLayout, startTime, tvStudentStr, tvUpTime);
    }
    // Only reachable through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
