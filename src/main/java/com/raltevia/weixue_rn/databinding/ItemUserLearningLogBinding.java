/*
 * Binds the item_user_learning_log layout, rooted at a LinearLayout, to fifteen child views. These
 * are six WxTextViews, three TextViews, three LinearLayouts, a WxImageView, a PlanCourseItemVIew
 * and a RecyclerView. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves the fifteen ids in the order the fields are declared and constructs the binding only if
 * all of them exist, so holders never see a half-filled object. The nested RecyclerView is only
 * located here; its adapter and layout manager are left to the caller.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.study_manager_new.PlanCourseItemVIew;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemUserLearningLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseStatus;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxImageView defalutCourseIv;

  @NonNull
  public final LinearLayout defaultCourseLl;

  @NonNull
  public final WxTextView duration;

  @NonNull
  public final WxTextView endTime;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView learningReport;

  @NonNull
  public final LinearLayout llOrgHomeReport;

  @NonNull
  public final PlanCourseItemVIew planCourseView;

  @NonNull
  public final WxTextView progress;

  @NonNull
  public final RecyclerView recySign;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final TextView tvStudentStr;

  @NonNull
  public final TextView tvUpTime;

  /**
   * Private constructor with bind as its sole caller, which passes views in the same positional
   * order as the parameters. Because six parameters share the type WxTextView, swapping two of
   * them would still compile yet wire the wrong views.
   */
  private ItemUserLearningLogBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseStatus, @NonNull WxTextView courseTitle,
      @NonNull WxImageView defalutCourseIv, @NonNull LinearLayout defaultCourseLl,
      @NonNull WxTextView duration, @NonNull WxTextView endTime,
      @NonNull LinearLayout endTimeLayout, @NonNull TextView learningReport,
      @NonNull LinearLayout llOrgHomeReport, @NonNull PlanCourseItemVIew planCourseView,
      @NonNull WxTextView progress, @NonNull RecyclerView recySign, @NonNull WxTextView startTime,
      @NonNull TextView tvStudentStr, @NonNull TextView tvUpTime) {
    this.rootView = rootView;
    this.courseStatus = courseStatus;
    this.courseTitle = courseTitle;
    this.defalutCourseIv = defalutCourseIv;
    this.defaultCourseLl = defaultCourseLl;
    this.duration = duration;
    this.endTime = endTime;
    this.endTimeLayout = endTimeLayout;
    this.learningReport = learningReport;
    this.llOrgHomeReport = llOrgHomeReport;
    this.planCourseView = planCourseView;
    this.progress = progress;
    this.recySign = recySign;
    this.startTime = startTime;
    this.tvStudentStr = tvStudentStr;
    this.tvUpTime = tvUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the view given to bind or created by inflate. Callers add it to a container
    // themselves when inflating without attaching.
    return rootView;
  }

  @NonNull
  public static ItemUserLearningLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root from a container
    // until the caller places it into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLearningLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so the returned view is the layout root for bind, not
    // the parent. When attachToParent is true, the root is added on the next lines before bind
    // checks it, so a failing bind still leaves it inside parent.
    View root = inflater.inflate(R.layout.item_user_learning_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLearningLogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.course_status;
      WxTextView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      // The id and the field keep this exact name. Renaming the layout id without changing this
      // line makes the lookup return null and bind throw.
      id = R.id.defalut_course_iv;
      WxImageView defalutCourseIv = rootView.findViewById(id);
      if (defalutCourseIv == null) {
        break missingId;
      }

      id = R.id.default_course_ll;
      LinearLayout defaultCourseLl = rootView.findViewById(id);
      if (defaultCourseLl == null) {
        break missingId;
      }

      id = R.id.duration;
      WxTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.end_time;
      WxTextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.learning_report;
      TextView learningReport = rootView.findViewById(id);
      if (learningReport == null) {
        break missingId;
      }

      id = R.id.ll_org_home_report;
      LinearLayout llOrgHomeReport = rootView.findViewById(id);
      if (llOrgHomeReport == null) {
        break missingId;
      }

      id = R.id.plan_course_view;
      PlanCourseItemVIew planCourseView = rootView.findViewById(id);
      if (planCourseView == null) {
        break missingId;
      }

      id = R.id.progress;
      WxTextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recy_sign;
      // recySign is matched by id only, so any RecyclerView subclass under recy_sign is accepted.
      // Another view type causes a ClassCastException at this assignment.
      RecyclerView recySign = rootView.findViewById(id);
      if (recySign == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_student_str;
      TextView tvStudentStr = rootView.findViewById(id);
      if (tvStudentStr == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      TextView tvUpTime = rootView.findViewById(id);
      if (tvUpTime == null) {
        break missingId;
      }

      return new ItemUserLearningLogBinding((LinearLayout) rootView, courseStatus, courseTitle,
          defalutCourseIv, defaultCourseLl, duration, endTime, endTimeLayout, learningReport,
          llOrgHomeReport, planCourseView, progress, recySign, startTime, tvStudentStr, tvUpTime);
    }
    // Reached only after a break, with id still holding the failing lookup's value, for example
    // R.id.tv_up_time when only the last view is absent. getResourceName converts that value into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
