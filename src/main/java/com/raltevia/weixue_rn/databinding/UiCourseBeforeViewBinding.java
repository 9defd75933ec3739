/*
 * Wraps ui_course_before_view, a ConstraintLayout that holds several custom view types from the
 * before_view packages, a top view and a container. inflate produces the tree and hands it to
 * bind. bind checks each required id and either builds the binding or throws, naming the missing
 * one. The constraintLayout field is not looked up by id: it is the root itself, so it and getRoot
 * return the same object.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.UICourseLabelView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_ask.UIBeforeAskView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam.UIBeforeExamView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_job.UIBeforeJobView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.preview.UIBeforePreviewView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.whole.UIWholeSituationView;

public final class UiCourseBeforeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the cast at the top of bind rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Looked up by R.id.ll_container and typed as ConstraintLayout, so the layout must use that
   * class or a subclass there.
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
   * Unlike UiCourseBeforeViewStubBinding, this binding requires a UICourseLabelView under
   * R.id.view_label_before; if it is absent, bind fails.
   */
  @NonNull
  public final UICourseLabelView viewLabelBefore;

  @NonNull
  public final UIBeforePreviewView viewPreview;

  @NonNull
  public final View viewTop;

  private UiCourseBeforeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout llContainer,
      @NonNull UIWholeSituationView llWholeSituation, @NonNull UIBeforeAskView viewAsk,
      @NonNull UIBeforeExamView viewBeforeExam, @NonNull UIBeforeJobView viewJob,
      @NonNull UICourseLabelView viewLabelBefore, @NonNull UIBeforePreviewView viewPreview,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.llContainer = llContainer;
    this.llWholeSituation = llWholeSituation;
    this.viewAsk = viewAsk;
    this.viewBeforeExam = viewBeforeExam;
    this.viewJob = viewJob;
    this.viewLabelBefore = viewLabelBefore;
    this.viewPreview = viewPreview;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseBeforeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseBeforeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Passing false keeps the returned view the layout root,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.ui_course_before_view, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseBeforeViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException and no id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Child lookups follow in field order, and the first one missing decides which id appears in
      // the error.
      id = R.id.ll_container;
      ConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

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

      id = R.id.view_label_before;
      UICourseLabelView viewLabelBefore = rootView.findViewById(id);
      if (viewLabelBefore == null) {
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

      // rootView is cast a second time here, so the first two arguments refer to the same view.
      return new UiCourseBeforeViewBinding((ConstraintLayout) rootView, constraintLayout,
          llContainer, llWholeSituation, viewAsk, viewBeforeExam, viewJob, viewLabelBefore,
          viewPreview, viewTop);
    }
    // getResourceName resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
