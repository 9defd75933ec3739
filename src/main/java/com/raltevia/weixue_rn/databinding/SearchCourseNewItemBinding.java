/*
 * Wraps R.layout.search_course_new_item, whose LinearLayout root holds two looked-up children.
 * bind finds course_msg_view and view_line and also exposes the root under a second field,
 * itemView. Every inflate call ends in bind.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.searchcourse.CourseMsgBigImageView;

public final class SearchCourseNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseMsgBigImageView courseMsgView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only after both lookups returned non-null views.
   */
  private SearchCourseNewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CourseMsgBigImageView courseMsgView, @NonNull LinearLayout itemView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.courseMsgView = courseMsgView;
    this.itemView = itemView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCourseNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.search_course_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCourseNewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.course_msg_view;
      CourseMsgBigImageView courseMsgView = rootView.findViewById(id);
      if (courseMsgView == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException here, after
      // course_msg_view was found but before view_line is checked.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new SearchCourseNewItemBinding((LinearLayout) rootView, courseMsgView, itemView,
          viewLine);
    }
    // For a layout missing view_line, the message ends in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
