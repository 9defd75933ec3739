/*
 * Binds the second-style recent arrangement item layout, exposing a rounded course image, text
 * fields for name, progress and timing, a tag image, and the item container. inflate creates the
 * tree and hands it to bind. bind looks up six children by ID and takes the item container from
 * the root itself. A binding is returned only if every lookup succeeds; otherwise the first
 * missing ID is reported in the exception.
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
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class ViewRecentArrangementsSecondItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RatioCornerImageView rather than a plain ImageView, so the view with ID course_image in this
   * layout must be that class.
   */
  @NonNull
  public final RatioCornerImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final ImageView courseTag;

  /**
   * endTime is a plain TextView while the other text fields are WxTextView; the cast in bind
   * checks each against its own declared type.
   */
  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView overDay;

  @NonNull
  public final WxTextView studyProgress;

  private ViewRecentArrangementsSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioCornerImageView courseImage, @NonNull WxTextView courseName,
      @NonNull ImageView courseTag, @NonNull TextView endTime, @NonNull LinearLayout itemLayout,
      @NonNull WxTextView overDay, @NonNull WxTextView studyProgress) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseTag = courseTag;
    this.endTime = endTime;
    this.itemLayout = itemLayout;
    this.overDay = overDay;
    this.studyProgress = studyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecentArrangementsSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecentArrangementsSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_recent_arrangements_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecentArrangementsSecondItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run course_image, course_name, course_tag, end_time, over_day, then study_progress.
    // If over_day is absent, the block exits with id equal to R.id.over_day.
    missingId: {
      id = R.id.course_image;
      RatioCornerImageView courseImage = (RatioCornerImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_tag;
      ImageView courseTag = (ImageView) rootView.findViewById(id);
      if (courseTag == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // itemLayout is the root cast, not a lookup, so it is the same object getRoot returns. This
      // step does not change id, so it cannot affect which ID a later failure reports.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.over_day;
      WxTextView overDay = (WxTextView) rootView.findViewById(id);
      if (overDay == null) {
        break missingId;
      }

      id = R.id.study_progress;
      WxTextView studyProgress = (WxTextView) rootView.findViewById(id);
      if (studyProgress == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. Argument order must match the
      // constructor because several parameters share the WxTextView type.
      return new ViewRecentArrangementsSecondItemBinding((LinearLayout) rootView, courseImage,
          courseName, courseTag, endTime, itemLayout, overDay, studyProgress);
    }
    // The numeric ID left by the break is turned into a package:type/name string so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
