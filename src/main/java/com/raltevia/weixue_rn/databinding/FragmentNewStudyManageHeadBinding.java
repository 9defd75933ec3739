/*
 * Holds typed references to thirty views of the fragment_new_study_manage_head layout, which has a
 * LinearLayout root. The inflate overloads build the view tree from that layout resource and pass
 * it to bind. bind looks up every view by id and stops at the first one that is absent, so a
 * returned object never has a null field. Callers either inflate a fresh tree or bind one that
 * already exists, then reach the views through the public fields and getRoot. All references are
 * final and are fixed when the object is built.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is the view
 * found under the matching id inside the root passed to bind.
 */
public final class FragmentNewStudyManageHeadBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. bind casts the view it receives to LinearLayout, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circleList;

  @NonNull
  public final View circleListLine;

  @NonNull
  public final WxTextView circlePendingSales;

  @NonNull
  public final WxTextView courseNeedStudy;

  @NonNull
  public final WxTextView examNum;

  @NonNull
  public final TextView forDays;

  @NonNull
  public final LinearLayout landingImprovement;

  @NonNull
  public final WxTextView landingImprovementNum;

  @NonNull
  public final LinearLayout learnCircle;

  @NonNull
  public final LinearLayout learningHomepage;

  @NonNull
  public final TextView learningHomepageView;

  @NonNull
  public final LinearLayout learningReport;

  @NonNull
  public final LinearLayout mineCourse;

  @NonNull
  public final LinearLayout mineExam;

  @NonNull
  public final TextView planCourse;

  @NonNull
  public final View planCourseLine;

  @NonNull
  public final WxTextView practiceNum;

  @NonNull
  public final LinearLayout practiceView;

  @NonNull
  public final WxTextView rankView;

  @NonNull
  public final RecyclerView recordRecycle;

  @NonNull
  public final LinearLayout studyRank;

  @NonNull
  public final TextView studyRecord;

  @NonNull
  public final LinearLayout tab1Ll;

  @NonNull
  public final LinearLayout tab2Ll;

  @NonNull
  public final LinearLayout tab3Ll;

  @NonNull
  public final TextView todayDuration;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final WxTextView unreadReportNum;

  @NonNull
  public final TextView unstudyCourse;

  @NonNull
  public final View unstudyCourseLine;

  private FragmentNewStudyManageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circleList, @NonNull View circleListLine,
      @NonNull WxTextView circlePendingSales, @NonNull WxTextView courseNeedStudy,
      @NonNull WxTextView examNum, @NonNull TextView forDays,
      @NonNull LinearLayout landingImprovement, @NonNull WxTextView landingImprovementNum,
      @NonNull LinearLayout learnCircle, @NonNull LinearLayout learningHomepage,
      @NonNull TextView learningHomepageView, @NonNull LinearLayout learningReport,
      @NonNull LinearLayout mineCourse, @NonNull LinearLayout mineExam,
      @NonNull TextView planCourse, @NonNull View planCourseLine, @NonNull WxTextView practiceNum,
      @NonNull LinearLayout practiceView, @NonNull WxTextView rankView,
      @NonNull RecyclerView recordRecycle, @NonNull LinearLayout studyRank,
      @NonNull TextView studyRecord, @NonNull LinearLayout tab1Ll, @NonNull LinearLayout tab2Ll,
      @NonNull LinearLayout tab3Ll, @NonNull TextView todayDuration, @NonNull TextView totalDuration,
      @NonNull WxTextView unreadReportNum, @NonNull TextView unstudyCourse,
      @NonNull View unstudyCourseLine) {
    this.rootView = rootView;
    this.circleList = circleList;
    this.circleListLine = circleListLine;
    this.circlePendingSales = circlePendingSales;
    this.courseNeedStudy = courseNeedStudy;
    this.examNum = examNum;
    this.forDays = forDays;
    this.landingImprovement = landingImprovement;
    this.landingImprovementNum = landingImprovementNum;
    this.learnCircle = learnCircle;
    this.learningHomepage = learningHomepage;
    this.learningHomepageView = learningHomepageView;
    this.learningReport = learningReport;
    this.mineCourse = mineCourse;
    this.mineExam = mineExam;
    this.planCourse = planCourse;
    this.planCourseLine = planCourseLine;
    this.practiceNum = practiceNum;
    this.practiceView = practiceView;
    this.rankView = rankView;
    this.recordRecycle = recordRecycle;
    this.studyRank = studyRank;
    this.studyRecord = studyRecord;
    this.tab1Ll = tab1Ll;
    this.tab2Ll = tab2Ll;
    this.tab3Ll = tab3Ll;
    this.todayDuration = todayDuration;
    this.totalDuration = totalDuration;
    this.unreadReportNum = unreadReportNum;
    this.unstudyCourse = unstudyCourse;
    this.unstudyCourseLine = unstudyCourseLine;
  }

  /**
   * Returns the LinearLayout that bind received. Adding it to a container is the caller's job
   * unless inflate already attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not resolved against any
   * container, and the tree is left detached.
   */
  @NonNull
  public static FragmentNewStudyManageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, even when attachToParent is true, and then adds the
   * root by hand. A given parent still supplies layout parameters, and bind receives the layout's
   * own root rather than the parent.
   */
  @NonNull
  public static FragmentNewStudyManageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_study_manage_head, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty ids. findViewById also matches rootView
   * itself, and when an id occurs more than once only one of the matches is bound.
   */
  @NonNull
  public static FragmentNewStudyManageHeadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    // The labeled block lets each failed check jump straight to the error code after it. Reaching
    // the return inside the block means every lookup succeeded, so the code after the block runs
    // only on failure.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. Lookups run in field-name order, so if both exam_num and rank_view are absent, the
      // message names exam_num.
      id = R.id.circle_list;
      TextView circleList = rootView.findViewById(id);
      if (circleList == null) {
        break missingId;
      }

      id = R.id.circle_list_line;
      View circleListLine = rootView.findViewById(id);
      if (circleListLine == null) {
        break missingId;
      }

      id = R.id.circle_pending_sales;
      WxTextView circlePendingSales = rootView.findViewById(id);
      if (circlePendingSales == null) {
        break missingId;
      }

      id = R.id.course_need_study;
      WxTextView courseNeedStudy = rootView.findViewById(id);
      if (courseNeedStudy == null) {
        break missingId;
      }

      id = R.id.exam_num;
      WxTextView examNum = rootView.findViewById(id);
      if (examNum == null) {
        break missingId;
      }

      id = R.id.for_days;
      TextView forDays = rootView.findViewById(id);
      if (forDays == null) {
        break missingId;
      }

      id = R.id.landing_improvement;
      LinearLayout landingImprovement = rootView.findViewById(id);
      if (landingImprovement == null) {
        break missingId;
      }

      id = R.id.landing_improvement_num;
      WxTextView landingImprovementNum = rootView.findViewById(id);
      if (landingImprovementNum == null) {
        break missingId;
      }

      id = R.id.learn_circle;
      LinearLayout learnCircle = rootView.findViewById(id);
      if (learnCircle == null) {
        break missingId;
      }

      id = R.id.learning_homepage;
      LinearLayout learningHomepage = rootView.findViewById(id);
      if (learningHomepage == null) {
        break missingId;
      }

      id = R.id.learning_homepage_view;
      TextView learningHomepageView = rootView.findViewById(id);
      if (learningHomepageView == null) {
        break missingId;
      }

      id = R.id.learning_report;
      LinearLayout learningReport = rootView.findViewById(id);
      if (learningReport == null) {
        break missingId;
      }

      id = R.id.mine_course;
      LinearLayout mineCourse = rootView.findViewById(id);
      if (mineCourse == null) {
        break missingId;
      }

      id = R.id.mine_exam;
      LinearLayout mineExam = rootView.findViewById(id);
      if (mineExam == null) {
        break missingId;
      }

      id = R.id.plan_course;
      TextView planCourse = rootView.findViewById(id);
      if (planCourse == null) {
        break missingId;
      }

      id = R.id.plan_course_line;
      View planCourseLine = rootView.findViewById(id);
      if (planCourseLine == null) {
        break missingId;
      }

      id = R.id.practice_num;
      WxTextView practiceNum = rootView.findViewById(id);
      if (practiceNum == null) {
        break missingId;
      }

      id = R.id.practice_view;
      LinearLayout practiceView = rootView.findViewById(id);
      if (practiceView == null) {
        break missingId;
      }

      id = R.id.rank_view;
      WxTextView rankView = rootView.findViewById(id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.record_recycle;
      RecyclerView recordRecycle = rootView.findViewById(id);
      if (recordRecycle == null) {
        break missingId;
      }

      id = R.id.study_rank;
      LinearLayout studyRank = rootView.findViewById(id);
      if (studyRank == null) {
        break missingId;
      }

      id = R.id.study_record;
      TextView studyRecord = rootView.findViewById(id);
      if (studyRecord == null) {
        break missingId;
      }

      id = R.id.tab1_ll;
      LinearLayout tab1Ll = rootView.findViewById(id);
      if (tab1Ll == null) {
        break missingId;
      }

      id = R.id.tab2_ll;
      LinearLayout tab2Ll = rootView.findViewById(id);
      if (tab2Ll == null) {
        break missingId;
      }

      id = R.id.tab3_ll;
      LinearLayout tab3Ll = rootView.findViewById(id);
      if (tab3Ll == null) {
        break missingId;
      }

      id = R.id.today_duration;
      TextView todayDuration = rootView.findViewById(id);
      if (todayDuration == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = rootView.findViewById(id);
      if (totalDuration == null) {
        break missingId;
      }

      id = R.id.unread_report_num;
      WxTextView unreadReportNum = rootView.findViewById(id);
      if (unreadReportNum == null) {
        break missingId;
      }

      id = R.id.unstudy_course;
      TextView unstudyCourse = rootView.findViewById(id);
      if (unstudyCourse == null) {
        break missingId;
      }

      id = R.id.unstudy_course_line;
      View unstudyCourseLine = rootView.findViewById(id);
      if (unstudyCourseLine == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all lookups pass. A root of
      // another class is therefore reported as a ClassCastException, not as a missing view.
      return new FragmentNewStudyManageHeadBinding((LinearLayout) rootView, circleList,
          circleListLine, circlePendingSales, courseNeedStudy, examNum, forDays,
          landingImprovement, landingImprovementNum, learnCircle, learningHomepage,
          learningHomepageView, learningReport, mineCourse, mineExam, planCourse, planCourseLine,
          practiceNum, practiceView, rankView, recordRecycle, studyRank, studyRecord, tab1Ll,
          tab2Ll, tab3Ll, todayDuration, totalDuration, unreadReportNum, unstudyCourse,
          unstudyCourseLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/circle_list. The message then points at the layout entry rather than at a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or the inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
