/*
 * Binds the fragment_new_study_manage_item layout, a LinearLayout root that holds three custom
 * item views, each looked up by id. inflate builds the tree and passes it to bind. bind checks
 * that all three views exist and otherwise throws a NullPointerException naming the first absent
 * id. The result exposes the views through final public fields.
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
import com.raltevia.weixue_rn.vp.user.study_manager_new.PlanCourseItemVIew;
import com.raltevia.weixue_rn.vp.user.study_manager_new.SingleCourseItemView;
import com.raltevia.weixue_rn.vp.user.study_manager_new.UnStudyCourseItemView;

public final class FragmentNewStudyManageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three fields must be found under its id as an instance of its declared class. A
   * view of another class under the same id causes ClassCastException in bind instead of the
   * missing-view error.
   */
  @NonNull
  public final PlanCourseItemVIew planCourseView;

  @NonNull
  public final SingleCourseItemView singCourseView;

  @NonNull
  public final UnStudyCourseItemView unstudyCourseView;

  /**
   * Private and unchecked, so it relies on bind having already rejected every null before calling
   * it.
   */
  private FragmentNewStudyManageItemBinding(@NonNull LinearLayout rootView,
      @NonNull PlanCourseItemVIew planCourseView, @NonNull SingleCourseItemView singCourseView,
      @NonNull UnStudyCourseItemView unstudyCourseView) {
    this.rootView = rootView;
    this.planCourseView = planCourseView;
    this.singCourseView = singCourseView;
    this.unstudyCourseView = unstudyCourseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStudyManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStudyManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding to parent keeps the return value rooted at this layout.
    // If attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_study_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStudyManageItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if sing_course_view and
      // unstudy_course_view are both missing, the message names sing_course_view.
      id = R.id.plan_course_view;
      PlanCourseItemVIew planCourseView = rootView.findViewById(id);
      if (planCourseView == null) {
        break missingId;
      }

      id = R.id.sing_course_view;
      SingleCourseItemView singCourseView = rootView.findViewById(id);
      if (singCourseView == null) {
        break missingId;
      }

      id = R.id.unstudy_course_view;
      UnStudyCourseItemView unstudyCourseView = rootView.findViewById(id);
      if (unstudyCourseView == null) {
        break missingId;
      }

      return new FragmentNewStudyManageItemBinding((LinearLayout) rootView, planCourseView,
          singCourseView, unstudyCourseView);
    }
    // getResourceName maps the failed id back to its resource name, so the message names the
    // layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
