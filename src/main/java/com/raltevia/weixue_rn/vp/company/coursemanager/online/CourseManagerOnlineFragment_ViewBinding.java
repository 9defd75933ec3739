/*
 * Wires CourseManagerOnlineFragment's view fields and click handling to an inflated layout,
 * implementing ButterKnife's Unbinder. The constructor looks up each id under source, casts it and
 * stores it on the fragment. Eight views also get a debouncing click listener, and each of those
 * views is kept in a field here. unbind may run once per instance: it nulls the fragment's view
 * fields and then detaches those listeners.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseManagerOnlineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CourseManagerOnlineFragment target;

  /**
   * Holds the clickable view itself rather than reading the fragment's field, so unbind can still
   * clear the listener after the fragment's references have been nulled.
   */
  private View flCourseDataClickTarget;

  private View flParticipantsClickTarget;

  private View flPracticeManagerClickTarget;

  private View flCourseScopeClickTarget;

  private View flLearningSituationClickTarget;

  private View flBuyCourseOrgClickTarget;

  private View guestManagerClickTarget;

  /**
   * The only reference to the course-name row: the fragment has no field for it, so without this
   * the row's listener could not be detached in unbind.
   */
  private View llCourseNameClickTarget;

  /**
   * source must contain every listed id. A missing id, or a view of another type, makes the lookup
   * throw IllegalStateException naming the field from the description string. A layout change that
   * drops or retypes one of these views therefore fails at bind time rather than later.
   */
  public CourseManagerOnlineFragment_ViewBinding(final CourseManagerOnlineFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: fetched untyped first so the same instance can be cast into
    // the fragment's field and also given a listener.
    View view;
    target.layoutCourseScore = Utils.findRequiredViewAsType(source, R.id.layout_course_score, "field 'layoutCourseScore'", FrameLayout.class);
    target.layoutStartTime = Utils.findRequiredViewAsType(source, R.id.layout_start_time, "field 'layoutStartTime'", FrameLayout.class);
    target.layoutStopTime = Utils.findRequiredViewAsType(source, R.id.layout_stop_time, "field 'layoutStopTime'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_course_data, "field 'flCourseData' and method 'onClick'");
    target.flCourseData = Utils.castView(view, R.id.fl_course_data, "field 'flCourseData'", FrameLayout.class);
    flCourseDataClickTarget = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // DebouncingOnClickListener is still being handled, so a rapid double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. All eight listeners call this same target.onClick, so the
        // fragment must branch on the view's id to know which row was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_participants, "field 'flParticipants' and method 'onClick'");
    target.flParticipants = Utils.castView(view, R.id.fl_participants, "field 'flParticipants'", FrameLayout.class);
    flParticipantsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutManagerLabel = Utils.findRequiredViewAsType(source, R.id.layout_manager_label, "field 'layoutManagerLabel'", FrameLayout.class);
    target.tvOrgEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_org_enroll_num, "field 'tvOrgEnrollNum'", TextView.class);
    target.flOrgEnroll = Utils.findRequiredViewAsType(source, R.id.fl_org_enroll, "field 'flOrgEnroll'", FrameLayout.class);
    target.tvStudentEnrollNum = Utils.findRequiredViewAsType(source, R.id.tv_student_enroll_num, "field 'tvStudentEnrollNum'", TextView.class);
    target.flStudentEnroll = Utils.findRequiredViewAsType(source, R.id.fl_student_enroll, "field 'flStudentEnroll'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_practice_manager, "field 'flPracticeManager' and method 'onClick'");
    target.flPracticeManager = Utils.castView(view, R.id.fl_practice_manager, "field 'flPracticeManager'", FrameLayout.class);
    flPracticeManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", WxTextView.class);
    target.mCourseScore = Utils.findRequiredViewAsType(source, R.id.course_score, "field 'mCourseScore'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", WxTextView.class);
    target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", WxTextView.class);
    target.mCourseSource = Utils.findRequiredViewAsType(source, R.id.course_source, "field 'mCourseSource'", TextView.class);
    target.mPersonNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'mPersonNum'", TextView.class);
    target.mFlCourseSource = Utils.findRequiredViewAsType(source, R.id.fl_course_source, "field 'mFlCourseSource'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_course_scope, "field 'mFlCourseScope' and method 'onClick'");
    target.mFlCourseScope = Utils.castView(view, R.id.fl_course_scope, "field 'mFlCourseScope'", FrameLayout.class);
    flCourseScopeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scopeName = Utils.findRequiredViewAsType(source, R.id.scope_name, "field 'scopeName'", TextView.class);
    target.companyPartScope = Utils.findRequiredViewAsType(source, R.id.company_part_scope, "field 'companyPartScope'", ImageView.class);
    target.mCourseScope = Utils.findRequiredViewAsType(source, R.id.course_scope, "field 'mCourseScope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_learning_situation, "field 'mFlLearningSituation' and method 'onClick'");
    target.mFlLearningSituation = Utils.castView(view, R.id.fl_learning_situation, "field 'mFlLearningSituation'", FrameLayout.class);
    flLearningSituationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_buy_course_org, "field 'mFlBuyCourseOrg' and method 'onClick'");
    target.mFlBuyCourseOrg = Utils.castView(view, R.id.fl_buy_course_org, "field 'mFlBuyCourseOrg'", FrameLayout.class);
    flBuyCourseOrgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBuyCourseOrgNum = Utils.findRequiredViewAsType(source, R.id.buy_course_org_num, "field 'mBuyCourseOrgNum'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fl_guest_manager, "field 'gustManagerLayout' and method 'onClick'");
    target.gustManagerLayout = Utils.castView(view, R.id.fl_guest_manager, "field 'gustManagerLayout'", FrameLayout.class);
    guestManagerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding: the row is not stored on the fragment, so there is no cast step and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_course_name, "method 'onClick'");
    llCourseNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing this.target. The fields below stay reachable
    // for this call, while a repeat call finds null and throws.
    CourseManagerOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be collected even if the fragment instance
    // outlives its view. The fragment must not read these fields after unbind.
    target.layoutCourseScore = null;
    target.layoutStartTime = null;
    target.layoutStopTime = null;
    target.flCourseData = null;
    target.flParticipants = null;
    target.layoutManagerLabel = null;
    target.tvOrgEnrollNum = null;
    target.flOrgEnroll = null;
    target.tvStudentEnrollNum = null;
    target.flStudentEnroll = null;
    target.flPracticeManager = null;
    target.mCourseName = null;
    target.mCourseScore = null;
    target.mStartTime = null;
    target.mStopTime = null;
    target.mCourseSource = null;
    target.mPersonNum = null;
    target.mFlCourseSource = null;
    target.mFlCourseScope = null;
    target.scopeName = null;
    target.companyPartScope = null;
    target.mCourseScope = null;
    target.mFlLearningSituation = null;
    target.mFlBuyCourseOrg = null;
    target.mBuyCourseOrgNum = null;
    target.mScrollView = null;
    target.gustManagerLayout = null;

    // Each listener is an anonymous class capturing target, so detaching it removes the view's
    // path back to the fragment. The listener is cleared before this class drops its reference to
    // the view.
    flCourseDataClickTarget.setOnClickListener(null);
    flCourseDataClickTarget = null;
    flParticipantsClickTarget.setOnClickListener(null);
    flParticipantsClickTarget = null;
    flPracticeManagerClickTarget.setOnClickListener(null);
    flPracticeManagerClickTarget = null;
    flCourseScopeClickTarget.setOnClickListener(null);
    flCourseScopeClickTarget = null;
    flLearningSituationClickTarget.setOnClickListener(null);
    flLearningSituationClickTarget = null;
    flBuyCourseOrgClickTarget.setOnClickListener(null);
    flBuyCourseOrgClickTarget = null;
    guestManagerClickTarget.setOnClickListener(null);
    guestManagerClickTarget = null;
    llCourseNameClickTarget.setOnClickListener(null);
    llCourseNameClickTarget = null;
  }
}
