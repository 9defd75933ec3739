/*
 * Binds R.layout.search_course_item to five typed child fields plus its LinearLayout root. inflate
 * creates the tree and hands it to bind. bind resolves every id once and either returns a fully
 * populated instance or throws, naming the first absent view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.SearchCourseItemView;

public final class SearchCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchCourseItemView courseView;

  @NonNull
  public final FrameLayout flCourseType;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final View vBlock;

  /**
   * Private; bind is the only caller and has already checked every argument against null.
   */
  private SearchCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull SearchCourseItemView courseView, @NonNull FrameLayout flCourseType,
      @NonNull TextView tvBottom1, @NonNull TextView tvCourseType, @NonNull View vBlock) {
    this.rootView = rootView;
    this.courseView = courseView;
    this.flCourseType = flCourseType;
    this.tvBottom1 = tvBottom1;
    this.tvCourseType = tvCourseType;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.search_course_item, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCourseItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order course_view, fl_course_type, tv_bottom_1, tv_course_type, v_block;
    // the first null jumps past the return to the error code.
    missingId: {
      id = R.id.course_view;
      SearchCourseItemView courseView = rootView.findViewById(id);
      if (courseView == null) {
        break missingId;
      }

      id = R.id.fl_course_type;
      FrameLayout flCourseType = rootView.findViewById(id);
      if (flCourseType == null) {
        break missingId;
      }

      id = R.id.tv_bottom_1;
      TextView tvBottom1 = rootView.findViewById(id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = rootView.findViewById(id);
      if (vBlock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException here.
      return new SearchCourseItemBinding((LinearLayout) rootView, courseView, flCourseType,
          tvBottom1, tvCourseType, vBlock);
    }
    // Example: a layout lacking both tv_bottom_1 and v_block yields a message ending in
    // id/tv_bottom_1, since the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
