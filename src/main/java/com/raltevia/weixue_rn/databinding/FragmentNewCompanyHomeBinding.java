/*
 * Binds the views of the fragment_new_company_home layout to typed, final fields, so callers reach
 * each child view without doing their own lookups. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up every required id in a fixed order and casts each found view to its
 * declared type. It then hands them all to the private constructor in one call, and the first id
 * that cannot be found stops the lookup and becomes a NullPointerException naming that id. The
 * root must be a LinearLayout, since bind casts it to one and getRoot returns it with that type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.ShadowLayout;
import com.raltevia.weixue_rn.vp.company.home.view.DrawCourseManagerView;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Instances carry no state beyond these view references, and nothing in the class changes them
 * after construction.
 */
public final class FragmentNewCompanyHomeBinding implements ViewBinding {
  /**
   * The hierarchy's root, kept private and handed out only through getRoot; bind casts the view it
   * receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, set once by the constructor from a lookup that bind has already
   * checked for null, so callers can use it without a null check.
   */
  @NonNull
  public final TextView applyCount;

  @NonNull
  public final LinearLayout applyCountLayout;

  /**
   * Typed as plain View because bind looks it up without a cast, so any view class in the layout
   * under apply_count_view will do.
   */
  @NonNull
  public final View applyCountView;

  /**
   * Only the reference is stored here; this class sets neither an adapter nor a layout manager on
   * it, so the code that owns the binding has to.
   */
  @NonNull
  public final RecyclerView arrangeRecycle;

  @NonNull
  public final TextView askCount;

  @NonNull
  public final TextView checkCourseCount;

  @NonNull
  public final LinearLayout checkCourseCountLayout;

  @NonNull
  public final View checkCourseCountView;

  /**
   * clickCourseManager1 to clickCourseManager4 are four separate plain View fields, each filled
   * from its own numbered id and checked on its own in bind.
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
  public final ImageView companySelectOrganizationImage;

  /**
   * Declared as the project's ShadowLayout, so the view under course_commend_rank_layout must be
   * that class or a subclass; any other class makes the cast in bind fail with ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final ShadowLayout courseCommendRankLayout;

  @NonNull
  public final ShadowLayout courseRankLayout;

  /**
   * Another uncast View; bind only requires that something exists under empty_view.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView examsCount;

  @NonNull
  public final LinearLayout examsCountLayout;

  @NonNull
  public final LinearLayout fragmentCompanyHomePageCompanyTitle;

  /**
   * Must be a WxImageView, not just any ImageView, because bind casts the found view to
   * WxImageView.
   */
  @NonNull
  public final WxImageView fragmentCompanyHomePageLogo;

  @NonNull
  public final WxTextView fragmentCompanyHomePageOrganizationName;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final LinearLayout groupCountLayout;

  @NonNull
  public final LinearLayout hintMessageLayout;

  @NonNull
  public final TextView hintName;

  @NonNull
  public final TextView improveCount;

  @NonNull
  public final LinearLayout improveCountLayout;

  @NonNull
  public final TextView learnCircleCount;

  @NonNull
  public final LinearLayout learnCircleCountLayout;

  @NonNull
  public final TextView learningReport;

  @NonNull
  public final LinearLayout learningReportLayout;

  /**
   * A second RecyclerView with its own id, independent of arrangeRecycle; it too gets no adapter
   * from this class.
   */
  @NonNull
  public final RecyclerView learningReportRecycle;

  @NonNull
  public final LinearLayout llAskCountLayout;

  @NonNull
  public final TextView mapCount;

  @NonNull
  public final LinearLayout mapCountLayout;

  @NonNull
  public final TextView noticeCount;

  @NonNull
  public final LinearLayout noticeCountLayout;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView outUserCount;

  @NonNull
  public final LinearLayout outUserCountLayout;

  @NonNull
  public final TextView practiceCount;

  @NonNull
  public final LinearLayout practiceCountLayout;

  @NonNull
  public final TextView practiceScoreCount;

  @NonNull
  public final LinearLayout practiceScoreLayout;

  /**
   * rankingCount1 to rankingCount3 are three TextViews with separate ids rather than a list, so
   * each one has to be set individually.
   */
  @NonNull
  public final TextView rankingCount1;

  @NonNull
  public final TextView rankingCount2;

  @NonNull
  public final TextView rankingCount3;

  @NonNull
  public final TextView recommendCourseCount;

  @NonNull
  public final LinearLayout recommendCourseCountLayout;

  @NonNull
  public final ShadowLayout studyRankLayout;

