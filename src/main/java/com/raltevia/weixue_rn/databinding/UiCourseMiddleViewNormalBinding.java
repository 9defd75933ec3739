/*
 * Binds the ui_course_middle_view_normal layout, a LinearLayout root with nested LinearLayout
 * sections, two text views, and UICourseLearnView, UICourseLabelView and UICourseImageView
 * children. The inflate overloads create the tree and delegate to bind. bind checks nine ids in a
 * fixed order and throws a NullPointerException naming the first missing one, so a returned
 * binding carries no null child field.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseLabelView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image.UICourseImageView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_learn.UICourseLearnView;

public final class UiCourseMiddleViewNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivePoint;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llGroupPk;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final TextView tvPkGroupName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final UICourseLearnView viewCourseLearn;

  @NonNull
  public final UICourseLabelView viewLabelBefore;

  @NonNull
  public final UICourseImageView viewUiCourseImage;

  private UiCourseMiddleViewNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivePoint, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llGroupPk, @NonNull LinearLayout llPoint,
      @NonNull TextView tvPkGroupName, @NonNull TextView tvPoint,
      @NonNull UICourseLearnView viewCourseLearn, @NonNull UICourseLabelView viewLabelBefore,
      @NonNull UICourseImageView viewUiCourseImage) {
    this.rootView = rootView;
    this.llActivePoint = llActivePoint;
    this.llContainer = llContainer;
    this.llGroupPk = llGroupPk;
    this.llPoint = llPoint;
    this.tvPkGroupName = tvPkGroupName;
    this.tvPoint = tvPoint;
    this.viewCourseLearn = viewCourseLearn;
    this.viewLabelBefore = viewLabelBefore;
    this.viewUiCourseImage = viewUiCourseImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseMiddleViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseMiddleViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false applies parent's layout params to the
    // root. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_middle_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseMiddleViewNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each id must be unique within
      // this layout for the intended view to come back. With duplicates, the first match found is
      // returned.
      id = R.id.ll_active_point;
      LinearLayout llActivePoint = rootView.findViewById(id);
      if (llActivePoint == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_group_pk;
      LinearLayout llGroupPk = rootView.findViewById(id);
      if (llGroupPk == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = rootView.findViewById(id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.tv_pk_group_name;
      TextView tvPkGroupName = rootView.findViewById(id);
      if (tvPkGroupName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.view_course_learn;
      UICourseLearnView viewCourseLearn = rootView.findViewById(id);
      if (viewCourseLearn == null) {
        break missingId;
      }

      // The ui_course_middle_view layout also uses this id, but each binding resolves it only
      // within its own root, so the two lookups do not interfere.
      id = R.id.view_label_before;
      UICourseLabelView viewLabelBefore = rootView.findViewById(id);
      if (viewLabelBefore == null) {
        break missingId;
      }

      id = R.id.view_ui_course_image;
      UICourseImageView viewUiCourseImage = rootView.findViewById(id);
      if (viewUiCourseImage == null) {
        break missingId;
      }

      // All nine children are non-null at this point, because each null result left the block
      // above. The arguments follow the constructor's parameter order.
      return new UiCourseMiddleViewNormalBinding((LinearLayout) rootView, llActivePoint, llContainer,
          llGroupPk, llPoint, tvPkGroupName, tvPoint, viewCourseLearn, viewLabelBefore,
          viewUiCourseImage);
    }
    // For example, if ll_container is found but ll_group_pk is not, id is R.id.ll_group_pk here
    // and the message ends with a name like package:id/ll_group_pk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
