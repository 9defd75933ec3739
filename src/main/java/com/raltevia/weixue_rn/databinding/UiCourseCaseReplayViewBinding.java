/*
 * Binds ui_course_case_replay_view, whose root is a LinearLayout, to thirteen typed child
 * references. These are two CaseNoHolePieLayout views, a RelativeLayout, a WxTextView, and several
 * TextView and plain View items. inflate creates the tree, optionally adds it to a parent and
 * calls bind. bind resolves each id in turn and constructs the binding only once all thirteen are
 * present; otherwise it throws with the first missing id's resource name. Many ids, such as
 * pie_chart_finish, tv_join and the wx_pieitem_layout ones, are the same ones
 * UiCourseBeforePreviewViewBinding looks up in its own layout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie.CaseNoHolePieLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class UiCourseCaseReplayViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout without a cast on the caller's side.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CaseNoHolePieLayout pieChartFinish;

  @NonNull
  public final CaseNoHolePieLayout pieChartNotJoin;

  /**
   * Requires a RelativeLayout or a subclass at R.id.rl_case_header.
   */
  @NonNull
  public final RelativeLayout rlCaseHeader;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNotJoin;

  /**
   * Must be a WxTextView under R.id.tv_output_case; a plain TextView there would make the
   * assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final WxTextView tvOutputCase;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView tvTitleJob;

  @NonNull
  public final TextView wxPieitemLayoutFirst;

  @NonNull
  public final TextView wxPieitemLayoutSecond;

  /**
   * Declared only as View, so these two fields accept any view type.
   */
  @NonNull
  public final View wxPieitemLayoutView;

  @NonNull
  public final View wxPieitemLayoutViewNot;

  /**
   * Private; bind is the only path that creates instances, and only after all null checks pass.
   */
  private UiCourseCaseReplayViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull CaseNoHolePieLayout pieChartFinish,
      @NonNull CaseNoHolePieLayout pieChartNotJoin, @NonNull RelativeLayout rlCaseHeader,
      @NonNull TextView tvJoin, @NonNull TextView tvNotJoin, @NonNull WxTextView tvOutputCase,
      @NonNull TextView tvSelfStatus, @NonNull TextView tvTitleJob,
      @NonNull TextView wxPieitemLayoutFirst, @NonNull TextView wxPieitemLayoutSecond,
      @NonNull View wxPieitemLayoutView, @NonNull View wxPieitemLayoutViewNot) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pieChartFinish = pieChartFinish;
    this.pieChartNotJoin = pieChartNotJoin;
    this.rlCaseHeader = rlCaseHeader;
    this.tvJoin = tvJoin;
    this.tvNotJoin = tvNotJoin;
    this.tvOutputCase = tvOutputCase;
    this.tvSelfStatus = tvSelfStatus;
    this.tvTitleJob = tvTitleJob;
    this.wxPieitemLayoutFirst = wxPieitemLayoutFirst;
    this.wxPieitemLayoutSecond = wxPieitemLayoutSecond;
    this.wxPieitemLayoutView = wxPieitemLayoutView;
    this.wxPieitemLayoutViewNot = wxPieitemLayoutViewNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseCaseReplayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseCaseReplayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the LinearLayout root rather than parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.ui_course_case_replay_view, parent, false);
    // Attaching is manual, and parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is this layout's root, including one inflated earlier.
   */
  @NonNull
  public static UiCourseCaseReplayViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // With several ids missing, only the first in this order is reported. For example, if
    // tv_title_job and wx_pieitem_layout_first are both absent, tv_title_job is reported.
    missingId: {
      id = R.id.ll_content;
      // The search covers rootView itself and every descendant.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pie_chart_finish;
      CaseNoHolePieLayout pieChartFinish = rootView.findViewById(id);
      if (pieChartFinish == null) {
        break missingId;
      }

      id = R.id.pie_chart_not_join;
      CaseNoHolePieLayout pieChartNotJoin = rootView.findViewById(id);
      if (pieChartNotJoin == null) {
        break missingId;
      }

      id = R.id.rl_case_header;
      RelativeLayout rlCaseHeader = rootView.findViewById(id);
      if (rlCaseHeader == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_not_join;
      TextView tvNotJoin = rootView.findViewById(id);
      if (tvNotJoin == null) {
        break missingId;
      }

      id = R.id.tv_output_case;
      WxTextView tvOutputCase = rootView.findViewById(id);
      if (tvOutputCase == null) {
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

      id = R.id.wx_pieitem_layout_first;
      TextView wxPieitemLayoutFirst = rootView.findViewById(id);
      if (wxPieitemLayoutFirst == null) {
        break missingId;
      }

      id = R.id.wx_pieitem_layout_second;
      TextView wxPieitemLayoutSecond = rootView.findViewById(id);
      if (wxPieitemLayoutSecond == null) {
        break missingId;
      }

      id = R.id.wx_pieitem_layout_view;
      View wxPieitemLayoutView = rootView.findViewById(id);
      if (wxPieitemLayoutView == null) {
        break missingId;
      }

      id = R.id.wx_pieitem_layout_view_not;
      View wxPieitemLayoutViewNot = rootView.findViewById(id);
      if (wxPieitemLayoutViewNot == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout fails here
      // with a ClassCastException, not with the missing-view error.
      return new UiCourseCaseReplayViewBinding((LinearLayout) rootView, llContent, pieChartFinish,
          pieChartNotJoin, rlCaseHeader, tvJoin, tvNotJoin, tvOutputCase, tvSelfStatus, tvTitleJob,
          wxPieitemLayoutFirst, wxPieitemLayoutSecond, wxPieitemLayoutView, wxPieitemLayoutViewNot);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller receives a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
