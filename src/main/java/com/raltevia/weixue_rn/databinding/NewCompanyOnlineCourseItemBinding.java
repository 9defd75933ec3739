/*
 * Binds the new_company_online_course_item layout to typed fields, resolving each required view
 * once when bind runs. inflate loads the layout, optionally attaches it, and delegates to bind;
 * bind walks the ids in a fixed order and either builds the binding through the private
 * constructor or throws. The root LinearLayout is held privately for getRoot and is also exposed
 * as container.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Holds final references only, so views swapped out of the tree after binding are not reflected
 * here.
 */
public final class NewCompanyOnlineCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned the root itself in bind, not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final GridView gridView;

  /**
   * Resolved via R.id.item_layout, a separate lookup from container.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView teacheName;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final WxTextView timeEnd;

  @NonNull
  public final WxTextView timeStart;

  /**
   * Stores arguments as given with no null checks; bind is what guarantees each is present, so new
   * call sites should go through bind.
   */
  private NewCompanyOnlineCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull WxImageView courseImage,
      @NonNull WxTextView courseName, @NonNull WxTextView courseStatus, @NonNull GridView gridView,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView teacheName,
      @NonNull LinearLayout teacherLayout, @NonNull WxTextView timeEnd,
      @NonNull WxTextView timeStart) {
    this.rootView = rootView;
    this.container = container;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.gridView = gridView;
    this.itemLayout = itemLayout;
    this.teacheName = teacheName;
    this.teacherLayout = teacherLayout;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCompanyOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; a later addView
    // without params falls back to the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCompanyOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done afterwards so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.new_company_online_course_item, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCompanyOnlineCourseItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast precedes the lookups, so a non-LinearLayout root throws ClassCastException before
      // any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Order matters only for reporting: with course_image and time_start both missing,
      // course_image is the one named.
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

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.teache_name;
      WxTextView teacheName = rootView.findViewById(id);
      if (teacheName == null) {
        break missingId;
      }

      id = R.id.teacher_layout;
      LinearLayout teacherLayout = rootView.findViewById(id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.time_end;
      WxTextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      WxTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // rootView and container receive the same instance.
      return new NewCompanyOnlineCourseItemBinding((LinearLayout) rootView, container, courseImage,
          courseName, courseStatus, gridView, itemLayout, teacheName, teacherLayout, timeEnd,
          timeStart);
    }
    // Names the first id that failed, e.g. "com.raltevia.weixue_rn:id/teache_name"; later missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
