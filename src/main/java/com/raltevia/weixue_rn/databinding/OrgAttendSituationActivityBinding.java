/*
 * Binds the views of the org_attend_situation_activity layout to typed, non-null fields so callers
 * can reach them without their own findViewById calls. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind resolves thirty-two child views by ID in a fixed order and calls the
 * private constructor only when all of them are found, so a built instance never holds a null
 * view. The root must be a FrameLayout, and the instance keeps no other state because every field
 * is final.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;
import com.raltevia.weixue_rn.wxui.WxButton;

/**
 * A view binding for {@code R.layout.org_attend_situation_activity}
 * layout file.
 */
@SuppressWarnings("ALL")
public final class OrgAttendSituationActivityBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, private and reached only through getRoot; its FrameLayout type
   * is enforced by the cast in bind, not here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the child whose resource ID is its name in snake case, for
   * example kqOnlineFtvTitle from R.id.kq_online_ftv_title. Each is final and set once in the
   * constructor, so a binding keeps pointing at the views it was built from.
   */
  @NonNull
  public final TextView kqOnlineFtvTitle;

  @NonNull
  public final TextView kqOnlineFtvTitle2;

  @NonNull
  public final LinearLayout llUserlistLayout;

  /**
   * The online-prefixed fields have IDs distinct from their unprefixed counterparts further down,
   * such as online_org_attend_situation_activity_kq_layout beside
   * org_attend_situation_activity_kq_layout. Both sets must exist in the layout together and are
   * separate views, so changing one does not touch the other.
   */
  @NonNull
  public final LinearLayout onlineLlUserlistLayout;

  @NonNull
  public final FourTabView onlineOrgAttendSituationActivityFiveRate;

  @NonNull
  public final LinearLayout onlineOrgAttendSituationActivityKqLayout;

  @NonNull
  public final TextView onlineOrgAttendSituationActivityKqTv;

  @NonNull
  public final TextView onlineOrgAttendSituationActivityUsercount;

  @NonNull
  public final LinearLayout onlineOrgAttendSituationActivityUsercountLl;

  @NonNull
  public final RecyclerView onlineOrgAttendSituationActivityUserlist;

  @NonNull
  public final TextView onlineOrgAttendSituationActivityUsermore;

  @NonNull
  public final RecyclerView orgAttendSituationActivityAssessmentList;

  @NonNull
  public final TextView orgAttendSituationActivityAssessmentTitle;

  @NonNull
  public final LinearLayout orgAttendSituationActivityAssessmentTitleLl;

  @NonNull
  public final WxButton orgAttendSituationActivityButton;

  @NonNull
  public final FourTabView orgAttendSituationActivityFiveRate;

  @NonNull
  public final RecyclerView orgAttendSituationActivityImprovementList;

  @NonNull
  public final LinearLayout orgAttendSituationActivityImprovementLl;

  @NonNull
  public final TextView orgAttendSituationActivityImprovementTitle;

  @NonNull
  public final LinearLayout orgAttendSituationActivityKqLayout;

  @NonNull
  public final LinearLayout orgAttendSituationActivityKqOnlineLayout;

  @NonNull
  public final TextView orgAttendSituationActivityKqOnlineTv;

  @NonNull
  public final TextView orgAttendSituationActivityKqTv;

  @NonNull
  public final RecyclerView orgAttendSituationActivityPracticeList;

  @NonNull
  public final LinearLayout orgAttendSituationActivityPracticeLl;

  @NonNull
  public final TextView orgAttendSituationActivityPracticeTitle;

  @NonNull
  public final TextView orgAttendSituationActivityUsercount;

  @NonNull
  public final LinearLayout orgAttendSituationActivityUsercountLl;

  @NonNull
  public final RecyclerView orgAttendSituationActivityUserlist;

  @NonNull
  public final TextView orgAttendSituationActivityUsermore;

  /**
   * These two IDs lack the activity segment most other IDs here carry
   * (org_attend_situation_kq_online_ftv and its 2 variant), so a search by the common ID prefix
   * will not find them.
   */
  @NonNull
  public final FourTabView orgAttendSituationKqOnlineFtv;

  @NonNull
  public final FourTabView orgAttendSituationKqOnlineFtv2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type, so the argument order in bind must match this list
   * exactly; a swapped pair of TextViews would still compile and silently bind the wrong view.
   */
  private OrgAttendSituationActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView kqOnlineFtvTitle, @NonNull TextView kqOnlineFtvTitle2,
      @NonNull LinearLayout llUserlistLayout, @NonNull LinearLayout onlineLlUserlistLayout,
      @NonNull FourTabView onlineOrgAttendSituationActivityFiveRate,
      @NonNull LinearLayout onlineOrgAttendSituationActivityKqLayout,
      @NonNull TextView onlineOrgAttendSituationActivityKqTv,
      @NonNull TextView onlineOrgAttendSituationActivityUsercount,
      @NonNull LinearLayout onlineOrgAttendSituationActivityUsercountLl,
      @NonNull RecyclerView onlineOrgAttendSituationActivityUserlist,
      @NonNull TextView onlineOrgAttendSituationActivityUsermore,
      @NonNull RecyclerView orgAttendSituationActivityAssessmentList,
      @NonNull TextView orgAttendSituationActivityAssessmentTitle,
      @NonNull LinearLayout orgAttendSituationActivityAssessmentTitleLl,
      @NonNull WxButton orgAttendSituationActivityButton,
      @NonNull FourTabView orgAttendSituationActivityFiveRate,
      @NonNull RecyclerView orgAttendSituationActivityImprovementList,
      @NonNull LinearLayout orgAttendSituationActivityImprovementLl,
      @NonNull TextView orgAttendSituationActivityImprovementTitle,
      @NonNull LinearLayout orgAttendSituationActivityKqLayout,
      @NonNull LinearLayout orgAttendSituationActivityKqOnlineLayout,
      @NonNull TextView orgAttendSituationActivityKqOnlineTv,
      @NonNull TextView orgAttendSituationActivityKqTv,
      @NonNull RecyclerView orgAttendSituationActivityPracticeList,
      @NonNull LinearLayout orgAttendSituationActivityPracticeLl,
      @NonNull TextView orgAttendSituationActivityPracticeTitle,
      @NonNull TextView orgAttendSituationActivityUsercount,
      @NonNull LinearLayout orgAttendSituationActivityUsercountLl,
      @NonNull RecyclerView orgAttendSituationActivityUserlist,
      @NonNull TextView orgAttendSituationActivityUsermore,
      @NonNull FourTabView orgAttendSituationKqOnlineFtv,
      @NonNull FourTabView orgAttendSituationKqOnlineFtv2) {
    // Plain assignments with no checks of their own; all validation happens in bind before this
    // runs.
    this.rootView = rootView;
    this.kqOnlineFtvTitle = kqOnlineFtvTitle;
    this.kqOnlineFtvTitle2 = kqOnlineFtvTitle2;
    this.llUserlistLayout = llUserlistLayout;
    this.onlineLlUserlistLayout = onlineLlUserlistLayout;
    this.onlineOrgAttendSituationActivityFiveRate = onlineOrgAttendSituationActivityFiveRate;
    this.onlineOrgAttendSituationActivityKqLayout = onlineOrgAttendSituationActivityKqLayout;
    this.onlineOrgAttendSituationActivityKqTv = onlineOrgAttendSituationActivityKqTv;
    this.onlineOrgAttendSituationActivityUsercount = onlineOrgAttendSituationActivityUsercount;
    this.onlineOrgAttendSituationActivityUsercountLl = onlineOrgAttendSituationActivityUsercountLl;
    this.onlineOrgAttendSituationActivityUserlist = onlineOrgAttendSituationActivityUserlist;
    this.onlineOrgAttendSituationActivityUsermore = onlineOrgAttendSituationActivityUsermore;
    this.orgAttendSituationActivityAssessmentList = orgAttendSituationActivityAssessmentList;
    this.orgAttendSituationActivityAssessmentTitle = orgAttendSituationActivityAssessmentTitle;
    this.orgAttendSituationActivityAssessmentTitleLl = orgAttendSituationActivityAssessmentTitleLl;
    this.orgAttendSituationActivityButton = orgAttendSituationActivityButton;
    this.orgAttendSituationActivityFiveRate = orgAttendSituationActivityFiveRate;
    this.orgAttendSituationActivityImprovementList = orgAttendSituationActivityImprovementList;
    this.orgAttendSituationActivityImprovementLl = orgAttendSituationActivityImprovementLl;
    this.orgAttendSituationActivityImprovementTitle = orgAttendSituationActivityImprovementTitle;
    this.orgAttendSituationActivityKqLayout = orgAttendSituationActivityKqLayout;
    this.orgAttendSituationActivityKqOnlineLayout = orgAttendSituationActivityKqOnlineLayout;
    this.orgAttendSituationActivityKqOnlineTv = orgAttendSituationActivityKqOnlineTv;
    this.orgAttendSituationActivityKqTv = orgAttendSituationActivityKqTv;
    this.orgAttendSituationActivityPracticeList = orgAttendSituationActivityPracticeList;
    this.orgAttendSituationActivityPracticeLl = orgAttendSituationActivityPracticeLl;
    this.orgAttendSituationActivityPracticeTitle = orgAttendSituationActivityPracticeTitle;
    this.orgAttendSituationActivityUsercount = orgAttendSituationActivityUsercount;
    this.orgAttendSituationActivityUsercountLl = orgAttendSituationActivityUsercountLl;
    this.orgAttendSituationActivityUserlist = orgAttendSituationActivityUserlist;
    this.orgAttendSituationActivityUsermore = orgAttendSituationActivityUsermore;
    this.orgAttendSituationKqOnlineFtv = orgAttendSituationKqOnlineFtv;
    this.orgAttendSituationKqOnlineFtv2 = orgAttendSituationKqOnlineFtv2;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to FrameLayout as a covariant
   * override, and returns the same object bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has nothing to build
   * LayoutParams from for the root, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static OrgAttendSituationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so a layout missing any required view fails here at inflation, not
   * later when a field is first used.
   */
  @NonNull
  public static OrgAttendSituationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true the
    // inflater would return parent rather than the new root, and bind would then search the wrong
    // view. parent is still supplied so the inflater can build LayoutParams that fit it.
    View root = inflater.inflate(R.layout.org_attend_situation_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; a null parent with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout, not only one from inflate. Nothing is
   * cached, so each call repeats all thirty-two lookups and returns a new instance.
   */
  @NonNull
  public static OrgAttendSituationActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block replaces nested ifs. A failed lookup breaks out, skipping the return, and
    // control falls to the error path after the block with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup, not after, so that after a break it names the view that was
      // not found. For example, if only online_org_attend_situation_activity_kq_tv is absent, six
      // lookups succeed, id takes that ID, the seventh lookup returns null, and the message names
      // that entry.
      id = R.id.kq_online_ftv_title;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // local's type on assignment. A view with this ID but of another class therefore throws
      // ClassCastException instead of being reported as missing.
      TextView kqOnlineFtvTitle = rootView.findViewById(id);
      if (kqOnlineFtvTitle == null) {
        break missingId;
      }

      id = R.id.kq_online_ftv_title2;
      TextView kqOnlineFtvTitle2 = rootView.findViewById(id);
      if (kqOnlineFtvTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_userlist_layout;
      LinearLayout llUserlistLayout = rootView.findViewById(id);
      if (llUserlistLayout == null) {
        break missingId;
      }

      id = R.id.online_ll_userlist_layout;
      LinearLayout onlineLlUserlistLayout = rootView.findViewById(id);
      if (onlineLlUserlistLayout == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_five_rate;
      FourTabView onlineOrgAttendSituationActivityFiveRate = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityFiveRate == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_kq_layout;
      LinearLayout onlineOrgAttendSituationActivityKqLayout = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityKqLayout == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_kq_tv;
      TextView onlineOrgAttendSituationActivityKqTv = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityKqTv == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_usercount;
      TextView onlineOrgAttendSituationActivityUsercount = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityUsercount == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_usercount_ll;
      LinearLayout onlineOrgAttendSituationActivityUsercountLl = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityUsercountLl == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_userlist;
      RecyclerView onlineOrgAttendSituationActivityUserlist = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityUserlist == null) {
        break missingId;
      }

      id = R.id.online_org_attend_situation_activity_usermore;
      TextView onlineOrgAttendSituationActivityUsermore = rootView.findViewById(id);
      if (onlineOrgAttendSituationActivityUsermore == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_assessment_list;
      RecyclerView orgAttendSituationActivityAssessmentList = rootView.findViewById(id);
      if (orgAttendSituationActivityAssessmentList == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_assessment_title;
      TextView orgAttendSituationActivityAssessmentTitle = rootView.findViewById(id);
      if (orgAttendSituationActivityAssessmentTitle == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_assessment_title_ll;
      LinearLayout orgAttendSituationActivityAssessmentTitleLl = rootView.findViewById(id);
      if (orgAttendSituationActivityAssessmentTitleLl == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_button;
      // WxButton is the only such lookup here; the implicit cast described for the first lookup
      // applies to it and to each FourTabView as well.
      WxButton orgAttendSituationActivityButton = rootView.findViewById(id);
      if (orgAttendSituationActivityButton == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_five_rate;
      FourTabView orgAttendSituationActivityFiveRate = rootView.findViewById(id);
      if (orgAttendSituationActivityFiveRate == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_improvement_list;
      RecyclerView orgAttendSituationActivityImprovementList = rootView.findViewById(id);
      if (orgAttendSituationActivityImprovementList == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_improvement_ll;
      LinearLayout orgAttendSituationActivityImprovementLl = rootView.findViewById(id);
      if (orgAttendSituationActivityImprovementLl == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_improvement_title;
      TextView orgAttendSituationActivityImprovementTitle = rootView.findViewById(id);
      if (orgAttendSituationActivityImprovementTitle == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_kq_layout;
      LinearLayout orgAttendSituationActivityKqLayout = rootView.findViewById(id);
      if (orgAttendSituationActivityKqLayout == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_kq_online_layout;
      LinearLayout orgAttendSituationActivityKqOnlineLayout = rootView.findViewById(id);
      if (orgAttendSituationActivityKqOnlineLayout == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_kq_online_tv;
      TextView orgAttendSituationActivityKqOnlineTv = rootView.findViewById(id);
      if (orgAttendSituationActivityKqOnlineTv == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_kq_tv;
      TextView orgAttendSituationActivityKqTv = rootView.findViewById(id);
      if (orgAttendSituationActivityKqTv == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_practice_list;
      RecyclerView orgAttendSituationActivityPracticeList = rootView.findViewById(id);
      if (orgAttendSituationActivityPracticeList == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_practice_ll;
      LinearLayout orgAttendSituationActivityPracticeLl = rootView.findViewById(id);
      if (orgAttendSituationActivityPracticeLl == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_practice_title;
      TextView orgAttendSituationActivityPracticeTitle = rootView.findViewById(id);
      if (orgAttendSituationActivityPracticeTitle == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_usercount;
      TextView orgAttendSituationActivityUsercount = rootView.findViewById(id);
      if (orgAttendSituationActivityUsercount == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_usercount_ll;
      LinearLayout orgAttendSituationActivityUsercountLl = rootView.findViewById(id);
      if (orgAttendSituationActivityUsercountLl == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_userlist;
      RecyclerView orgAttendSituationActivityUserlist = rootView.findViewById(id);
      if (orgAttendSituationActivityUserlist == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_activity_usermore;
      TextView orgAttendSituationActivityUsermore = rootView.findViewById(id);
      if (orgAttendSituationActivityUsermore == null) {
        break missingId;
      }

      id = R.id.org_attend_situation_kq_online_ftv;
      FourTabView orgAttendSituationKqOnlineFtv = rootView.findViewById(id);
      if (orgAttendSituationKqOnlineFtv == null) {
        break missingId;
      }

      // Last lookup; if it passes, all thirty-two locals are non-null and go to the constructor.
      id = R.id.org_attend_situation_kq_online_ftv2;
      FourTabView orgAttendSituationKqOnlineFtv2 = rootView.findViewById(id);
      if (orgAttendSituationKqOnlineFtv2 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a root of another type
      // passes all lookups and then fails here with ClassCastException, not with the missing-view
      // message.
      return new OrgAttendSituationActivityBinding((FrameLayout) rootView, kqOnlineFtvTitle,
          kqOnlineFtvTitle2, llUserlistLayout, onlineLlUserlistLayout,
          onlineOrgAttendSituationActivityFiveRate, onlineOrgAttendSituationActivityKqLayout,
          onlineOrgAttendSituationActivityKqTv, onlineOrgAttendSituationActivityUsercount,
          onlineOrgAttendSituationActivityUsercountLl, onlineOrgAttendSituationActivityUserlist,
          onlineOrgAttendSituationActivityUsermore, orgAttendSituationActivityAssessmentList,
          orgAttendSituationActivityAssessmentTitle, orgAttendSituationActivityAssessmentTitleLl,
          orgAttendSituationActivityButton, orgAttendSituationActivityFiveRate,
          orgAttendSituationActivityImprovementList, orgAttendSituationActivityImprovementLl,
          orgAttendSituationActivityImprovementTitle, orgAttendSituationActivityKqLayout,
          orgAttendSituationActivityKqOnlineLayout, orgAttendSituationActivityKqOnlineTv,
          orgAttendSituationActivityKqTv, orgAttendSituationActivityPracticeList,
          orgAttendSituationActivityPracticeLl, orgAttendSituationActivityPracticeTitle,
          orgAttendSituationActivityUsercount, orgAttendSituationActivityUsercountLl,
          orgAttendSituationActivityUserlist, orgAttendSituationActivityUsermore,
          orgAttendSituationKqOnlineFtv, orgAttendSituationKqOnlineFtv2);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, such as <package>:id/kq_online_ftv_title2, and throws Resources.NotFoundException if
    // rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If several are absent, the others
    // surface one at a time on later runs, each as a NullPointerException carrying this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
