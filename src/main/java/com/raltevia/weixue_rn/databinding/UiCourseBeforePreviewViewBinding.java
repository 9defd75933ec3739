/*
 * Wraps the ui_course_before_preview_view layout, whose root is a ConstraintLayout, and holds
 * typed references to fourteen of its child views. Both inflate overloads end in bind. bind looks
 * up each view by id in a fixed order and builds the instance only when every lookup succeeds;
 * otherwise it throws, naming the first absent id. Callers then read the public final fields
 * instead of calling findViewById, and use getRoot to place the inflated tree in a screen or
 * container. None of the fields is reassigned after construction.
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
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.pie.CaseNoHolePieLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class UiCourseBeforePreviewViewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; it is private and reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChartContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeadOption;

  /**
   * Found under R.id.pie_chart_finish. The element there must be a CaseNoHolePieLayout or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CaseNoHolePieLayout pieChartFinish;

  @NonNull
  public final CaseNoHolePieLayout pieChartNotJoin;

  /**
   * Bound to R.id.rl_header as a TextView, so the layout's element under that id must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView rlHeader;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNotJoin;

  /**
   * The only WxTextView in this binding; bind expects that type under R.id.tv_preview.
   */
  @NonNull
  public final WxTextView tvPreview;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView wxPieitemLayoutFirst;

  @NonNull
  public final TextView wxPieitemLayoutSecond;

  /**
   * Typed as plain View, so any view class under wx_pieitem_layout_view or
   * wx_pieitem_layout_view_not satisfies bind.
   */
  @NonNull
  public final View wxPieitemLayoutView;

  @NonNull
  public final View wxPieitemLayoutViewNot;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the constructor itself does no checking.
   */
  private UiCourseBeforePreviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llChartContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHeadOption, @NonNull CaseNoHolePieLayout pieChartFinish,
      @NonNull CaseNoHolePieLayout pieChartNotJoin, @NonNull TextView rlHeader,
      @NonNull TextView tvJoin, @NonNull TextView tvNotJoin, @NonNull WxTextView tvPreview,
      @NonNull TextView tvSelfStatus, @NonNull TextView wxPieitemLayoutFirst,
      @NonNull TextView wxPieitemLayoutSecond, @NonNull View wxPieitemLayoutView,
      @NonNull View wxPieitemLayoutViewNot) {
    this.rootView = rootView;
    this.llChartContent = llChartContent;
    this.llContent = llContent;
    this.llHeadOption = llHeadOption;
    this.pieChartFinish = pieChartFinish;
    this.pieChartNotJoin = pieChartNotJoin;
    this.rlHeader = rlHeader;
    this.tvJoin = tvJoin;
    this.tvNotJoin = tvNotJoin;
    this.tvPreview = tvPreview;
    this.tvSelfStatus = tvSelfStatus;
    this.wxPieitemLayoutFirst = wxPieitemLayoutFirst;
    this.wxPieitemLayoutSecond = wxPieitemLayoutSecond;
    this.wxPieitemLayoutView = wxPieitemLayoutView;
    this.wxPieitemLayoutViewNot = wxPieitemLayoutViewNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static UiCourseBeforePreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseBeforePreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater build the root's layout params
    // from parent. It still returns the layout root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.ui_course_before_preview_view, parent, false);
    // Attaching happens by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as through setContentView, as long as that view
   * is this layout's root.
   */
  @NonNull
  public static UiCourseBeforePreviewViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    // Lookups run in field order. When several ids are absent, the one reported is the first in
    // this sequence; for example, missing both tv_join and tv_preview reports tv_join.
    missingId: {
      id = R.id.ll_chart_content;
      // findViewById walks rootView and all its descendants; if an id appears twice, whichever
      // view the traversal reaches first is bound.
      LinearLayout llChartContent = rootView.findViewById(id);
      if (llChartContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_head_option;
      LinearLayout llHeadOption = rootView.findViewById(id);
      if (llHeadOption == null) {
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

      id = R.id.rl_header;
      TextView rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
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

      id = R.id.tv_preview;
      WxTextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_self_status;
      TextView tvSelfStatus = rootView.findViewById(id);
      if (tvSelfStatus == null) {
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

      // The root cast happens only after every child was found, so a wrong root type shows up here
      // as a ClassCastException rather than as a missing-id error.
      return new UiCourseBeforePreviewViewBinding((ConstraintLayout) rootView, llChartContent,
          llContent, llHeadOption, pieChartFinish, pieChartNotJoin, rlHeader, tvJoin, tvNotJoin,
          tvPreview, tvSelfStatus, wxPieitemLayoutFirst, wxPieitemLayoutSecond, wxPieitemLayoutView,
          wxPieitemLayoutViewNot);
    }
    // Turns the integer id into its full resource name for a readable message, in
    // package:type/entry form, for example a name ending in id/tv_self_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
