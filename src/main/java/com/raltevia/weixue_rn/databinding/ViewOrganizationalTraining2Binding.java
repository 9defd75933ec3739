/*
 * Turns the view_organizational_training2 layout into typed view references. inflate builds the
 * view tree and then calls bind, and bind can also be called directly on a tree that is already
 * inflated. bind finds twelve child views by ID under a LinearLayout root and stores them in final
 * fields. If any one of the twelve IDs is absent, a NullPointerException names the first missing
 * ID, whichever entry point was used.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewOrganizationalTraining2Binding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. bind fills it by casting the view it
   * receives, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching ID. None is null once an
   * instance exists, because bind creates the binding only after every lookup has succeeded.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RecyclerView firstRecycle;

  @NonNull
  public final TextView moreCourse;

  @NonNull
  public final LinearLayout moreTrainingCourse;

  @NonNull
  public final WxImageView singleCourseImage;

  @NonNull
  public final LinearLayout singleLayout;

  @NonNull
  public final TextView singleTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final LinearLayout teacherLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument against null.
   */
  private ViewOrganizationalTraining2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull WxTextView courseStatus, @NonNull TextView endTime,
      @NonNull RecyclerView firstRecycle, @NonNull TextView moreCourse,
      @NonNull LinearLayout moreTrainingCourse, @NonNull WxImageView singleCourseImage,
      @NonNull LinearLayout singleLayout, @NonNull TextView singleTitle,
      @NonNull TextView startTime, @NonNull TextView teacher, @NonNull LinearLayout teacherLayout) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.courseStatus = courseStatus;
    this.endTime = endTime;
    this.firstRecycle = firstRecycle;
    this.moreCourse = moreCourse;
    this.moreTrainingCourse = moreTrainingCourse;
    this.singleCourseImage = singleCourseImage;
    this.singleLayout = singleLayout;
    this.singleTitle = singleTitle;
    this.startTime = startTime;
    this.teacher = teacher;
    this.teacherLayout = teacherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizationalTraining2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives a detached tree: there is no parent to supply layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizationalTraining2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent, when present, only supplies the
    // layout parameters for the root. With attachment turned on, inflate would return the parent
    // instead of the layout's root, so attaching is done by hand below and bind still gets the
    // right view.
    View root = inflater.inflate(R.layout.view_organizational_training2, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizationalTraining2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still holds the ID that was not found. Lookups run in this fixed order
    // and the first miss skips the rest. For example, with address_tv present but course_status
    // absent, the block exits with id equal to R.id.course_status.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.course_status;
      WxTextView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.first_recycle;
      RecyclerView firstRecycle = rootView.findViewById(id);
      if (firstRecycle == null) {
        break missingId;
      }

      id = R.id.more_course;
      TextView moreCourse = rootView.findViewById(id);
      if (moreCourse == null) {
        break missingId;
      }

      id = R.id.more_training_course;
      LinearLayout moreTrainingCourse = rootView.findViewById(id);
      if (moreTrainingCourse == null) {
        break missingId;
      }

      id = R.id.single_course_image;
      WxImageView singleCourseImage = rootView.findViewById(id);
      if (singleCourseImage == null) {
        break missingId;
      }

      id = R.id.single_layout;
      LinearLayout singleLayout = rootView.findViewById(id);
      if (singleLayout == null) {
        break missingId;
      }

      id = R.id.single_title;
      TextView singleTitle = rootView.findViewById(id);
      if (singleTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = rootView.findViewById(id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException, not with the missing-ID error.
      return new ViewOrganizationalTraining2Binding((LinearLayout) rootView, addressTv,
          courseStatus, endTime, firstRecycle, moreCourse, moreTrainingCourse, singleCourseImage,
          singleLayout, singleTitle, startTime, teacher, teacherLayout);
    }
    // getResourceName turns the int ID back into its full name in the form package:id/entry, so in
    // the example above the message ends in id/course_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
