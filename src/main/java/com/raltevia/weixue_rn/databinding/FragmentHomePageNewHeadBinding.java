/*
 * Binds the view tree inflated from R.layout.fragment_home_page_new_head to typed, non-null
 * references: its root LinearLayout plus 27 child views looked up by id. Both inflate overloads
 * funnel into bind, which runs one findViewById per id in a fixed order. bind only builds the
 * binding once every lookup has succeeded, and it throws a NullPointerException naming the first
 * absent id otherwise. A built binding holds no other state; all references are final and point
 * into the inflated hierarchy, which the caller owns and attaches.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.homepage.PositionBrandLayout;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.BillboardView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.CourseBillBoardView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.OrganizationalTrainingView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.OrganizationalTrainingView2;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.OrganizeInternalClassView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.OrganizeNewCoursesView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.PublicCourseView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.RecentArrangementsView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.RecentArrangementsView2;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.StaffBillBoardView;
import com.raltevia.weixue_rn.wxui.AutoPlayViewPager;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.marqueeview.MarqueeView;
import com.raltevia.weixue_rn.wxui.viewpager.viewpager.WxLoopViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so callers can reach the root through getRoot. Because the constructor is
 * private, instances exist only through bind or inflate, both of which guarantee every field below
 * is filled.
 */
public final class FragmentHomePageNewHeadBinding implements ViewBinding {
  /**
   * The top view of the bound layout. It is cast from the View handed to bind and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down holds the child found under the id spelled like the field
   * name in snake case, for example addBrand under R.id.add_brand and bannerLl under
   * R.id.banner_ll. bind never passes null, so users of these fields need no null checks.
   */
  @NonNull
  public final TextView addBrand;

  @NonNull
  public final WxTextView addBrandView;

  @NonNull
  public final RecentArrangementsView arrangeView;

  @NonNull
  public final RecentArrangementsView2 arrangeView2;

  @NonNull
  public final RelativeLayout bannerLl;

  /**
   * courseLearningRank and courseScoreRank share the type BillboardView, so only their ids tell
   * them apart when the layout is edited.
   */
  @NonNull
  public final BillboardView courseLearningRank;

  @NonNull
  public final BillboardView courseScoreRank;