  /**
   * Only looked up and cast here; no refresh listener is attached by this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as WxTextView, so like fragmentCompanyHomePageOrganizationName it must be that class
   * in the layout.
   */
  @NonNull
  public final WxTextView toUser;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final LinearLayout userCountLayout;

  /**
   * Cast to the project's DrawCourseManagerView; it is the last id bind checks, so it is reported
   * only when every earlier view was found.
   */
  @NonNull
  public final DrawCourseManagerView vDrawCourseManager;

  /**
   * Private, so the only way to get an instance is bind, which calls it once every lookup has
   * succeeded; parameters follow field order and are stored as given.
   */
  private FragmentNewCompanyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyCount, @NonNull LinearLayout applyCountLayout,
      @NonNull View applyCountView, @NonNull RecyclerView arrangeRecycle,
      @NonNull TextView askCount, @NonNull TextView checkCourseCount,
      @NonNull LinearLayout checkCourseCountLayout, @NonNull View checkCourseCountView,
      @NonNull View clickCourseManager1, @NonNull View clickCourseManager2,
      @NonNull View clickCourseManager3, @NonNull View clickCourseManager4,
      @NonNull ImageView companySelectOrganizationImage,
      @NonNull ShadowLayout courseCommendRankLayout,
      @NonNull ShadowLayout courseRankLayout, @NonNull View emptyView,
      @NonNull TextView examsCount, @NonNull LinearLayout examsCountLayout,
      @NonNull LinearLayout fragmentCompanyHomePageCompanyTitle,
      @NonNull WxImageView fragmentCompanyHomePageLogo,
      @NonNull WxTextView fragmentCompanyHomePageOrganizationName, @NonNull TextView groupCount,
      @NonNull LinearLayout groupCountLayout, @NonNull LinearLayout hintMessageLayout,
      @NonNull TextView hintName, @NonNull TextView improveCount,
      @NonNull LinearLayout improveCountLayout, @NonNull TextView learnCircleCount,
      @NonNull LinearLayout learnCircleCountLayout, @NonNull TextView learningReport,
      @NonNull LinearLayout learningReportLayout, @NonNull RecyclerView learningReportRecycle,
      @NonNull LinearLayout llAskCountLayout, @NonNull TextView mapCount,
      @NonNull LinearLayout mapCountLayout, @NonNull TextView noticeCount,
      @NonNull LinearLayout noticeCountLayout, @NonNull TextView operation,
      @NonNull TextView outUserCount, @NonNull LinearLayout outUserCountLayout,
      @NonNull TextView practiceCount, @NonNull LinearLayout practiceCountLayout,
      @NonNull TextView practiceScoreCount, @NonNull LinearLayout practiceScoreLayout,
      @NonNull TextView rankingCount1, @NonNull TextView rankingCount2,
      @NonNull TextView rankingCount3, @NonNull TextView recommendCourseCount,
      @NonNull LinearLayout recommendCourseCountLayout, @NonNull ShadowLayout studyRankLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WxTextView toUser,
      @NonNull TextView userCount, @NonNull LinearLayout userCountLayout,
      @NonNull DrawCourseManagerView vDrawCourseManager) {
    // No checks here: the non-null guarantee rests entirely on bind having tested each argument.
    this.rootView = rootView;
    this.applyCount = applyCount;
    this.applyCountLayout = applyCountLayout;
    this.applyCountView = applyCountView;
    this.arrangeRecycle = arrangeRecycle;
    this.askCount = askCount;
    this.checkCourseCount = checkCourseCount;
    this.checkCourseCountLayout = checkCourseCountLayout;
    this.checkCourseCountView = checkCourseCountView;
    this.clickCourseManager1 = clickCourseManager1;
    this.clickCourseManager2 = clickCourseManager2;
    this.clickCourseManager3 = clickCourseManager3;
    this.clickCourseManager4 = clickCourseManager4;
    this.companySelectOrganizationImage = companySelectOrganizationImage;
    this.courseCommendRankLayout = courseCommendRankLayout;
    this.courseRankLayout = courseRankLayout;
    this.emptyView = emptyView;
    this.examsCount = examsCount;
    this.examsCountLayout = examsCountLayout;
    this.fragmentCompanyHomePageCompanyTitle = fragmentCompanyHomePageCompanyTitle;
    this.fragmentCompanyHomePageLogo = fragmentCompanyHomePageLogo;
    this.fragmentCompanyHomePageOrganizationName = fragmentCompanyHomePageOrganizationName;
    this.groupCount = groupCount;
    this.groupCountLayout = groupCountLayout;
    this.hintMessageLayout = hintMessageLayout;
    this.hintName = hintName;
    this.improveCount = improveCount;
    this.improveCountLayout = improveCountLayout;
    this.learnCircleCount = learnCircleCount;
    this.learnCircleCountLayout = learnCircleCountLayout;
    this.learningReport = learningReport;
    this.learningReportLayout = learningReportLayout;
    this.learningReportRecycle = learningReportRecycle;
    this.llAskCountLayout = llAskCountLayout;
    this.mapCount = mapCount;
    this.mapCountLayout = mapCountLayout;
    this.noticeCount = noticeCount;
    this.noticeCountLayout = noticeCountLayout;
    this.operation = operation;
    this.outUserCount = outUserCount;
    this.outUserCountLayout = outUserCountLayout;
    this.practiceCount = practiceCount;
    this.practiceCountLayout = practiceCountLayout;
    this.practiceScoreCount = practiceScoreCount;
    this.practiceScoreLayout = practiceScoreLayout;
    this.rankingCount1 = rankingCount1;
    this.rankingCount2 = rankingCount2;
    this.rankingCount3 = rankingCount3;
    this.recommendCourseCount = recommendCourseCount;
    this.recommendCourseCountLayout = recommendCourseCountLayout;
    this.studyRankLayout = studyRankLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toUser = toUser;
    this.userCount = userCount;
    this.userCountLayout = userCountLayout;
    this.vDrawCourseManager = vDrawCourseManager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, returning the root passed
   * to bind rather than doing a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to
   * derive LayoutParams from, so the root's layout_ attributes take effect only once the caller
   * adds the view to a parent.
   */
  @NonNull
  public static FragmentNewCompanyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater as a source of LayoutParams for the root, and attachment, if
   * requested, is done separately by addView. attachToParent true requires a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentNewCompanyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the layout's root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_new_company_home, parent, false);
    // Attachment happens before bind, so if bind then throws, the root is left added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every failure of bind propagates out of inflate unchanged; nothing is caught here.
    return bind(root);
  }

  /**
   * Works on any hierarchy already inflated from this layout, whether it came from inflate or
   * elsewhere. findViewById searches rootView and its descendants, and with duplicate ids it
   * returns the first match its search reaches.
   */
  @NonNull
  public static FragmentNewCompanyHomeBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept in "id".
    int id;
    // The lookups run in a fixed order, which only matters when several views are absent: with
    // both exams_count and hint_name missing, the break at exams_count comes first, so the
    // exception names exams_count.
    missingId: {
      id = R.id.apply_count;
      // A view present under this id but not a TextView throws ClassCastException here, before the
      // null test, so only absent views take the missing-id path; the same holds for every cast
      // lookup below.
      TextView applyCount = (TextView) rootView.findViewById(id);
      if (applyCount == null) {
        break missingId;
      }

      id = R.id.apply_count_layout;
      LinearLayout applyCountLayout = (LinearLayout) rootView.findViewById(id);
      if (applyCountLayout == null) {
        break missingId;
      }

      id = R.id.apply_count_view;
      // No cast, since the field is a plain View.
      View applyCountView = rootView.findViewById(id);
      if (applyCountView == null) {
        break missingId;
      }

      id = R.id.arrange_recycle;
      // Cast to RecyclerView; a subclass in the layout is accepted.
      RecyclerView arrangeRecycle = (RecyclerView) rootView.findViewById(id);
      if (arrangeRecycle == null) {
        break missingId;
      }

      id = R.id.ask_count;
      TextView askCount = (TextView) rootView.findViewById(id);
      if (askCount == null) {
        break missingId;
      }

      id = R.id.check_course_count;
      TextView checkCourseCount = (TextView) rootView.findViewById(id);
      if (checkCourseCount == null) {
        break missingId;
      }

      id = R.id.check_course_count_layout;
      LinearLayout checkCourseCountLayout = (LinearLayout) rootView.findViewById(id);
      if (checkCourseCountLayout == null) {
        break missingId;
      }

      id = R.id.check_course_count_view;
      View checkCourseCountView = rootView.findViewById(id);
      if (checkCourseCountView == null) {
        break missingId;
      }

      // Each of the four click_course_manager ids has its own break; if only
      // click_course_manager_3 were absent, the first two would pass and id would be left at
      // click_course_manager_3.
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

      id = R.id.company_select_organization_image;
      ImageView companySelectOrganizationImage = (ImageView) rootView.findViewById(id);
      if (companySelectOrganizationImage == null) {
        break missingId;
      }

      id = R.id.course_commend_rank_layout;
      // Both rank layouts here and study_rank_layout later are cast to ShadowLayout, so each must
      // use that class in the layout.
      ShadowLayout courseCommendRankLayout = (ShadowLayout) rootView.findViewById(id);
      if (courseCommendRankLayout == null) {
        break missingId;
      }

      id = R.id.course_rank_layout;
      ShadowLayout courseRankLayout = (ShadowLayout) rootView.findViewById(id);
      if (courseRankLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      // An absent empty_view stops bind as well; being a plain View does not make it optional.
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.exams_count;
      TextView examsCount = (TextView) rootView.findViewById(id);
      if (examsCount == null) {
        break missingId;
      }

      id = R.id.exams_count_layout;
      LinearLayout examsCountLayout = (LinearLayout) rootView.findViewById(id);
      if (examsCountLayout == null) {
        break missingId;
      }

      id = R.id.fragment_company_home_page_company_title;
      LinearLayout fragmentCompanyHomePageCompanyTitle = (LinearLayout) rootView.findViewById(id);
      if (fragmentCompanyHomePageCompanyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_home_page_logo;
      // Cast to WxImageView rather than ImageView; an ordinary ImageView under this id fails the
      // cast.
      WxImageView fragmentCompanyHomePageLogo = (WxImageView) rootView.findViewById(id);
      if (fragmentCompanyHomePageLogo == null) {
        break missingId;
      }

      id = R.id.fragment_company_home_page_organization_name;
      // Likewise cast to WxTextView; a plain TextView under this id fails the cast.
      WxTextView fragmentCompanyHomePageOrganizationName = (WxTextView) rootView.findViewById(id);
      if (fragmentCompanyHomePageOrganizationName == null) {
        break missingId;
      }

      id = R.id.group_count;
      TextView groupCount = (TextView) rootView.findViewById(id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.group_count_layout;
      LinearLayout groupCountLayout = (LinearLayout) rootView.findViewById(id);
      if (groupCountLayout == null) {
        break missingId;
      }

      id = R.id.hint_message_layout;
      // hint_message_layout is cast to LinearLayout, so the layout must keep it as a LinearLayout
      // or a subclass.
      LinearLayout hintMessageLayout = (LinearLayout) rootView.findViewById(id);
      if (hintMessageLayout == null) {
        break missingId;
      }

      id = R.id.hint_name;
      TextView hintName = (TextView) rootView.findViewById(id);
      if (hintName == null) {
        break missingId;
      }

      id = R.id.improve_count;
      TextView improveCount = (TextView) rootView.findViewById(id);
      if (improveCount == null) {
        break missingId;
      }

      id = R.id.improve_count_layout;
      LinearLayout improveCountLayout = (LinearLayout) rootView.findViewById(id);
      if (improveCountLayout == null) {
        break missingId;
      }

      id = R.id.learn_circle_count;
      TextView learnCircleCount = (TextView) rootView.findViewById(id);
      if (learnCircleCount == null) {
        break missingId;
      }

      id = R.id.learn_circle_count_layout;
      LinearLayout learnCircleCountLayout = (LinearLayout) rootView.findViewById(id);
      if (learnCircleCountLayout == null) {
        break missingId;
      }

      id = R.id.learning_report;
      TextView learningReport = (TextView) rootView.findViewById(id);
      if (learningReport == null) {
        break missingId;
      }

      id = R.id.learning_report_layout;
      LinearLayout learningReportLayout = (LinearLayout) rootView.findViewById(id);
      if (learningReportLayout == null) {
        break missingId;
      }

      id = R.id.learning_report_recycle;
      // Second RecyclerView lookup, checked independently of arrange_recycle.
      RecyclerView learningReportRecycle = (RecyclerView) rootView.findViewById(id);
      if (learningReportRecycle == null) {
        break missingId;
      }

      id = R.id.ll_ask_count_layout;
      LinearLayout llAskCountLayout = (LinearLayout) rootView.findViewById(id);
      if (llAskCountLayout == null) {
        break missingId;
      }

      id = R.id.map_count;
      TextView mapCount = (TextView) rootView.findViewById(id);
      if (mapCount == null) {
        break missingId;
      }

      id = R.id.map_count_layout;
      LinearLayout mapCountLayout = (LinearLayout) rootView.findViewById(id);
      if (mapCountLayout == null) {
        break missingId;
      }

      id = R.id.notice_count;
      TextView noticeCount = (TextView) rootView.findViewById(id);
      if (noticeCount == null) {
        break missingId;
      }

      id = R.id.notice_count_layout;
      LinearLayout noticeCountLayout = (LinearLayout) rootView.findViewById(id);
      if (noticeCountLayout == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = (TextView) rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.out_user_count;
      TextView outUserCount = (TextView) rootView.findViewById(id);
      if (outUserCount == null) {
        break missingId;
      }

      id = R.id.out_user_count_layout;
      LinearLayout outUserCountLayout = (LinearLayout) rootView.findViewById(id);
      if (outUserCountLayout == null) {
        break missingId;
      }

      id = R.id.practice_count;
      TextView practiceCount = (TextView) rootView.findViewById(id);
      if (practiceCount == null) {
        break missingId;
      }

      id = R.id.practice_count_layout;
      LinearLayout practiceCountLayout = (LinearLayout) rootView.findViewById(id);
      if (practiceCountLayout == null) {
        break missingId;
      }

      id = R.id.practice_score_count;
      TextView practiceScoreCount = (TextView) rootView.findViewById(id);
      if (practiceScoreCount == null) {
        break missingId;
      }

      id = R.id.practice_score_layout;
      LinearLayout practiceScoreLayout = (LinearLayout) rootView.findViewById(id);
      if (practiceScoreLayout == null) {
        break missingId;
      }

      id = R.id.ranking_count1;
      // The three ranking ids are checked in numeric order; a missing ranking_count2 stops bind
      // after ranking_count1 was found.
      TextView rankingCount1 = (TextView) rootView.findViewById(id);
      if (rankingCount1 == null) {
        break missingId;
      }

      id = R.id.ranking_count2;
      TextView rankingCount2 = (TextView) rootView.findViewById(id);
      if (rankingCount2 == null) {
        break missingId;
      }

      id = R.id.ranking_count3;
      TextView rankingCount3 = (TextView) rootView.findViewById(id);
      if (rankingCount3 == null) {
        break missingId;
      }

      id = R.id.recommend_course_count;
      TextView recommendCourseCount = (TextView) rootView.findViewById(id);
      if (recommendCourseCount == null) {
        break missingId;
      }

      id = R.id.recommend_course_count_layout;
      LinearLayout recommendCourseCountLayout = (LinearLayout) rootView.findViewById(id);
      if (recommendCourseCountLayout == null) {
        break missingId;
      }

      id = R.id.study_rank_layout;
      ShadowLayout studyRankLayout = (ShadowLayout) rootView.findViewById(id);
      if (studyRankLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A missing swipe_refresh_layout stops bind just like any other id; no view in this layout
      // is treated as optional.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.to_user;
      WxTextView toUser = (WxTextView) rootView.findViewById(id);
      if (toUser == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = (TextView) rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.user_count_layout;
      LinearLayout userCountLayout = (LinearLayout) rootView.findViewById(id);
      if (userCountLayout == null) {
        break missingId;
      }

      id = R.id.v_draw_course_manager;
      // Last lookup; passing this check means every required view was found.
      DrawCourseManagerView vDrawCourseManager = (DrawCourseManagerView) rootView.findViewById(id);
      if (vDrawCourseManager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every id was found, so a root of another
      // class gets all lookups done and then fails with ClassCastException, not the missing-view
      // exception.
      return new FragmentNewCompanyHomeBinding((LinearLayout) rootView, applyCount, applyCountLayout,
          applyCountView, arrangeRecycle, askCount, checkCourseCount, checkCourseCountLayout,
          checkCourseCountView, clickCourseManager1, clickCourseManager2, clickCourseManager3,
          clickCourseManager4, companySelectOrganizationImage, courseCommendRankLayout,
          courseRankLayout, emptyView, examsCount, examsCountLayout,
          fragmentCompanyHomePageCompanyTitle, fragmentCompanyHomePageLogo,
          fragmentCompanyHomePageOrganizationName, groupCount, groupCountLayout,
          hintMessageLayout, hintName, improveCount, improveCountLayout, learnCircleCount,
          learnCircleCountLayout, learningReport, learningReportLayout, learningReportRecycle,
          llAskCountLayout, mapCount, mapCountLayout, noticeCount, noticeCountLayout, operation,
          outUserCount, outUserCountLayout, practiceCount, practiceCountLayout, practiceScoreCount,
          practiceScoreLayout, rankingCount1, rankingCount2, rankingCount3, recommendCourseCount,
          recommendCourseCountLayout, studyRankLayout, swipeRefreshLayout, toUser, userCount,
          userCountLayout, vDrawCourseManager);
    }
    // Reached only through a break, with id holding the first id that was not found. For example,
    // a missing apply_count turns into "com.raltevia.weixue_rn:id/apply_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance. The
    // message is the fixed prefix followed directly by the resource name, with no separator added
    // by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
