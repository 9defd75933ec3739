/*
 * Holds typed references into the view tree of R.layout.search_course_new_head, with the root held
 * as a LinearLayout. Callers either inflate the layout, which then goes through bind, or call bind
 * on a tree they already have. bind checks six ids in order and builds the object only when all
 * are present. Two fields share the type ViewSearchLineCourse and are told apart only by their
 * ids.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.OrganizationalTrainingView;
import com.raltevia.weixue_rn.vp.user.searchcourse.ViewSearchLineCourse;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class SearchCourseNewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrganizationalTrainingView innerCourseView;

  @NonNull
  public final WxTextView moreDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout publicCourse;

  @NonNull
  public final ViewSearchLineCourse searchLineCourseView;

  @NonNull
  public final ViewSearchLineCourse smallTalk;

  /**
   * Only bind calls this, after each lookup has succeeded, so none of the stored views is null.
   */
  private SearchCourseNewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull OrganizationalTrainingView innerCourseView, @NonNull WxTextView moreDate,
      @NonNull TextView name, @NonNull LinearLayout publicCourse,
      @NonNull ViewSearchLineCourse searchLineCourseView,
      @NonNull ViewSearchLineCourse smallTalk) {
    this.rootView = rootView;
    this.innerCourseView = innerCourseView;
    this.moreDate = moreDate;
    this.name = name;
    this.publicCourse = publicCourse;
    this.searchLineCourseView = searchLineCourseView;
    this.smallTalk = smallTalk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCourseNewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseNewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot true would make inflate return parent, which bind would then search
    // instead of the new tree; attaching is done separately below.
    View root = inflater.inflate(R.layout.search_course_new_head, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is checked before the next lookup. The generic return is cast to the
   * field's type, so an id bound to another view class throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static SearchCourseNewHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.inner_course_view;
      OrganizationalTrainingView innerCourseView = rootView.findViewById(id);
      if (innerCourseView == null) {
        break missingId;
      }

      id = R.id.more_date;
      WxTextView moreDate = rootView.findViewById(id);
      if (moreDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.public_course;
      LinearLayout publicCourse = rootView.findViewById(id);
      if (publicCourse == null) {
        break missingId;
      }

      id = R.id.search_line_course_view;
      ViewSearchLineCourse searchLineCourseView = rootView.findViewById(id);
      if (searchLineCourseView == null) {
        break missingId;
      }

      // This id differs from search_line_course_view, so it resolves to a different view instance
      // even though both have the same class.
      id = R.id.small_talk;
      ViewSearchLineCourse smallTalk = rootView.findViewById(id);
      if (smallTalk == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException here,
      // after all six lookups succeeded.
      return new SearchCourseNewHeadBinding((LinearLayout) rootView, innerCourseView, moreDate,
          name, publicCourse, searchLineCourseView, smallTalk);
    }
    // Resource names come back as package:type/entry, so a missing more_date produces a message
    // ending in id/more_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
