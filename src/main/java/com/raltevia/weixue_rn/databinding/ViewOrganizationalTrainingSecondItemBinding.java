/*
 * Binds the view_organizational_training_second_item layout. bind finds a WxImageView, three
 * WxTextViews and a LinearLayout by ID, and reuses the LinearLayout root as itemLayout. The entry
 * points depend on each other in a fixed way: both inflate overloads inflate the tree and then
 * delegate to bind, so every path checks the same five IDs in the same order.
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

public final class ViewOrganizationalTrainingSecondItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  /**
   * The root view itself, not a child. bind takes it from rootView, so it can never be missing the
   * way the other fields can.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView teacherIntro;

  /**
   * A LinearLayout found by ID, separate from the timeStart text view that bind looks up next.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final WxTextView timeStart;

  private ViewOrganizationalTrainingSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView teacherIntro,
      @NonNull LinearLayout timeLayout, @NonNull WxTextView timeStart) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.itemLayout = itemLayout;
    this.teacherIntro = teacherIntro;
    this.timeLayout = timeLayout;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizationalTrainingSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizationalTrainingSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is held back here so that inflate returns the item root that bind expects. When a
    // parent is given, it still decides the root's layout parameters.
    View root = inflater.inflate(R.layout.view_organizational_training_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizationalTrainingSecondItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so the code after the block knows which view was
    // missing. The order is course_image, course_name, teacher_intro, time_layout, time_start. For
    // example, a layout lacking both time_layout and time_start reports only time_layout.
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

      // The root is used directly and needs no lookup, so this step can't break out of the block.
      // A root of any other type throws ClassCastException instead.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.teacher_intro;
      WxTextView teacherIntro = rootView.findViewById(id);
      if (teacherIntro == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_start;
      WxTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and again as itemLayout.
      return new ViewOrganizationalTrainingSecondItemBinding((LinearLayout) rootView, courseImage,
          courseName, itemLayout, teacherIntro, timeLayout, timeStart);
    }
    // The numeric ID is resolved to its resource name so that the message reads as an ID entry and
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
