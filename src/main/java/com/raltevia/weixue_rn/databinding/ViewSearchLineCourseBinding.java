/*
 * Wraps the view_search_line_course tree, a LinearLayout root, and exposes a name text, a
 * more_course layout, a more_date text and a RecyclerView as final fields. bind is reached from
 * both inflate overloads. It finds the four ids in a fixed order and throws with the name of the
 * first one missing, before any binding is created.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewSearchLineCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreCourse;

  @NonNull
  public final WxTextView moreDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private ViewSearchLineCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreCourse, @NonNull WxTextView moreDate, @NonNull TextView name,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.moreCourse = moreCourse;
    this.moreDate = moreDate;
    this.name = name;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchLineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflater layout params for the root; attaching is done by addView only
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewSearchLineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_line_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with more_course, more_date and name found but recycle_view absent, the break happens
   * at the last lookup and the exception names recycle_view.
   */
  @NonNull
  public static ViewSearchLineCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.more_course;
      LinearLayout moreCourse = rootView.findViewById(id);
      if (moreCourse == null) {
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

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new ViewSearchLineCourseBinding((LinearLayout) rootView, moreCourse, moreDate, name,
          recycleView);
    }
    // Reached only through a break, with id holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
