/*
 * Binds the ui_course_after_view_stub layout to typed fields for a whole-situation view and five
 * after-course section views. The container field is not looked up as a child: it is the root
 * LinearLayout itself, so llContainer and getRoot return the same object. inflate builds the
 * layout and delegates to bind, which fails on the first child it cannot find.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole.UIWholeSituationView;

public final class UiCourseAfterViewStubBinding implements ViewBinding {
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
  public final UILandImproveView viewLandImprove;

  private UiCourseAfterViewStubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull UIWholeSituationView llWholeSituation,
      @NonNull UIAfterExamView viewAfterExam, @NonNull UICaseReplayView viewCaseReplay,
      @NonNull UIAfterExerciseViews viewExercise, @NonNull UIAfterJobView viewJob,
      @NonNull UILandImproveView viewLandImprove) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llWholeSituation = llWholeSituation;
    this.viewAfterExam = viewAfterExam;
    this.viewCaseReplay = viewCaseReplay;
    this.viewExercise = viewExercise;
    this.viewJob = viewJob;
    this.viewLandImprove = viewLandImprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseAfterViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseAfterViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater only reads layout params from parent. addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ui_course_after_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseAfterViewStubBinding bind(@NonNull View rootView) {
    // This root cast runs before any lookup, so a root that is not a LinearLayout raises
    // ClassCastException before a missing child can be reported. The same object is later passed
    // twice to the constructor, as rootView and as llContainer.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id;
    // Lookups run in a fixed order and id is set before each one, so a break carries the id of the
    // first child that findViewById could not find.
    missingId: {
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

      id = R.id.view_land_improve;
      UILandImproveView viewLandImprove = rootView.findViewById(id);
      if (viewLandImprove == null) {
        break missingId;
      }

      return new UiCourseAfterViewStubBinding((LinearLayout) rootView, llContainer, llWholeSituation,
          viewAfterExam, viewCaseReplay, viewExercise, viewJob, viewLandImprove);
    }
    // For example, with every other child present but view_land_improve absent, the thrown message
    // ends with that entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
