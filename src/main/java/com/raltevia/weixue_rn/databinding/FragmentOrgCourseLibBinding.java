/*
 * Wraps the fragment_org_course_lib layout, with a LinearLayout root, in typed fields for six
 * LabelView items, three LinearLayout containers, a plain View and a SwipeRefreshLayout. inflate
 * creates the tree and passes it to bind, which looks up the eleven views by ID in a fixed order
 * and only then calls the private constructor. The first ID that finds nothing ends bind with a
 * NullPointerException naming that resource.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.label.LabelView;

public final class FragmentOrgCourseLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelView labelCourseCheck;

  @NonNull
  public final LabelView labelCourseTag;

  @NonNull
  public final LabelView labelInCourse;

  @NonNull
  public final LabelView labelOnlineCourse;

  @NonNull
  public final LabelView labelOutCourse;

  @NonNull
  public final LabelView labelPublicCourse;

  @NonNull
  public final LinearLayout layoutCreateIn;

  @NonNull
  public final LinearLayout layoutCreateOnline;

  @NonNull
  public final LinearLayout layoutCreateOut;

  /**
   * publicView is looked up without a cast, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View publicView;

  /**
   * Typed as the AndroidX SwipeRefreshLayout; bind's cast fails if the layout puts a different
   * view under this ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameters mirror the field order and are stored unchanged.
   */
  private FragmentOrgCourseLibBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView labelCourseCheck, @NonNull LabelView labelCourseTag,
      @NonNull LabelView labelInCourse, @NonNull LabelView labelOnlineCourse,
      @NonNull LabelView labelOutCourse, @NonNull LabelView labelPublicCourse,
      @NonNull LinearLayout layoutCreateIn, @NonNull LinearLayout layoutCreateOnline,
      @NonNull LinearLayout layoutCreateOut, @NonNull View publicView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.labelCourseCheck = labelCourseCheck;
    this.labelCourseTag = labelCourseTag;
    this.labelInCourse = labelInCourse;
    this.labelOnlineCourse = labelOnlineCourse;
    this.labelOutCourse = labelOutCourse;
    this.labelPublicCourse = labelPublicCourse;
    this.layoutCreateIn = layoutCreateIn;
    this.layoutCreateOnline = layoutCreateOnline;
    this.layoutCreateOut = layoutCreateOut;
    this.publicView = publicView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrgCourseLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrgCourseLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_org_course_lib, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrgCourseLibBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id at the first ID that failed; for instance, a missing label_out_course, the
    // fifth lookup, is the name reported, and the six lookups after it are skipped.
    missingId: {
      id = R.id.label_course_check;
      LabelView labelCourseCheck = (LabelView) rootView.findViewById(id);
      if (labelCourseCheck == null) {
        break missingId;
      }

      id = R.id.label_course_tag;
      LabelView labelCourseTag = (LabelView) rootView.findViewById(id);
      if (labelCourseTag == null) {
        break missingId;
      }

      id = R.id.label_in_course;
      LabelView labelInCourse = (LabelView) rootView.findViewById(id);
      if (labelInCourse == null) {
        break missingId;
      }

      id = R.id.label_online_course;
      LabelView labelOnlineCourse = (LabelView) rootView.findViewById(id);
      if (labelOnlineCourse == null) {
        break missingId;
      }

      id = R.id.label_out_course;
      LabelView labelOutCourse = (LabelView) rootView.findViewById(id);
      if (labelOutCourse == null) {
        break missingId;
      }

      id = R.id.label_public_course;
      LabelView labelPublicCourse = (LabelView) rootView.findViewById(id);
      if (labelPublicCourse == null) {
        break missingId;
      }

      id = R.id.layout_create_in;
      LinearLayout layoutCreateIn = (LinearLayout) rootView.findViewById(id);
      if (layoutCreateIn == null) {
        break missingId;
      }

      id = R.id.layout_create_online;
      LinearLayout layoutCreateOnline = (LinearLayout) rootView.findViewById(id);
      if (layoutCreateOnline == null) {
        break missingId;
      }

      id = R.id.layout_create_out;
      LinearLayout layoutCreateOut = (LinearLayout) rootView.findViewById(id);
      if (layoutCreateOut == null) {
        break missingId;
      }

      id = R.id.public_view;
      // Unlike every other lookup in this method, this one has no cast.
      View publicView = rootView.findViewById(id);
      if (publicView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All eleven views were found; the root cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentOrgCourseLibBinding((LinearLayout) rootView, labelCourseCheck,
          labelCourseTag, labelInCourse, labelOnlineCourse, labelOutCourse, labelPublicCourse,
          layoutCreateIn, layoutCreateOnline, layoutCreateOut, publicView, swipeRefreshLayout);
    }
    // Resolves the failing id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
