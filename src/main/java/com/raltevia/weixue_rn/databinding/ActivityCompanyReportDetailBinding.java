/*
 * Holds typed references to the views of a report detail layout rooted in a FrameLayout: radar
 * charts with their titles and frames, recycler lists, linear layout sections, text views, a logo
 * image, and three included sub-layouts held as their own bindings. inflate builds the view tree
 * and hands it to bind. bind looks up each child by ID in a fixed order and wraps the included
 * roots in nested bindings. It either returns a fully filled instance or throws naming the first
 * ID not found, and callers then reach every view through the public final fields without further
 * lookups.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.chart.WxRadarChart;

/**
 * Instances are only made by bind through the private constructor, so every field is set once and
 * never reassigned.
 */
public final class ActivityCompanyReportDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxRadarChart chartLearningStat;

  @NonNull
  public final WxRadarChart chartLearningStat2;

  @NonNull
  public final TextView chartLearningStatTitle;

  @NonNull
  public final TextView chartLearningStatTitle2;

  @NonNull
  public final FrameLayout flChartLearningStat;

  @NonNull
  public final FrameLayout flChartLearningStat2;

  /**
   * Nested binding over the included training arrangement layout; its own fields give access to
   * that sub-layout's views.
   */
  @NonNull
  public final ViewTrainingArrangementBinding includeView;

  @NonNull
  public final WxImageView ivLogo;

  @NonNull
  public final LinearLayout llAssessment;

  @NonNull
  public final LinearLayout llAttendance;

  @NonNull
  public final LinearLayout llImproveLayout;

  @NonNull
  public final LinearLayout llOrgLearn;

  @NonNull
  public final LinearLayout llPractiseTitle;

  @NonNull
  public final LinearLayout llSelfLearn;

  @NonNull
  public final WxRadarChart radarchartAttendance;

  @NonNull
  public final RecyclerView rvAssessment;

  @NonNull
  public final RecyclerView rvImproveList;

  @NonNull
  public final RecyclerView rvPractiseList;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final WxTextView tvAttendancePeople;

  @NonNull
  public final WxTextView tvCompanyName;

  @NonNull
  public final TextView tvImproveCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final WxTextView tvPracticeAllFinish;

  @NonNull
  public final WxTextView tvPracticeAllGrade;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final WxTextView tvUserCheckAll;

  @NonNull
  public final WxTextView tvUserPeoples;

  /**
   * Two fields share the LayoutCheckMoreReportBinding type; each wraps a different included view
   * tree found under its own ID.
   */
  @NonNull
  public final LayoutCheckMoreReportBinding viewMoreImprove;

  @NonNull
  public final LayoutCheckMoreReportBinding viewMorePractice;

  private ActivityCompanyReportDetailBinding(@NonNull FrameLayout rootView,
      @NonNull WxRadarChart chartLearningStat, @NonNull WxRadarChart chartLearningStat2,
      @NonNull TextView chartLearningStatTitle, @NonNull TextView chartLearningStatTitle2,
      @NonNull FrameLayout flChartLearningStat, @NonNull FrameLayout flChartLearningStat2,
      @NonNull ViewTrainingArrangementBinding includeView, @NonNull WxImageView ivLogo,
      @NonNull LinearLayout llAssessment, @NonNull LinearLayout llAttendance,
      @NonNull LinearLayout llImproveLayout, @NonNull LinearLayout llOrgLearn,
      @NonNull LinearLayout llPractiseTitle, @NonNull LinearLayout llSelfLearn,
      @NonNull WxRadarChart radarchartAttendance, @NonNull RecyclerView rvAssessment,
      @NonNull RecyclerView rvImproveList, @NonNull RecyclerView rvPractiseList,
      @NonNull RecyclerView rvUserList, @NonNull WxTextView tvAttendancePeople,
      @NonNull WxTextView tvCompanyName, @NonNull TextView tvImproveCount,
      @NonNull TextView tvLabel, @NonNull WxTextView tvPracticeAllFinish,
      @NonNull WxTextView tvPracticeAllGrade, @NonNull TextView tvPracticeTitle,
      @NonNull WxTextView tvUserCheckAll, @NonNull WxTextView tvUserPeoples,
      @NonNull LayoutCheckMoreReportBinding viewMoreImprove,
      @NonNull LayoutCheckMoreReportBinding viewMorePractice) {
    this.rootView = rootView;
    this.chartLearningStat = chartLearningStat;
    this.chartLearningStat2 = chartLearningStat2;
    this.chartLearningStatTitle = chartLearningStatTitle;
    this.chartLearningStatTitle2 = chartLearningStatTitle2;
    this.flChartLearningStat = flChartLearningStat;
    this.flChartLearningStat2 = flChartLearningStat2;
    this.includeView = includeView;
    this.ivLogo = ivLogo;
    this.llAssessment = llAssessment;
    this.llAttendance = llAttendance;
    this.llImproveLayout = llImproveLayout;
    this.llOrgLearn = llOrgLearn;
    this.llPractiseTitle = llPractiseTitle;
    this.llSelfLearn = llSelfLearn;
    this.radarchartAttendance = radarchartAttendance;
    this.rvAssessment = rvAssessment;
    this.rvImproveList = rvImproveList;
    this.rvPractiseList = rvPractiseList;
    this.rvUserList = rvUserList;
    this.tvAttendancePeople = tvAttendancePeople;
    this.tvCompanyName = tvCompanyName;
    this.tvImproveCount = tvImproveCount;
    this.tvLabel = tvLabel;
    this.tvPracticeAllFinish = tvPracticeAllFinish;
    this.tvPracticeAllGrade = tvPracticeAllGrade;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvUserCheckAll = tvUserCheckAll;
    this.tvUserPeoples = tvUserPeoples;
    this.viewMoreImprove = viewMoreImprove;
    this.viewMorePractice = viewMorePractice;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached, and the root stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false lets the parent produce matching
    // layout params. The returned view is still the layout root, which bind needs in order to cast
    // it to FrameLayout.
    View root = inflater.inflate(R.layout.activity_company_report_detail, parent, false);
    // When attaching, parent must be non-null; the root is added after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a run in which
    // all thirty lookups succeed reaches the return inside it. id is written before each
    // findViewById, so after a break it holds the missing view's ID.
    missingId: {
      // Lookups follow field order, so when several views are absent only the first in this order
      // is reported. If chart_learning_stat is present but chart_learning_stat2 is not, the
      // message names chart_learning_stat2 and nothing after it is checked.
      id = R.id.chart_learning_stat;
      WxRadarChart chartLearningStat = rootView.findViewById(id);
      if (chartLearningStat == null) {
        break missingId;
      }

      id = R.id.chart_learning_stat2;
      WxRadarChart chartLearningStat2 = rootView.findViewById(id);
      if (chartLearningStat2 == null) {
        break missingId;
      }

      id = R.id.chart_learning_stat_title;
      TextView chartLearningStatTitle = rootView.findViewById(id);
      if (chartLearningStatTitle == null) {
        break missingId;
      }

      id = R.id.chart_learning_stat_title2;
      TextView chartLearningStatTitle2 = rootView.findViewById(id);
      if (chartLearningStatTitle2 == null) {
        break missingId;
      }

      id = R.id.fl_chart_learning_stat;
      FrameLayout flChartLearningStat = rootView.findViewById(id);
      if (flChartLearningStat == null) {
        break missingId;
      }

      id = R.id.fl_chart_learning_stat2;
      FrameLayout flChartLearningStat2 = rootView.findViewById(id);
      if (flChartLearningStat2 == null) {
        break missingId;
      }

      id = R.id.include_view;
      // The include is found as a plain View because only its root is needed here; the typed
      // children under it are reached through the nested binding.
      View includeView = rootView.findViewById(id);
      if (includeView == null) {
        break missingId;
      }
      // The raw include root is passed to ViewTrainingArrangementBinding.bind, and the binding it
      // returns, not the View itself, is what the includeView field stores.
      ViewTrainingArrangementBinding binding_includeView = ViewTrainingArrangementBinding.bind(includeView);

      id = R.id.iv_logo;
      WxImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_assessment;
      LinearLayout llAssessment = rootView.findViewById(id);
      if (llAssessment == null) {
        break missingId;
      }

      id = R.id.ll_attendance;
      LinearLayout llAttendance = rootView.findViewById(id);
      if (llAttendance == null) {
        break missingId;
      }

      id = R.id.ll_improve_layout;
      LinearLayout llImproveLayout = rootView.findViewById(id);
      if (llImproveLayout == null) {
        break missingId;
      }

      id = R.id.ll_org_learn;
      LinearLayout llOrgLearn = rootView.findViewById(id);
      if (llOrgLearn == null) {
        break missingId;
      }

      id = R.id.ll_practise_title;
      LinearLayout llPractiseTitle = rootView.findViewById(id);
      if (llPractiseTitle == null) {
        break missingId;
      }

      id = R.id.ll_self_learn;
      LinearLayout llSelfLearn = rootView.findViewById(id);
      if (llSelfLearn == null) {
        break missingId;
      }

      id = R.id.radarchart_attendance;
      WxRadarChart radarchartAttendance = rootView.findViewById(id);
      if (radarchartAttendance == null) {
        break missingId;
      }

      id = R.id.rv_assessment;
      RecyclerView rvAssessment = rootView.findViewById(id);
      if (rvAssessment == null) {
        break missingId;
      }

      id = R.id.rv_improve_list;
      RecyclerView rvImproveList = rootView.findViewById(id);
      if (rvImproveList == null) {
        break missingId;
      }

      id = R.id.rv_practise_list;
      RecyclerView rvPractiseList = rootView.findViewById(id);
      if (rvPractiseList == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_attendance_people;
      WxTextView tvAttendancePeople = rootView.findViewById(id);
      if (tvAttendancePeople == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      WxTextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_improve_count;
      TextView tvImproveCount = rootView.findViewById(id);
      if (tvImproveCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_practice_all_finish;
      WxTextView tvPracticeAllFinish = rootView.findViewById(id);
      if (tvPracticeAllFinish == null) {
        break missingId;
      }

      id = R.id.tv_practice_all_grade;
      WxTextView tvPracticeAllGrade = rootView.findViewById(id);
      if (tvPracticeAllGrade == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      TextView tvPracticeTitle = rootView.findViewById(id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_check_all;
      WxTextView tvUserCheckAll = rootView.findViewById(id);
      if (tvUserCheckAll == null) {
        break missingId;
      }

      id = R.id.tv_user_peoples;
      WxTextView tvUserPeoples = rootView.findViewById(id);
      if (tvUserPeoples == null) {
        break missingId;
      }

      id = R.id.view_more_improve;
      // Both check-more includes use the same binding type but separate IDs, so each is found and
      // wrapped by its own bind call.
      View viewMoreImprove = rootView.findViewById(id);
      if (viewMoreImprove == null) {
        break missingId;
      }
      LayoutCheckMoreReportBinding binding_viewMoreImprove = LayoutCheckMoreReportBinding.bind(viewMoreImprove);

      id = R.id.view_more_practice;
      View viewMorePractice = rootView.findViewById(id);
      if (viewMorePractice == null) {
        break missingId;
      }
      LayoutCheckMoreReportBinding binding_viewMorePractice = LayoutCheckMoreReportBinding.bind(viewMorePractice);

      // The cast fixes a precondition: the view passed to bind must be a FrameLayout, as this
      // layout's root is. Binding any other view type throws ClassCastException once every lookup
      // has succeeded.
      return new ActivityCompanyReportDetailBinding((FrameLayout) rootView, chartLearningStat,
          chartLearningStat2, chartLearningStatTitle, chartLearningStatTitle2, flChartLearningStat,
          flChartLearningStat2, binding_includeView, ivLogo, llAssessment, llAttendance,
          llImproveLayout, llOrgLearn, llPractiseTitle, llSelfLearn, radarchartAttendance,
          rvAssessment, rvImproveList, rvPractiseList, rvUserList, tvAttendancePeople,
          tvCompanyName, tvImproveCount, tvLabel, tvPracticeAllFinish, tvPracticeAllGrade,
          tvPracticeTitle, tvUserCheckAll, tvUserPeoples, binding_viewMoreImprove,
          binding_viewMorePractice);
    }
    // Resources.getResourceName turns the stored int into a readable package:type/entry name, so
    // the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null field. The constructor is reached only with
    // all views found, which is what backs the @NonNull markings on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
