/*
 * Binds ui_course_before_view_stub, a ConstraintLayout root holding the same custom views as
 * ui_course_before_view, minus the label view. bind reuses the root as llContainer rather than
 * looking up an ll_container id. inflate builds the tree and passes it to bind, which throws with
 * the resource name of the first required id it cannot find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_ask.UIBeforeAskView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam.UIBeforeExamView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_job.UIBeforeJobView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.preview.UIBeforePreviewView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole.UIWholeSituationView;

public final class UiCourseBeforeViewStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns, because bind passes its cast root
   * here.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final UIWholeSituationView llWholeSituation;

  @NonNull
  public final UIBeforeAskView viewAsk;

  @NonNull
  public final UIBeforeExamView viewBeforeExam;

  @NonNull
  public final UIBeforeJobView viewJob;

  /**
   * bind requires this view under R.id.view_preview; a null lookup result ends binding.
   */
  @NonNull
  public final UIBeforePreviewView viewPreview;

  /**
   * Typed as plain View, so any view class under R.id.view_top is accepted.
   */
  @NonNull
  public final View viewTop;

  /**
   * Receives the root twice: once as rootView and once as llContainer.
   */
  private UiCourseBeforeViewStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContainer, @NonNull UIWholeSituationView llWholeSituation,
      @NonNull UIBeforeAskView viewAsk, @NonNull UIBeforeExamView viewBeforeExam,
      @NonNull UIBeforeJobView viewJob, @NonNull UIBeforePreviewView viewPreview,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llWholeSituation = llWholeSituation;
    this.viewAsk = viewAsk;
    this.viewBeforeExam = viewBeforeExam;
    this.viewJob = viewJob;
    this.viewPreview = viewPreview;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseBeforeViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseBeforeViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a ConstraintLayout, or the cast in bind throws a
    // ClassCastException.
    View root = inflater.inflate(R.layout.ui_course_before_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseBeforeViewStubBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // The cast runs before the lookups, and this reference becomes llContainer, so that field
      // needs no findViewById.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Six ids are checked in this order. If view_job and view_top are both missing, for example,
      // view_job is reported.
      id = R.id.ll_whole_situation;
      UIWholeSituationView llWholeSituation = rootView.findViewById(id);
      if (llWholeSituation == null) {
        break missingId;
      }

      id = R.id.view_ask;
      UIBeforeAskView viewAsk = rootView.findViewById(id);
      if (viewAsk == null) {
        break missingId;
      }

      id = R.id.view_before_exam;
      UIBeforeExamView viewBeforeExam = rootView.findViewById(id);
      if (viewBeforeExam == null) {
        break missingId;
      }

      id = R.id.view_job;
      UIBeforeJobView viewJob = rootView.findViewById(id);
      if (viewJob == null) {
        break missingId;
      }

      id = R.id.view_preview;
      UIBeforePreviewView viewPreview = rootView.findViewById(id);
      if (viewPreview == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      return new UiCourseBeforeViewStubBinding((ConstraintLayout) rootView, constraintLayout,
          llWholeSituation, viewAsk, viewBeforeExam, viewJob, viewPreview, viewTop);
    }
    // The message names the resource, for example one ending in id/view_ask when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
