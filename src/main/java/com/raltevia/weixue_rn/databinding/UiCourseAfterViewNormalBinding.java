/*
 * Binds the ui_course_after_view_normal layout to typed public fields. Its LinearLayout root holds
 * a container, a whole-situation view, a label view and five after-course section views. The
 * inflate overloads build the layout and pass its root to bind, which resolves all eight child
 * views by id in a fixed order. The private constructor is reached only after every lookup
 * succeeds, so each field of a returned binding is non-null.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exam.UIAfterExamView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_exercise.UIAfterExerciseViews;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.after_job.UIAfterJobView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.case_replay.UICaseReplayView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.UILandImproveView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseLabelView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole.UIWholeSituationView;

public final class UiCourseAfterViewNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final UIWholeSituationView llWholeSituation;

  @NonNull
  public final UIAfterExamView viewAfterExam;

  @NonNull
  public final UICaseReplayView viewCaseReplay;

  @NonNull
  public final UIAfterExerciseViews viewExercise;

  @NonNull
  public final UIAfterJobView viewJob;

  @NonNull
  public final UICourseLabelView viewLabelBefore;

  @NonNull
  public final UILandImproveView viewLandImprove;

  private UiCourseAfterViewNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull UIWholeSituationView llWholeSituation,
      @NonNull UIAfterExamView viewAfterExam, @NonNull UICaseReplayView viewCaseReplay,
      @NonNull UIAfterExerciseViews viewExercise, @NonNull UIAfterJobView viewJob,
      @NonNull UICourseLabelView viewLabelBefore, @NonNull UILandImproveView viewLandImprove) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llWholeSituation = llWholeSituation;
    this.viewAfterExam = viewAfterExam;
    this.viewCaseReplay = viewCaseReplay;
    this.viewExercise = viewExercise;
    this.viewJob = viewJob;
    this.viewLabelBefore = viewLabelBefore;
    this.viewLandImprove = viewLandImprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseAfterViewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseAfterViewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent here only supplies layout params and the view is added
    // by hand afterwards. attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.ui_course_after_view_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseAfterViewNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before calling findViewById, so when a lookup returns null the break
    // leaves id pointing at that view. findViewById also checks the root itself. Assigning the
    // result to a typed local throws ClassCastException if the found view has another class.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_whole_situation;
      UIWholeSituationView llWholeSituation = rootView.findViewById(id);
      if (llWholeSituation == null) {
        break missingId;
      }

      id = R.id.view_after_exam;
      UIAfterExamView viewAfterExam = rootView.findViewById(id);
      if (viewAfterExam == null) {
        break missingId;
      }

      id = R.id.view_case_replay;
      UICaseReplayView viewCaseReplay = rootView.findViewById(id);
      if (viewCaseReplay == null) {
        break missingId;
      }

      id = R.id.view_exercise;
      UIAfterExerciseViews viewExercise = rootView.findViewById(id);
      if (viewExercise == null) {
        break missingId;
      }

      id = R.id.view_job;
      UIAfterJobView viewJob = rootView.findViewById(id);
      if (viewJob == null) {
        break missingId;
      }

      id = R.id.view_label_before;
      UICourseLabelView viewLabelBefore = rootView.findViewById(id);
      if (viewLabelBefore == null) {
        break missingId;
      }

      id = R.id.view_land_improve;
      UILandImproveView viewLandImprove = rootView.findViewById(id);
      if (viewLandImprove == null) {
        break missingId;
      }

      // This cast succeeds only for a LinearLayout root. Any other root type raises
      // ClassCastException here, after all eight lookups have passed.
      return new UiCourseAfterViewNormalBinding((LinearLayout) rootView, llContainer,
          llWholeSituation, viewAfterExam, viewCaseReplay, viewExercise, viewJob, viewLabelBefore,
          viewLandImprove);
    }
    // Reached only through a break. getResourceName turns the remembered id into a package:id/name
    // string. With all earlier views present and view_job absent, the message ends in id/view_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
