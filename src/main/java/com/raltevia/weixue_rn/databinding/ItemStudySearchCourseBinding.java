/*
 * Binds the item_study_search_course layout to typed references for its seven required child
 * views, among them a GridView and a custom SingleCourseItemView. Both inflate overloads lead to
 * bind, which checks the views in a fixed order. It builds the binding only when all of them are
 * present, and otherwise throws instead of returning a partial object. The fields are public and
 * final, so a holder can read them directly after construction without further lookups.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;

public final class ItemStudySearchCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flCourseType;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final SingleCourseItemView singleCourse;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vBlock;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null by the time
   * anyone reads it.
   */
  private ItemStudySearchCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout flCourseType,
      @NonNull GridView gridView, @NonNull SingleCourseItemView singleCourse,
      @NonNull TextView tvCourseType, @NonNull TextView tvMore, @NonNull View vBlock) {
    this.rootView = rootView;
    this.content = content;
    this.flCourseType = flCourseType;
    this.gridView = gridView;
    this.singleCourse = singleCourse;
    this.tvCourseType = tvCourseType;
    this.tvMore = tvMore;
    this.vBlock = vBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself rather than
    // the parent, which is what bind needs. Attachment happens separately below.
    View root = inflater.inflate(R.layout.item_study_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySearchCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_course_type;
      FrameLayout flCourseType = rootView.findViewById(id);
      if (flCourseType == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.single_course;
      SingleCourseItemView singleCourse = rootView.findViewById(id);
      if (singleCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_block;
      View vBlock = rootView.findViewById(id);
      if (vBlock == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new ItemStudySearchCourseBinding((LinearLayout) rootView, content, flCourseType,
          gridView, singleCourse, tvCourseType, tvMore, vBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
