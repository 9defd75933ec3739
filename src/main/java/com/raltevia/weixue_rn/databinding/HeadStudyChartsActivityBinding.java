/*
 * Gives typed access to the twenty-six id-bearing children of the head_study_charts_activity
 * layout, mixing platform widgets with custom views such as WxUserHeadView, WxTextView,
 * DrawCourseManagerView, RecentJoinClassView and a MagicIndicator. Data flows one way: inflate
 * turns the layout resource into a view tree, bind looks up each child under the root, and the
 * private constructor stores the results in final fields. The binding keeps no state beyond these
 * references, all pointing into the same tree that getRoot returns. Any missing child aborts
 * construction with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.DrawCourseManagerView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.chart.RecentJoinClassView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HeadStudyChartsActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; every public field holds a view found by searching
   * from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxUserHeadView avatar;

  /**
   * The four numbered views have separate ids and each is checked on its own in bind, so a layout
   * missing any one of them fails even if the other three are present.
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
  public final LinearLayout courseManagerTitle;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final ImageView ivAddCourse;

  @NonNull
  public final LinearLayout layoutLearningLog;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView orgOfflineRate;

  @NonNull
  public final TextView orgOnlineRate;

  @NonNull
  public final TextView positionJob;

  @NonNull
  public final WxTextView tagAll;

  @NonNull
  public final WxTextView tagMonth;

  @NonNull
  public final WxTextView tagWeek;

  @NonNull
  public final TextView totalCourse;

  @NonNull
  public final TextView userOfflineRate;

  @NonNull
  public final TextView userOnlineRate;

  @NonNull
  public final View vCircle1;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  @NonNull
  public final View vCircle4;

  @NonNull
  public final DrawCourseManagerView vDrawCourseManager;

  @NonNull
  public final RecentJoinClassView viewRecent;

  /**
   * Eight TextView and eight plain View parameters sit side by side, so the compiler cannot catch
   * a swapped argument; the call in bind must list them in this same order, which is alphabetical
   * by id.
   */
  private HeadStudyChartsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull WxUserHeadView avatar, @NonNull View clickCourseManager1,
      @NonNull View clickCourseManager2, @NonNull View clickCourseManager3,
      @NonNull View clickCourseManager4, @NonNull LinearLayout courseManagerTitle,
      @NonNull TextView fullname, @NonNull ImageView ivAddCourse,
      @NonNull LinearLayout layoutLearningLog, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView nickname, @NonNull TextView orgOfflineRate,
      @NonNull TextView orgOnlineRate, @NonNull TextView positionJob, @NonNull WxTextView tagAll,
      @NonNull WxTextView tagMonth, @NonNull WxTextView tagWeek, @NonNull TextView totalCourse,
      @NonNull TextView userOfflineRate, @NonNull TextView userOnlineRate, @NonNull View vCircle1,
      @NonNull View vCircle2, @NonNull View vCircle3, @NonNull View vCircle4,
      @NonNull DrawCourseManagerView vDrawCourseManager, @NonNull RecentJoinClassView viewRecent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clickCourseManager1 = clickCourseManager1;
    this.clickCourseManager2 = clickCourseManager2;
    this.clickCourseManager3 = clickCourseManager3;
    this.clickCourseManager4 = clickCourseManager4;
    this.courseManagerTitle = courseManagerTitle;
    this.fullname = fullname;
    this.ivAddCourse = ivAddCourse;
    this.layoutLearningLog = layoutLearningLog;
    this.magicIndicator = magicIndicator;
    this.nickname = nickname;
    this.orgOfflineRate = orgOfflineRate;
    this.orgOnlineRate = orgOnlineRate;
    this.positionJob = positionJob;
    this.tagAll = tagAll;
    this.tagMonth = tagMonth;
    this.tagWeek = tagWeek;
    this.totalCourse = totalCourse;
    this.userOfflineRate = userOfflineRate;
    this.userOnlineRate = userOnlineRate;
    this.vCircle1 = vCircle1;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
    this.vCircle4 = vCircle4;
    this.vDrawCourseManager = vDrawCourseManager;
    this.viewRecent = viewRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadStudyChartsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params, so
    // whatever container later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadStudyChartsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, so attachToParent true requires a non-null
    // parent and the root is added as that parent's last child.
    View root = inflater.inflate(R.layout.head_study_charts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadStudyChartsActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each step records its id first, then searches the tree under rootView, including rootView
    // itself; the 26 checks stop at the first null.
    missingId: {
      // For example, binding a view from a layout without avatar breaks here with id equal to
      // R.id.avatar, and no later child is looked up.
      id = R.id.avatar;
      // findViewById is generic, so the type comes from the variable; an element with this id but
      // another class throws ClassCastException here rather than taking the missing-id path.
      WxUserHeadView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.course_manager_title;
      LinearLayout courseManagerTitle = rootView.findViewById(id);
      if (courseManagerTitle == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = rootView.findViewById(id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.iv_add_course;
      ImageView ivAddCourse = rootView.findViewById(id);
      if (ivAddCourse == null) {
        break missingId;
      }

      id = R.id.layout_learning_log;
      LinearLayout layoutLearningLog = rootView.findViewById(id);
      if (layoutLearningLog == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.org_offline_rate;
      TextView orgOfflineRate = rootView.findViewById(id);
      if (orgOfflineRate == null) {
        break missingId;
      }

      id = R.id.org_online_rate;
      TextView orgOnlineRate = rootView.findViewById(id);
      if (orgOnlineRate == null) {
        break missingId;
      }

      id = R.id.position_job;
      TextView positionJob = rootView.findViewById(id);
      if (positionJob == null) {
        break missingId;
      }

      id = R.id.tag_all;
      WxTextView tagAll = rootView.findViewById(id);
      if (tagAll == null) {
        break missingId;
      }

      id = R.id.tag_month;
      WxTextView tagMonth = rootView.findViewById(id);
      if (tagMonth == null) {
        break missingId;
      }

      id = R.id.tag_week;
      WxTextView tagWeek = rootView.findViewById(id);
      if (tagWeek == null) {
        break missingId;
      }

      id = R.id.total_course;
      TextView totalCourse = rootView.findViewById(id);
      if (totalCourse == null) {
        break missingId;
      }

      // Like the org_ pair above, these two rates are independent lookups; their order only
      // decides which id is reported when both are missing.
      id = R.id.user_offline_rate;
      TextView userOfflineRate = rootView.findViewById(id);
      if (userOfflineRate == null) {
        break missingId;
      }

      id = R.id.user_online_rate;
      TextView userOnlineRate = rootView.findViewById(id);
      if (userOnlineRate == null) {
        break missingId;
      }

      id = R.id.v_circle_1;
      View vCircle1 = rootView.findViewById(id);
      if (vCircle1 == null) {
        break missingId;
      }

      id = R.id.v_circle_2;
      View vCircle2 = rootView.findViewById(id);
      if (vCircle2 == null) {
        break missingId;
      }

      id = R.id.v_circle_3;
      View vCircle3 = rootView.findViewById(id);
      if (vCircle3 == null) {
        break missingId;
      }

      id = R.id.v_circle_4;
      View vCircle4 = rootView.findViewById(id);
      if (vCircle4 == null) {
        break missingId;
      }

      id = R.id.v_draw_course_manager;
      DrawCourseManagerView vDrawCourseManager = rootView.findViewById(id);
      if (vDrawCourseManager == null) {
        break missingId;
      }

      id = R.id.view_recent;
      RecentJoinClassView viewRecent = rootView.findViewById(id);
      if (viewRecent == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast still requires the view passed to
      // bind to be a LinearLayout.
      return new HeadStudyChartsActivityBinding((LinearLayout) rootView, avatar,
          clickCourseManager1, clickCourseManager2, clickCourseManager3, clickCourseManager4,
          courseManagerTitle, fullname, ivAddCourse, layoutLearningLog, magicIndicator, nickname,
          orgOfflineRate, orgOnlineRate, positionJob, tagAll, tagMonth, tagWeek, totalCourse,
          userOfflineRate, userOnlineRate, vCircle1, vCircle2, vCircle3, vCircle4,
          vDrawCourseManager, viewRecent);
    }
    // The message carries the full resource name, for example com.raltevia.weixue_rn:id/avatar,
    // so the failing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
