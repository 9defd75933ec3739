/*
 * Wraps an inflated header layout whose root is a LinearLayout and gives typed references to nine
 * of its child views: text views, container rows and views of a custom text type. Callers get an
 * instance from inflate, which builds the view tree from the layout resource, or from bind, which
 * takes a tree built elsewhere. Both paths end in bind, which looks up every child by id and
 * throws instead of building the object if any is absent, so each public field is set once and is
 * never null. getRoot returns the same LinearLayout that bind received.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * All fields are final and set only by the private constructor, so inflate and bind are the only
 * ways to get an instance.
 */
public final class CourseArrangeFragmentHeadBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands out this exact object, so changes
   * made through it affect the same tree the other fields point into.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is a descendant of rootView found by its own id; the non-null guarantee
   * holds because bind throws before calling the constructor when a lookup fails.
   */
  @NonNull
  public final WxTextView courseArrangeFragmentHeadEmptyEnroll;

  @NonNull
  public final WxTextView courseArrangeFragmentHeadEmptyInter;

  @NonNull
  public final LinearLayout courseArrangeFragmentHeadEmptyLl;

  @NonNull
  public final WxTextView courseArrangeFragmentHeadEmptyOut;

  @NonNull
  public final LinearLayout courseArrangeFragmentHeadInter;

  @NonNull
  public final TextView courseArrangeFragmentHeadInterCount;

  @NonNull
  public final LinearLayout courseArrangeFragmentHeadOut;

  @NonNull
  public final TextView courseArrangeFragmentHeadOutCount;

  @NonNull
  public final TextView courseArrangeFragmentHeadTitle;

  /**
   * Only stores references and does no checks of its own, relying on bind having verified every
   * argument.
   */
  private CourseArrangeFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseArrangeFragmentHeadEmptyEnroll,
      @NonNull WxTextView courseArrangeFragmentHeadEmptyInter,
      @NonNull LinearLayout courseArrangeFragmentHeadEmptyLl,
      @NonNull WxTextView courseArrangeFragmentHeadEmptyOut,
      @NonNull LinearLayout courseArrangeFragmentHeadInter,
      @NonNull TextView courseArrangeFragmentHeadInterCount,
      @NonNull LinearLayout courseArrangeFragmentHeadOut,
      @NonNull TextView courseArrangeFragmentHeadOutCount,
      @NonNull TextView courseArrangeFragmentHeadTitle) {
    this.rootView = rootView;
    this.courseArrangeFragmentHeadEmptyEnroll = courseArrangeFragmentHeadEmptyEnroll;
    this.courseArrangeFragmentHeadEmptyInter = courseArrangeFragmentHeadEmptyInter;
    this.courseArrangeFragmentHeadEmptyLl = courseArrangeFragmentHeadEmptyLl;
    this.courseArrangeFragmentHeadEmptyOut = courseArrangeFragmentHeadEmptyOut;
    this.courseArrangeFragmentHeadInter = courseArrangeFragmentHeadInter;
    this.courseArrangeFragmentHeadInterCount = courseArrangeFragmentHeadInterCount;
    this.courseArrangeFragmentHeadOut = courseArrangeFragmentHeadOut;
    this.courseArrangeFragmentHeadOutCount = courseArrangeFragmentHeadOutCount;
    this.courseArrangeFragmentHeadTitle = courseArrangeFragmentHeadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not create layout params for the root from its layout_
   * attributes, so the caller must set them or add the root to a container that supplies defaults.
   */
  @NonNull
  public static CourseArrangeFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseArrangeFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are built, with attach set to false;
    // passing true would make inflate return the parent instead of the new root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.course_arrange_fragment_head, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseArrangeFragmentHeadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break out of the labeled block it still names the view
    // that was not found, which the error message reports.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, skipping the
    // constructor; reaching the end of the block means all nine views were found.
    missingId: {
      id = R.id.course_arrange_fragment_head_empty_enroll;
      WxTextView courseArrangeFragmentHeadEmptyEnroll = rootView.findViewById(id);
      if (courseArrangeFragmentHeadEmptyEnroll == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_empty_inter;
      WxTextView courseArrangeFragmentHeadEmptyInter = rootView.findViewById(id);
      if (courseArrangeFragmentHeadEmptyInter == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_empty_ll;
      LinearLayout courseArrangeFragmentHeadEmptyLl = rootView.findViewById(id);
      if (courseArrangeFragmentHeadEmptyLl == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_empty_out;
      WxTextView courseArrangeFragmentHeadEmptyOut = rootView.findViewById(id);
      if (courseArrangeFragmentHeadEmptyOut == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_inter;
      LinearLayout courseArrangeFragmentHeadInter = rootView.findViewById(id);
      if (courseArrangeFragmentHeadInter == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_inter_count;
      TextView courseArrangeFragmentHeadInterCount = rootView.findViewById(id);
      if (courseArrangeFragmentHeadInterCount == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_out;
      LinearLayout courseArrangeFragmentHeadOut = rootView.findViewById(id);
      if (courseArrangeFragmentHeadOut == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_out_count;
      TextView courseArrangeFragmentHeadOutCount = rootView.findViewById(id);
      if (courseArrangeFragmentHeadOutCount == null) {
        break missingId;
      }

      id = R.id.course_arrange_fragment_head_title;
      TextView courseArrangeFragmentHeadTitle = rootView.findViewById(id);
      if (courseArrangeFragmentHeadTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new CourseArrangeFragmentHeadBinding((LinearLayout) rootView,
          courseArrangeFragmentHeadEmptyEnroll, courseArrangeFragmentHeadEmptyInter,
          courseArrangeFragmentHeadEmptyLl, courseArrangeFragmentHeadEmptyOut,
          courseArrangeFragmentHeadInter, courseArrangeFragmentHeadInterCount,
          courseArrangeFragmentHeadOut, courseArrangeFragmentHeadOutCount,
          courseArrangeFragmentHeadTitle);
    }
    // getResourceName gives the name in package:type/entry form; for example, a layout lacking
    // course_arrange_fragment_head_out_count passes seven lookups, breaks at the eighth with id
    // set to that resource, and the message ends with
    // ":id/course_arrange_fragment_head_out_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
