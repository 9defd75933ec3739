/*
 * Binds the views of the layout fragment_company_home_page_head to typed final fields, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands it to bind, and bind can also be called directly on a tree that is already inflated. bind
 * looks up 46 child ids in a fixed order, stops at the first one it does not find, and throws a
 * NullPointerException naming that id. Only when every lookup succeeds does it call the private
 * constructor, which stores the root and all the views. The resulting object holds no other state,
 * and its fields are final.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.CourseDistributionChartView;
import com.raltevia.weixue_rn.vp.company.home.view.CourseLearningChartView;
import com.raltevia.weixue_rn.vp.company.home.view.DrawCourseManagerView;
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;
import com.raltevia.weixue_rn.vp.company.home.view.StudentLearningChartView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.chart.WxPieLayout;

/**
 * All fields are final and the constructor is private, so an instance exists only after bind has
 * found every required view; holding an instance means none of its view fields is null.
 */
public final class FragmentCompanyHomePageHeadBinding implements ViewBinding {
  /**
   * The layout root, the same object that was passed to bind; bind casts it to LinearLayout, so a
   * root of any other type fails with ClassCastException, and only after all child lookups have
   * already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get the plain View methods without a cast; clickCourseManager2
   * to clickCourseManager4 follow the same pattern with the ids click_course_manager_2 to
   * click_course_manager_4.
   */
  @NonNull
  public final View clickCourseManager1;

  @NonNull
  public final View clickCourseManager2;

  @NonNull
  public final View clickCourseManager3;

  @NonNull
  public final View clickCourseManager4;

  @NonNull
  public final WxTextView companyHomePageCapacityStaffNum;

  @NonNull
  public final WxTextView companyHomePageLearnActiveCard;

  /**
   * One of two FourTabView fields: this one is bound to company_home_page_learn_fourtab and the
   * other to company_home_page_online_capacity_four_tab, so only the id tells them apart.
   */
  @NonNull
  public final FourTabView companyHomePageLearnFourtab;

  @NonNull
  public final WxTextView companyHomePageLearnTotalPrice;

  @NonNull
  public final FourTabView companyHomePageOnlineCapacityFourTab;

  /**
   * Typed RecyclerView, although its id is company_home_page_struct_ll; bind assigns the found
   * view to this type, so the element under that id must be a RecyclerView or a subclass,
   * otherwise the generic findViewById cast throws.
   */
  @NonNull
  public final RecyclerView companyHomePageStructLl;

  @NonNull
  public final LinearLayout companyHomePageStructTitleLl;

  @NonNull
  public final WxTextView companyHomePageStructTv;

  @NonNull
  public final WxTextView companyHomePageUpCapacity;

  /**
   * courseDistriChartJob and courseDistriChartPosition share the type CourseDistributionChartView
   * and differ only by id, so swapping them in the constructor call would still compile but bind
   * each field to the other chart.
   */
  @NonNull
  public final CourseDistributionChartView courseDistriChartJob;

  @NonNull
  public final CourseDistributionChartView courseDistriChartPosition;

  @NonNull
  public final CourseLearningChartView courseLearningChart;

  @NonNull
  public final LinearLayout courseManagerTitle;

  @NonNull
  public final LinearLayout layoutCourseDistriJob;

  @NonNull
  public final LinearLayout layoutCourseDistriPosition;

  @NonNull
  public final LinearLayout layoutCourseLearningRank;

  @NonNull
  public final LinearLayout layoutCourseScoreRank;

  @NonNull
  public final LinearLayout layoutExam;

  @NonNull
  public final LinearLayout layoutLearningReport;

  @NonNull
  public final LinearLayout layoutOrgPersonLearningChat;

  @NonNull
  public final LinearLayout learningInputCard;

  @NonNull
  public final WxPieLayout learningInputPie;

  @NonNull
  public final WxTextView learningInputTotal;

  @NonNull
  public final WxTextView liveTraffic;

  @NonNull
  public final LinearLayout llCourseGood;

  @NonNull
  public final LinearLayout llCourseLearnRankX;

  @NonNull
  public final LinearLayout llCourseScoreRankX;

  @NonNull
  public final LinearLayout llCourseStudy;

  @NonNull
  public final LinearLayout llExam;

  @NonNull
  public final LinearLayout llMemberLearn;

  @NonNull
  public final LinearLayout llStudyReport;

  @NonNull
  public final LinearLayout onlineCapacity;

  /**
   * One of the RecyclerView fields, along with recyCourseScoreRank, recyLearningReport,
   * recycleExam and companyHomePageStructLl; the binding only stores the reference and sets no
   * adapter or layout manager, so callers must set them.
   */
  @NonNull
  public final RecyclerView recyCourseLearnRank;