  /**
   * Despite its name, courseScoreRank1 is a CourseBillBoardView and courseScoreRank2 is a
   * StaffBillBoardView, not BillboardView. The layout must declare these classes (or subclasses),
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CourseBillBoardView courseScoreRank1;

  @NonNull
  public final StaffBillBoardView courseScoreRank2;

  @NonNull
  public final FrameLayout headEmptyView;

  @NonNull
  public final MagicIndicator indicatorBanner;

  @NonNull
  public final OrganizationalTrainingView innerCourseView;

  @NonNull
  public final OrganizationalTrainingView2 innerCourseView2;

  @NonNull
  public final MarqueeView marqueView;

  @NonNull
  public final RelativeLayout marqueViewLayout;

  @NonNull
  public final LinearLayout moreOrganizationCourse2;

  @NonNull
  public final LinearLayout noBrandLayout;

  @NonNull
  public final TextView noticeList;

  @NonNull
  public final OrganizeInternalClassView organizeInternalCourse;

  @NonNull
  public final OrganizeNewCoursesView organizeNewCourse;

  @NonNull
  public final PositionBrandLayout positionLayout;

  @NonNull
  public final PublicCourseView publicCourse;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final ImageView readStatus;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final AutoPlayViewPager vpBanner;

  @NonNull
  public final WxLoopViewPager vpLoop;

  /**
   * Only called from bind after all 27 lookups succeeded. Its argument order must match the order
   * of the fields in bind's call, since several parameters share a type and a swap would still
   * compile.
   */
  private FragmentHomePageNewHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView addBrand,
      @NonNull WxTextView addBrandView, @NonNull RecentArrangementsView arrangeView,
      @NonNull RecentArrangementsView2 arrangeView2, @NonNull RelativeLayout bannerLl,
      @NonNull BillboardView courseLearningRank, @NonNull BillboardView courseScoreRank,
      @NonNull CourseBillBoardView courseScoreRank1, @NonNull StaffBillBoardView courseScoreRank2,
      @NonNull FrameLayout headEmptyView, @NonNull MagicIndicator indicatorBanner,
      @NonNull OrganizationalTrainingView innerCourseView,
      @NonNull OrganizationalTrainingView2 innerCourseView2, @NonNull MarqueeView marqueView,
      @NonNull RelativeLayout marqueViewLayout, @NonNull LinearLayout moreOrganizationCourse2,
      @NonNull LinearLayout noBrandLayout, @NonNull TextView noticeList,
      @NonNull OrganizeInternalClassView organizeInternalCourse,
      @NonNull OrganizeNewCoursesView organizeNewCourse, @NonNull PositionBrandLayout positionLayout,
      @NonNull PublicCourseView publicCourse, @NonNull LinearLayout rankLayout,
      @NonNull ImageView readStatus, @NonNull LinearLayout recommendLayout,
      @NonNull AutoPlayViewPager vpBanner, @NonNull WxLoopViewPager vpLoop) {
    this.rootView = rootView;
    this.addBrand = addBrand;
    this.addBrandView = addBrandView;
    this.arrangeView = arrangeView;
    this.arrangeView2 = arrangeView2;
    this.bannerLl = bannerLl;
    this.courseLearningRank = courseLearningRank;
    this.courseScoreRank = courseScoreRank;
    this.courseScoreRank1 = courseScoreRank1;
    this.courseScoreRank2 = courseScoreRank2;
    this.headEmptyView = headEmptyView;
    this.indicatorBanner = indicatorBanner;
    this.innerCourseView = innerCourseView;
    this.innerCourseView2 = innerCourseView2;
    this.marqueView = marqueView;
    this.marqueViewLayout = marqueViewLayout;
    this.moreOrganizationCourse2 = moreOrganizationCourse2;
    this.noBrandLayout = noBrandLayout;
    this.noticeList = noticeList;
    this.organizeInternalCourse = organizeInternalCourse;
    this.organizeNewCourse = organizeNewCourse;
    this.positionLayout = positionLayout;
    this.publicCourse = publicCourse;
    this.rankLayout = rankLayout;
    this.readStatus = readStatus;
    this.recommendLayout = recommendLayout;
    this.vpBanner = vpBanner;
    this.vpLoop = vpLoop;
  }

  /**
   * Returns the same LinearLayout instance on every call; the binding never creates or replaces
   * views after construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and has no parent to
   * build layout parameters from; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomePageNewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentHomePageNewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With it true,
    // LayoutInflater returns the parent instead of the layout's own root, and bind would then cast
    // and search the wrong view. parent is still passed so the root gets layout parameters
    // matching that container.
    View root = inflater.inflate(R.layout.fragment_home_page_new_head, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent with attachToParent set to true
      // throws a NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one just inflated here. It costs one
   * subtree search per id and either returns a complete binding or throws.
   */
  @NonNull
  public static FragmentHomePageNewHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id still holding the id that failed, so
    // the single throw after the block serves all 27 checks. When every lookup passes, the block
    // returns and the throw is never reached.
    missingId: {
      // The order of lookups decides only which id is reported: with both add_brand and vp_loop
      // absent, the message names add_brand, because the search stops at the first null.
      id = R.id.add_brand;
      // findViewById searches rootView itself and all its descendants and returns the first match.
      // Its generic result is cast to the declared type at assignment, so a view of another class
      // under this id throws a ClassCastException instead of reaching the null check.
      TextView addBrand = rootView.findViewById(id);
      if (addBrand == null) {
        break missingId;
      }

      id = R.id.add_brand_view;
      WxTextView addBrandView = rootView.findViewById(id);
      if (addBrandView == null) {
        break missingId;
      }

      id = R.id.arrange_view;
      RecentArrangementsView arrangeView = rootView.findViewById(id);
      if (arrangeView == null) {
        break missingId;
      }

      id = R.id.arrange_view2;
      RecentArrangementsView2 arrangeView2 = rootView.findViewById(id);
      if (arrangeView2 == null) {
        break missingId;
      }

      id = R.id.banner_ll;
      RelativeLayout bannerLl = rootView.findViewById(id);
      if (bannerLl == null) {
        break missingId;
      }

      id = R.id.course_learning_rank;
      BillboardView courseLearningRank = rootView.findViewById(id);
      if (courseLearningRank == null) {
        break missingId;
      }

      id = R.id.course_score_rank;
      BillboardView courseScoreRank = rootView.findViewById(id);
      if (courseScoreRank == null) {
        break missingId;
      }

      id = R.id.course_score_rank1;
      CourseBillBoardView courseScoreRank1 = rootView.findViewById(id);
      if (courseScoreRank1 == null) {
        break missingId;
      }

      id = R.id.course_score_rank2;
      StaffBillBoardView courseScoreRank2 = rootView.findViewById(id);
      if (courseScoreRank2 == null) {
        break missingId;
      }

      id = R.id.head_empty_view;
      FrameLayout headEmptyView = rootView.findViewById(id);
      if (headEmptyView == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      MagicIndicator indicatorBanner = rootView.findViewById(id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.inner_course_view;
      OrganizationalTrainingView innerCourseView = rootView.findViewById(id);
      if (innerCourseView == null) {
        break missingId;
      }

      id = R.id.inner_course_view2;
      OrganizationalTrainingView2 innerCourseView2 = rootView.findViewById(id);
      if (innerCourseView2 == null) {
        break missingId;
      }

      id = R.id.marque_view;
      MarqueeView marqueView = rootView.findViewById(id);
      if (marqueView == null) {
        break missingId;
      }

      id = R.id.marque_view_layout;
      RelativeLayout marqueViewLayout = rootView.findViewById(id);
      if (marqueViewLayout == null) {
        break missingId;
      }

      id = R.id.more_organization_course2;
      LinearLayout moreOrganizationCourse2 = rootView.findViewById(id);
      if (moreOrganizationCourse2 == null) {
        break missingId;
      }

      id = R.id.no_brand_layout;
      LinearLayout noBrandLayout = rootView.findViewById(id);
      if (noBrandLayout == null) {
        break missingId;
      }

      id = R.id.notice_list;
      TextView noticeList = rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.organize_internal_course;
      OrganizeInternalClassView organizeInternalCourse = rootView.findViewById(id);
      if (organizeInternalCourse == null) {
        break missingId;
      }

      id = R.id.organize_new_course;
      OrganizeNewCoursesView organizeNewCourse = rootView.findViewById(id);
      if (organizeNewCourse == null) {
        break missingId;
      }

      id = R.id.position_layout;
      PositionBrandLayout positionLayout = rootView.findViewById(id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.public_course;
      PublicCourseView publicCourse = rootView.findViewById(id);
      if (publicCourse == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      LinearLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.read_status;
      ImageView readStatus = rootView.findViewById(id);
      if (readStatus == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      AutoPlayViewPager vpBanner = rootView.findViewById(id);
      if (vpBanner == null) {
        break missingId;
      }

      // Last check: once it passes, all 27 children are known to be non-null.
      id = R.id.vp_loop;
      WxLoopViewPager vpLoop = rootView.findViewById(id);
      if (vpLoop == null) {
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a layout whose root is not a
      // LinearLayout throws a ClassCastException here rather than the missing-view error.
      return new FragmentHomePageNewHeadBinding((LinearLayout) rootView, addBrand, addBrandView,
          arrangeView, arrangeView2, bannerLl, courseLearningRank, courseScoreRank,
          courseScoreRank1, courseScoreRank2, headEmptyView, indicatorBanner, innerCourseView,
          innerCourseView2, marqueView, marqueViewLayout, moreOrganizationCourse2, noBrandLayout,
          noticeList, organizeInternalCourse, organizeNewCourse, positionLayout, publicCourse,
          rankLayout, readStatus, recommendLayout, vpBanner, vpLoop);
    }
    // Reached only through a break. getResourceName turns the int id into the "package:type/entry"
    // form, so a missing banner_ll yields a name ending in ":id/banner_ll". Reusing the name
    // missingId for this String is legal because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is the sole failure signal for any absent
    // required view; callers cannot get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
