/*
 * Holds typed references to the seventeen child views of the view_single_course_item layout, plus
 * its LinearLayout root. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an existing view tree to bind directly. bind looks up each
 * child by id in a fixed order and builds an instance only when every lookup succeeds. The first
 * absent id stops the lookup and raises a NullPointerException that names that id. All fields are
 * final, so a binding keeps pointing at the views that were found when bind ran.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * A view binding class for the XML layout file R.layout.view_single_course_item.
 */
public final class ViewSingleCourseItemBinding implements ViewBinding {

  /**
   * The layout's top-level view, returned by getRoot; it is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** Corrisponding property of Id: {@link R.id#cancel_btn}. */
  @NonNull
  public final WxTextView cancelBtn;

  /** Corrisponding property of Id: {@link R.id#cancel_course_layout}. */
  @NonNull
  public final LinearLayout cancelCourseLayout;

  /** Corrisponding property of Id: {@link R.id#course_image}. */
  @NonNull
  public final WxImageView courseImage;

  /** Corrisponding property of Id: {@link R.id#course_name}. */
  @NonNull
  public final WxTextView courseName;

  /** Corrisponding property of Id: {@link R.id#course_status}. */
  @NonNull
  public final ImageView courseStatus;

  /** Corrisponding property of Id: {@link R.id#course_tag}. */
  @NonNull
  public final ImageView courseTag;

  /** Corrisponding property of Id: {@link R.id#end_time_layout}. */
  @NonNull
  public final LinearLayout endTimeLayout;

  /** Corrisponding property of Id: {@link R.id#item_layout}. */
  @NonNull
  public final LinearLayout itemLayout;

  /** Corrisponding property of Id: {@link R.id#normal_status}. */
  @NonNull
  public final TextView normalStatus;

  /** Corrisponding property of Id: {@link R.id#remind_str}. */
  @NonNull
  public final WxTextView remindStr;

  /** Corrisponding property of Id: {@link R.id#remind_str_layout}. */
  @NonNull
  public final LinearLayout remindStrLayout;

  /** Corrisponding property of Id: {@link R.id#start_time}. */
  @NonNull
  public final WxTextView startTime;

  /** Corrisponding property of Id: {@link R.id#status}. */
  @NonNull
  public final WxTextView status;

  /** Corrisponding property of Id: {@link R.id#study_end}. */
  @NonNull
  public final WxTextView studyEnd;

  /** Corrisponding property of Id: {@link R.id#study_name}. */
  @NonNull
  public final WxTextView studyName;

  /** Corrisponding property of Id: {@link R.id#teacher_name}. */
  @NonNull
  public final WxTextView teacherName;

  /** Corrisponding property of Id: {@link R.id#time_name}. */
  @NonNull
  public final WxTextView timeName;


  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been found in the tree and is non-null.
   */
  private ViewSingleCourseItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull WxTextView cancelBtn,
      @NonNull LinearLayout cancelCourseLayout,
      @NonNull WxImageView courseImage,
      @NonNull WxTextView courseName,
      @NonNull ImageView courseStatus,
      @NonNull ImageView courseTag,
      @NonNull LinearLayout endTimeLayout,
      @NonNull LinearLayout itemLayout,
      @NonNull TextView normalStatus,
      @NonNull WxTextView remindStr,
      @NonNull LinearLayout remindStrLayout,
      @NonNull WxTextView startTime,
      @NonNull WxTextView status,
      @NonNull WxTextView studyEnd,
      @NonNull WxTextView studyName,
      @NonNull WxTextView teacherName,
      @NonNull WxTextView timeName
  ) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelCourseLayout = cancelCourseLayout;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.courseTag = courseTag;
    this.endTimeLayout = endTimeLayout;
    this.itemLayout = itemLayout;
    this.normalStatus = normalStatus;
    this.remindStr = remindStr;
    this.remindStrLayout = remindStrLayout;
    this.startTime = startTime;
    this.status = status;
    this.studyEnd = studyEnd;
    this.studyName = studyName;
    this.teacherName = teacherName;
    this.timeName = timeName;
  }

  /**
   * Returns the root stored at construction; it is attached to a container only if inflate was
   * asked to attach it, otherwise the caller must add it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewSingleCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take layout params from it, while the false flag stops
    // the inflater from attaching; attachment is handled separately below.
    View root = inflater.inflate(R.layout.view_single_course_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required child; rootView must be the root of
   * this layout, because it is cast to LinearLayout and any other root type throws a
   * ClassCastException.
   */
  @NonNull
  public static ViewSingleCourseItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first child
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, so
    // construction is skipped entirely.
    missingId: {
      id = R.id.cancel_btn;
      WxTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_course_layout;
      LinearLayout cancelCourseLayout = rootView.findViewById(id);
      if (cancelCourseLayout == null) {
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
      ImageView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_tag;
      ImageView courseTag = rootView.findViewById(id);
      if (courseTag == null) {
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

      id = R.id.normal_status;
      TextView normalStatus = rootView.findViewById(id);
      if (normalStatus == null) {
        break missingId;
      }

      id = R.id.remind_str;
      WxTextView remindStr = rootView.findViewById(id);
      if (remindStr == null) {
        break missingId;
      }

      id = R.id.remind_str_layout;
      LinearLayout remindStrLayout = rootView.findViewById(id);
      if (remindStrLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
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

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time_name;
      WxTextView timeName = rootView.findViewById(id);
      if (timeName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root cast is checked only at
      // run time.
      return new ViewSingleCourseItemBinding((LinearLayout) rootView, cancelBtn,
          cancelCourseLayout, courseImage, courseName, courseStatus, courseTag, endTimeLayout,
          itemLayout, normalStatus, remindStr, remindStrLayout, startTime, status, studyEnd,
          studyName, teacherName, timeName);
    }
    // getResourceName converts the numeric id into its full package:type/entry name. For example,
    // a missing time_name yields a name ending in id/time_name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a partial binding with null fields is never returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