  @NonNull
  public final RecyclerView recyCourseScoreRank;

  @NonNull
  public final RecyclerView recyLearningReport;

  @NonNull
  public final RecyclerView recycleExam;

  @NonNull
  public final StudentLearningChartView studentLearningChatView;

  /**
   * Typed as the platform TextView rather than WxTextView, as are tvCourseScoreRankEmpty,
   * tvExamNum and tvLearningReportNum; bind's assignment casts the found view to this type.
   */
  @NonNull
  public final TextView tvCourseLearnRankEmpty;

  @NonNull
  public final TextView tvCourseScoreRankEmpty;

  @NonNull
  public final TextView tvExamNum;

  @NonNull
  public final TextView tvLearningReportNum;

  /**
   * Filled by the last lookup in bind, so this id is checked only after all 45 earlier ids were
   * found.
   */
  @NonNull
  public final DrawCourseManagerView vDrawCourseManager;

  /**
   * Only bind calls this, after every lookup has succeeded. The 47 arguments are positional and
   * many share a type, such as the long runs of LinearLayout and WxTextView parameters, so
   * reordering arguments in bind would still compile but store the wrong view in a field.
   */
  private FragmentCompanyHomePageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull View clickCourseManager1, @NonNull View clickCourseManager2,
      @NonNull View clickCourseManager3, @NonNull View clickCourseManager4,
      @NonNull WxTextView companyHomePageCapacityStaffNum,
      @NonNull WxTextView companyHomePageLearnActiveCard,
      @NonNull FourTabView companyHomePageLearnFourtab,
      @NonNull WxTextView companyHomePageLearnTotalPrice,
      @NonNull FourTabView companyHomePageOnlineCapacityFourTab,
      @NonNull RecyclerView companyHomePageStructLl,
      @NonNull LinearLayout companyHomePageStructTitleLl,
      @NonNull WxTextView companyHomePageStructTv, @NonNull WxTextView companyHomePageUpCapacity,
      @NonNull CourseDistributionChartView courseDistriChartJob,
      @NonNull CourseDistributionChartView courseDistriChartPosition,
      @NonNull CourseLearningChartView courseLearningChart,
      @NonNull LinearLayout courseManagerTitle, @NonNull LinearLayout layoutCourseDistriJob,
      @NonNull LinearLayout layoutCourseDistriPosition,
      @NonNull LinearLayout layoutCourseLearningRank,
      @NonNull LinearLayout layoutCourseScoreRank, @NonNull LinearLayout layoutExam,
      @NonNull LinearLayout layoutLearningReport, @NonNull LinearLayout layoutOrgPersonLearningChat,
      @NonNull LinearLayout learningInputCard, @NonNull WxPieLayout learningInputPie,
      @NonNull WxTextView learningInputTotal, @NonNull WxTextView liveTraffic,
      @NonNull LinearLayout llCourseGood, @NonNull LinearLayout llCourseLearnRankX,
      @NonNull LinearLayout llCourseScoreRankX, @NonNull LinearLayout llCourseStudy,
      @NonNull LinearLayout llExam, @NonNull LinearLayout llMemberLearn,
      @NonNull LinearLayout llStudyReport, @NonNull LinearLayout onlineCapacity,
      @NonNull RecyclerView recyCourseLearnRank, @NonNull RecyclerView recyCourseScoreRank,
      @NonNull RecyclerView recyLearningReport, @NonNull RecyclerView recycleExam,
      @NonNull StudentLearningChartView studentLearningChatView,
      @NonNull TextView tvCourseLearnRankEmpty, @NonNull TextView tvCourseScoreRankEmpty,
      @NonNull TextView tvExamNum, @NonNull TextView tvLearningReportNum,
      @NonNull DrawCourseManagerView vDrawCourseManager) {
    // Plain reference stores with no checks; the non-null promise rests on bind having tested each
    // view before this call.
    this.rootView = rootView;
    this.clickCourseManager1 = clickCourseManager1;
    this.clickCourseManager2 = clickCourseManager2;
    this.clickCourseManager3 = clickCourseManager3;
    this.clickCourseManager4 = clickCourseManager4;
    this.companyHomePageCapacityStaffNum = companyHomePageCapacityStaffNum;
    this.companyHomePageLearnActiveCard = companyHomePageLearnActiveCard;
    this.companyHomePageLearnFourtab = companyHomePageLearnFourtab;
    this.companyHomePageLearnTotalPrice = companyHomePageLearnTotalPrice;
    this.companyHomePageOnlineCapacityFourTab = companyHomePageOnlineCapacityFourTab;
    this.companyHomePageStructLl = companyHomePageStructLl;
    this.companyHomePageStructTitleLl = companyHomePageStructTitleLl;
    this.companyHomePageStructTv = companyHomePageStructTv;
    this.companyHomePageUpCapacity = companyHomePageUpCapacity;
    this.courseDistriChartJob = courseDistriChartJob;
    this.courseDistriChartPosition = courseDistriChartPosition;
    this.courseLearningChart = courseLearningChart;
    this.courseManagerTitle = courseManagerTitle;
    this.layoutCourseDistriJob = layoutCourseDistriJob;
    this.layoutCourseDistriPosition = layoutCourseDistriPosition;
    this.layoutCourseLearningRank = layoutCourseLearningRank;
    this.layoutCourseScoreRank = layoutCourseScoreRank;
    this.layoutExam = layoutExam;
    this.layoutLearningReport = layoutLearningReport;
    this.layoutOrgPersonLearningChat = layoutOrgPersonLearningChat;
    this.learningInputCard = learningInputCard;
    this.learningInputPie = learningInputPie;
    this.learningInputTotal = learningInputTotal;
    this.liveTraffic = liveTraffic;
    this.llCourseGood = llCourseGood;
    this.llCourseLearnRankX = llCourseLearnRankX;
    this.llCourseScoreRankX = llCourseScoreRankX;
    this.llCourseStudy = llCourseStudy;
    this.llExam = llExam;
    this.llMemberLearn = llMemberLearn;
    this.llStudyReport = llStudyReport;
    this.onlineCapacity = onlineCapacity;
    this.recyCourseLearnRank = recyCourseLearnRank;
    this.recyCourseScoreRank = recyCourseScoreRank;
    this.recyLearningReport = recyLearningReport;
    this.recycleExam = recycleExam;
    this.studentLearningChatView = studentLearningChatView;
    this.tvCourseLearnRankEmpty = tvCourseLearnRankEmpty;
    this.tvCourseScoreRankEmpty = tvCourseScoreRankEmpty;
    this.tvExamNum = tvExamNum;
    this.tvLearningReportNum = tvLearningReportNum;
    this.vDrawCourseManager = vDrawCourseManager;
  }

  /**
   * Returns the stored root rather than doing a new lookup, so repeated calls give the same
   * LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. Without a parent, the
   * inflater does not turn the root's layout_ attributes into layout params, and the caller must
   * add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentCompanyHomePageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView. When attachToParent is false, parent may be null and serves only to build the
   * root's layout params.
   */
  @NonNull
  public static FragmentCompanyHomePageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params of the
    // parent's type for the root while leaving it detached, so the returned value is the layout's
    // own root view and not parent.
    View root = inflater.inflate(R.layout.fragment_company_home_page_head, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflate, but keeps
    // root pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing this throws; when attachToParent was true, the root has already been
    // added to parent at the moment the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains all 46 ids.
   * findViewById checks the root itself and then its descendants, so when an id is duplicated, the
   * first match found is the one bound.
   */
  @NonNull
  public static FragmentCompanyHomePageHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: success returns from inside it, so falling out through a break missingId is
    // the only way to reach the throw below.
    missingId: {
      // Lookups run top to bottom, and the first absent id is the one reported. For example, if
      // click_course_manager_1 is found but click_course_manager_2 is not, id still holds
      // R.id.click_course_manager_2 at the break, and the later ids are never checked.
      id = R.id.click_course_manager_1;
      View clickCourseManager1 = rootView.findViewById(id);
      if (clickCourseManager1 == null) {
        break missingId;
      }

      id = R.id.click_course_manager_2;
      View clickCourseManager2 = rootView.findViewById(id);
      if (clickCourseManager2 == null) {
        break missingId;
      }

      id = R.id.click_course_manager_3;
      View clickCourseManager3 = rootView.findViewById(id);
      if (clickCourseManager3 == null) {
        break missingId;
      }

      id = R.id.click_course_manager_4;
      View clickCourseManager4 = rootView.findViewById(id);
      if (clickCourseManager4 == null) {
        break missingId;
      }

      id = R.id.company_home_page_capacity_staff_num;
      // The generic findViewById casts to the declared type of each local, so a view present under
      // this id but not a WxTextView fails with ClassCastException, not the missing-view error.
      WxTextView companyHomePageCapacityStaffNum = rootView.findViewById(id);
      if (companyHomePageCapacityStaffNum == null) {
        break missingId;
      }

      id = R.id.company_home_page_learn_active_card;
      WxTextView companyHomePageLearnActiveCard = rootView.findViewById(id);
      if (companyHomePageLearnActiveCard == null) {
        break missingId;
      }

      id = R.id.company_home_page_learn_fourtab;
      FourTabView companyHomePageLearnFourtab = rootView.findViewById(id);
      if (companyHomePageLearnFourtab == null) {
        break missingId;
      }

      id = R.id.company_home_page_learn_total_price;
      WxTextView companyHomePageLearnTotalPrice = rootView.findViewById(id);
      if (companyHomePageLearnTotalPrice == null) {
        break missingId;
      }

      id = R.id.company_home_page_online_capacity_four_tab;
      FourTabView companyHomePageOnlineCapacityFourTab = rootView.findViewById(id);
      if (companyHomePageOnlineCapacityFourTab == null) {
        break missingId;
      }

      id = R.id.company_home_page_struct_ll;
      RecyclerView companyHomePageStructLl = rootView.findViewById(id);
      if (companyHomePageStructLl == null) {
        break missingId;
      }

      id = R.id.company_home_page_struct_title_ll;
      LinearLayout companyHomePageStructTitleLl = rootView.findViewById(id);
      if (companyHomePageStructTitleLl == null) {
        break missingId;
      }

      id = R.id.company_home_page_struct_tv;
      WxTextView companyHomePageStructTv = rootView.findViewById(id);
      if (companyHomePageStructTv == null) {
        break missingId;
      }

      id = R.id.company_home_page_up_capacity;
      WxTextView companyHomePageUpCapacity = rootView.findViewById(id);
      if (companyHomePageUpCapacity == null) {
        break missingId;
      }

      id = R.id.course_distri_chart_job;
      CourseDistributionChartView courseDistriChartJob = rootView.findViewById(id);
      if (courseDistriChartJob == null) {
        break missingId;
      }

      id = R.id.course_distri_chart_position;
      CourseDistributionChartView courseDistriChartPosition = rootView.findViewById(id);
      if (courseDistriChartPosition == null) {
        break missingId;
      }

      id = R.id.course_learning_chart;
      CourseLearningChartView courseLearningChart = rootView.findViewById(id);
      if (courseLearningChart == null) {
        break missingId;
      }

      id = R.id.course_manager_title;
      LinearLayout courseManagerTitle = rootView.findViewById(id);
      if (courseManagerTitle == null) {
        break missingId;
      }

      id = R.id.layout_course_distri_job;
      LinearLayout layoutCourseDistriJob = rootView.findViewById(id);
      if (layoutCourseDistriJob == null) {
        break missingId;
      }

      id = R.id.layout_course_distri_position;
      LinearLayout layoutCourseDistriPosition = rootView.findViewById(id);
      if (layoutCourseDistriPosition == null) {
        break missingId;
      }

      id = R.id.layout_course_learning_rank;
      LinearLayout layoutCourseLearningRank = rootView.findViewById(id);
      if (layoutCourseLearningRank == null) {
        break missingId;
      }

      id = R.id.layout_course_score_rank;
      LinearLayout layoutCourseScoreRank = rootView.findViewById(id);
      if (layoutCourseScoreRank == null) {
        break missingId;
      }

      id = R.id.layout_exam;
      LinearLayout layoutExam = rootView.findViewById(id);
      if (layoutExam == null) {
        break missingId;
      }

      id = R.id.layout_learning_report;
      LinearLayout layoutLearningReport = rootView.findViewById(id);
      if (layoutLearningReport == null) {
        break missingId;
      }

      id = R.id.layout_org_person_learning_chat;
      LinearLayout layoutOrgPersonLearningChat = rootView.findViewById(id);
      if (layoutOrgPersonLearningChat == null) {
        break missingId;
      }

      id = R.id.learning_input_card;
      LinearLayout learningInputCard = rootView.findViewById(id);
      if (learningInputCard == null) {
        break missingId;
      }

      id = R.id.learning_input_pie;
      WxPieLayout learningInputPie = rootView.findViewById(id);
      if (learningInputPie == null) {
        break missingId;
      }

      id = R.id.learning_input_total;
      WxTextView learningInputTotal = rootView.findViewById(id);
      if (learningInputTotal == null) {
        break missingId;
      }

      id = R.id.live_traffic;
      WxTextView liveTraffic = rootView.findViewById(id);
      if (liveTraffic == null) {
        break missingId;
      }

      id = R.id.ll_course_good;
      LinearLayout llCourseGood = rootView.findViewById(id);
      if (llCourseGood == null) {
        break missingId;
      }

      id = R.id.ll_course_learn_rank_x;
      LinearLayout llCourseLearnRankX = rootView.findViewById(id);
      if (llCourseLearnRankX == null) {
        break missingId;
      }

      id = R.id.ll_course_score_rank_x;
      LinearLayout llCourseScoreRankX = rootView.findViewById(id);
      if (llCourseScoreRankX == null) {
        break missingId;
      }

      id = R.id.ll_course_study;
      LinearLayout llCourseStudy = rootView.findViewById(id);
      if (llCourseStudy == null) {
        break missingId;
      }

      id = R.id.ll_exam;
      LinearLayout llExam = rootView.findViewById(id);
      if (llExam == null) {
        break missingId;
      }

      id = R.id.ll_member_learn;
      LinearLayout llMemberLearn = rootView.findViewById(id);
      if (llMemberLearn == null) {
        break missingId;
      }

      id = R.id.ll_study_report;
      LinearLayout llStudyReport = rootView.findViewById(id);
      if (llStudyReport == null) {
        break missingId;
      }

      id = R.id.online_capacity;
      LinearLayout onlineCapacity = rootView.findViewById(id);
      if (onlineCapacity == null) {
        break missingId;
      }

      id = R.id.recy_course_learn_rank;
      RecyclerView recyCourseLearnRank = rootView.findViewById(id);
      if (recyCourseLearnRank == null) {
        break missingId;
      }

      id = R.id.recy_course_score_rank;
      RecyclerView recyCourseScoreRank = rootView.findViewById(id);
      if (recyCourseScoreRank == null) {
        break missingId;
      }

      id = R.id.recy_learning_report;
      RecyclerView recyLearningReport = rootView.findViewById(id);
      if (recyLearningReport == null) {
        break missingId;
      }

      id = R.id.recycle_exam;
      RecyclerView recycleExam = rootView.findViewById(id);
      if (recycleExam == null) {
        break missingId;
      }

      id = R.id.student_learning_chat_view;
      StudentLearningChartView studentLearningChatView = rootView.findViewById(id);
      if (studentLearningChatView == null) {
        break missingId;
      }

      id = R.id.tv_course_learn_rank_empty;
      TextView tvCourseLearnRankEmpty = rootView.findViewById(id);
      if (tvCourseLearnRankEmpty == null) {
        break missingId;
      }

      id = R.id.tv_course_score_rank_empty;
      TextView tvCourseScoreRankEmpty = rootView.findViewById(id);
      if (tvCourseScoreRankEmpty == null) {
        break missingId;
      }

      id = R.id.tv_exam_num;
      TextView tvExamNum = rootView.findViewById(id);
      if (tvExamNum == null) {
        break missingId;
      }

      id = R.id.tv_learning_report_num;
      TextView tvLearningReportNum = rootView.findViewById(id);
      if (tvLearningReportNum == null) {
        break missingId;
      }

      id = R.id.v_draw_course_manager;
      // Last check; once it passes, every local above is non-null.
      DrawCourseManagerView vDrawCourseManager = rootView.findViewById(id);
      if (vDrawCourseManager == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view NullPointerException.
      return new FragmentCompanyHomePageHeadBinding((LinearLayout) rootView, clickCourseManager1,
          clickCourseManager2, clickCourseManager3, clickCourseManager4,
          companyHomePageCapacityStaffNum, companyHomePageLearnActiveCard,
          companyHomePageLearnFourtab, companyHomePageLearnTotalPrice,
          companyHomePageOnlineCapacityFourTab, companyHomePageStructLl, companyHomePageStructTitleLl,
          companyHomePageStructTv, companyHomePageUpCapacity, courseDistriChartJob,
          courseDistriChartPosition, courseLearningChart, courseManagerTitle, layoutCourseDistriJob,
          layoutCourseDistriPosition, layoutCourseLearningRank, layoutCourseScoreRank, layoutExam,
          layoutLearningReport, layoutOrgPersonLearningChat, learningInputCard, learningInputPie,
          learningInputTotal, liveTraffic, llCourseGood, llCourseLearnRankX, llCourseScoreRankX,
          llCourseStudy, llExam, llMemberLearn, llStudyReport, onlineCapacity, recyCourseLearnRank,
          recyCourseScoreRank, recyLearningReport, recycleExam, studentLearningChatView,
          tvCourseLearnRankEmpty, tvCourseScoreRankEmpty, tvExamNum, tvLearningReportNum,
          vDrawCourseManager);
    }
    // Reached only through a break. id still holds the id of the lookup that failed, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor never ran, so no partial binding escapes; views found before the failing id
    // are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
