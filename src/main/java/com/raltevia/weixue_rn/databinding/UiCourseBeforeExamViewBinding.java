/*
 * Binds the ui_course_before_exam_view layout to typed public fields. Its ConstraintLayout root
 * holds header rows, rank and score text views, three arc views and an option WxTextView. inflate
 * builds the layout and hands its root to bind, which reuses the root as llAllSituation and looks
 * up the other fourteen views by id in a fixed order. A binding is created only when every lookup
 * succeeds; otherwise the first missing id is reported in a NullPointerException.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam.ArcView;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.before_exam.ArcViewInt;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class UiCourseBeforeExamViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llAllSituation;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeadOption;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankLabel;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView tvTitleJob;

  @NonNull
  public final TextView tvYourScore;

  @NonNull
  public final TextView tvYourScoreLabel;

  /**
   * viewArc and viewArcNotExam are declared as ArcViewInt, while viewArcAverage is an ArcView.
   * bind assigns each lookup to its declared class, so the layout must place a compatible class at
   * each id or the assignment raises ClassCastException.
   */
  @NonNull
  public final ArcViewInt viewArc;

  @NonNull
  public final ArcView viewArcAverage;

  @NonNull
  public final ArcViewInt viewArcNotExam;

  /**
   * Typed only as View, so bind accepts any view class at view_content.
   */
  @NonNull
  public final View viewContent;

  @NonNull
  public final WxTextView wtvOption;

  private UiCourseBeforeExamViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llAllSituation, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHeadOption, @NonNull TextView tvDirection, @NonNull TextView tvRank,
      @NonNull TextView tvRankLabel, @NonNull TextView tvSelfStatus, @NonNull TextView tvTitleJob,
      @NonNull TextView tvYourScore, @NonNull TextView tvYourScoreLabel,
      @NonNull ArcViewInt viewArc, @NonNull ArcView viewArcAverage,
      @NonNull ArcViewInt viewArcNotExam, @NonNull View viewContent, @NonNull WxTextView wtvOption) {
    this.rootView = rootView;
    this.llAllSituation = llAllSituation;
    this.llHead = llHead;
    this.llHeadOption = llHeadOption;
    this.tvDirection = tvDirection;
    this.tvRank = tvRank;
    this.tvRankLabel = tvRankLabel;
    this.tvSelfStatus = tvSelfStatus;
    this.tvTitleJob = tvTitleJob;
    this.tvYourScore = tvYourScore;
    this.tvYourScoreLabel = tvYourScoreLabel;
    this.viewArc = viewArc;
    this.viewArcAverage = viewArcAverage;
    this.viewArcNotExam = viewArcNotExam;
    this.viewContent = viewContent;
    this.wtvOption = wtvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseBeforeExamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseBeforeExamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only provides layout params. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ui_course_before_exam_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseBeforeExamViewBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup. The constructor later receives this same object
    // as both rootView and llAllSituation.
    ConstraintLayout llAllSituation = (ConstraintLayout) rootView;

    int id;
    // Each lookup sets id first, so a null result breaks out with the id of the first absent view
    // and the later lookups are skipped.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_head_option;
      LinearLayout llHeadOption = rootView.findViewById(id);
      if (llHeadOption == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_label;
      TextView tvRankLabel = rootView.findViewById(id);
      if (tvRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_self_status;
      TextView tvSelfStatus = rootView.findViewById(id);
      if (tvSelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_job;
      TextView tvTitleJob = rootView.findViewById(id);
      if (tvTitleJob == null) {
        break missingId;
      }

      id = R.id.tv_your_score;
      TextView tvYourScore = rootView.findViewById(id);
      if (tvYourScore == null) {
        break missingId;
      }

      id = R.id.tv_your_score_label;
      TextView tvYourScoreLabel = rootView.findViewById(id);
      if (tvYourScoreLabel == null) {
        break missingId;
      }

      id = R.id.view_arc;
      ArcViewInt viewArc = rootView.findViewById(id);
      if (viewArc == null) {
        break missingId;
      }

      id = R.id.view_arc_average;
      ArcView viewArcAverage = rootView.findViewById(id);
      if (viewArcAverage == null) {
        break missingId;
      }

      id = R.id.view_arc_not_exam;
      ArcViewInt viewArcNotExam = rootView.findViewById(id);
      if (viewArcNotExam == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.wtv_option;
      WxTextView wtvOption = rootView.findViewById(id);
      if (wtvOption == null) {
        break missingId;
      }

      // All fourteen lookups have passed at this point, so every field of the returned binding is
      // non-null.
      return new UiCourseBeforeExamViewBinding((ConstraintLayout) rootView, llAllSituation, llHead,
          llHeadOption, tvDirection, tvRank, tvRankLabel, tvSelfStatus, tvTitleJob, tvYourScore,
          tvYourScoreLabel, viewArc, viewArcAverage, viewArcNotExam, viewContent, wtvOption);
    }
    // For example, a layout with everything except view_arc_not_exam fails here with a message
    // ending in that name, because id was last set just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
