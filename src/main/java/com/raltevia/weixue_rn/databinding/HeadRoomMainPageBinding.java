/*
 * Binds the head_room_main_page header, whose root is a ConstraintLayout containing a
 * WxUserHeadView, four TextViews and two plain views. Callers reach it through inflate, which
 * builds the tree and delegates to bind, or through bind directly on a view already inflated from
 * that layout. bind checks seven ids in order and either returns a binding with every field
 * non-null or throws naming the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class HeadRoomMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final TextView tvAddCourse;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBlock2;

  @NonNull
  public final View viewLine;

  private HeadRoomMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WxUserHeadView headImage, @NonNull TextView tvAddCourse,
      @NonNull TextView tvCourseCount, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull View viewBlock2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.tvAddCourse = tvAddCourse;
    this.tvCourseCount = tvCourseCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewBlock2 = viewBlock2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRoomMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRoomMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root; attaching is a separate step after
    // inflation and is skipped when attachToParent is false.
    View root = inflater.inflate(R.layout.head_room_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRoomMainPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id left at the view not found; for example, a layout lacking tv_desc breaks after
    // tv_course_count succeeded, leaving id at R.id.tv_desc.
    missingId: {
      id = R.id.head_image;
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_add_course;
      TextView tvAddCourse = rootView.findViewById(id);
      if (tvAddCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_block2;
      View viewBlock2 = rootView.findViewById(id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all seven children were found.
      return new HeadRoomMainPageBinding((ConstraintLayout) rootView, headImage, tvAddCourse,
          tvCourseCount, tvDesc, tvName, viewBlock2, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
