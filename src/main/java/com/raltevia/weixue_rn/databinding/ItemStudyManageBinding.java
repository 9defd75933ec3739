/*
 * Binds item_study_manage, a LinearLayout root with seven children, including an
 * EasySwipeMenuLayout, a GridView, a PlanCourseItemVIew and a SingleCourseItemView. inflate builds
 * the tree and hands it to bind, which resolves the ids in a fixed order and throws on the first
 * missing one. Only a fully resolved set reaches the constructor. The fields are final, so callers
 * reuse the same view references for the life of the binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.study_manager_new.PlanCourseItemVIew;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.swipe.EasySwipeMenuLayout;

public final class ItemStudyManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere in the subtree; bind does not check how content, easySwipeLayout and
   * right nest inside each other.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final WxTextView curriculaTime;

  @NonNull
  public final EasySwipeMenuLayout easySwipeLayout;

  @NonNull
  public final GridView gridView;

  /**
   * The layout element must be this class or a subclass of it, or the assignment from findViewById
   * throws a ClassCastException.
   */
  @NonNull
  public final PlanCourseItemVIew planCourseView;

  @NonNull
  public final TextView right;

  @NonNull
  public final SingleCourseItemView singleCourse;

  private ItemStudyManageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull WxTextView curriculaTime, @NonNull EasySwipeMenuLayout easySwipeLayout,
      @NonNull GridView gridView, @NonNull PlanCourseItemVIew planCourseView,
      @NonNull TextView right, @NonNull SingleCourseItemView singleCourse) {
    this.rootView = rootView;
    this.content = content;
    this.curriculaTime = curriculaTime;
    this.easySwipeLayout = easySwipeLayout;
    this.gridView = gridView;
    this.planCourseView = planCourseView;
    this.right = right;
    this.singleCourse = singleCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachToRoot false returns the layout root, and
    // attachment, if any, follows by hand.
    View root = inflater.inflate(R.layout.item_study_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if grid_view is missing,
    // content, curricula_time and easy_swipe_layout have already been found, the message names
    // grid_view, and the last three ids go unchecked.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.curricula_time;
      WxTextView curriculaTime = rootView.findViewById(id);
      if (curriculaTime == null) {
        break missingId;
      }

      id = R.id.easy_swipe_layout;
      EasySwipeMenuLayout easySwipeLayout = rootView.findViewById(id);
      if (easySwipeLayout == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.plan_course_view;
      PlanCourseItemVIew planCourseView = rootView.findViewById(id);
      if (planCourseView == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.single_course;
      SingleCourseItemView singleCourse = rootView.findViewById(id);
      if (singleCourse == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // after all seven lookups succeed.
      return new ItemStudyManageBinding((LinearLayout) rootView, content, curriculaTime,
          easySwipeLayout, gridView, planCourseView, right, singleCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
