/*
 * Wraps the views of the layout fragment_course_manager_online in one object that holds a typed,
 * non-null reference to each of 28 child views plus the root LinearLayout. Callers either go
 * through inflate, which builds the view tree and hands its root to bind, or call bind on a tree
 * they already hold. bind looks up each ID in a fixed order, stops at the first one it cannot find
 * and throws a NullPointerException naming it, so a returned binding has every field set. The
 * constructor is private and is called only from bind, and instances hold no state beyond these
 * view references.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Every public field is final and assigned once in the constructor, so the references stay fixed
 * for the life of the binding; they point at the same View objects that live in the tree under
 * getRoot().
 */
public final class FragmentCourseManagerOnlineBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot(), which returns it with its concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buyCourseOrgNum;

    @NonNull
    public final ImageView companyPartScope;

    @NonNull
    public final WxTextView courseName;

    @NonNull
    public final TextView courseScope;

    @NonNull
    public final TextView courseScore;

    @NonNull
    public final TextView courseSource;

    @NonNull
    public final FrameLayout flBuyCourseOrg;

    @NonNull
    public final FrameLayout flCourseData;

    @NonNull
    public final FrameLayout flCourseScope;

    @NonNull
    public final FrameLayout flCourseSource;

    @NonNull
    public final FrameLayout flGuestManager;

    @NonNull
    public final FrameLayout flLearningSituation;

    @NonNull
    public final FrameLayout flOrgEnroll;

    @NonNull
    public final FrameLayout flParticipants;

    @NonNull
    public final FrameLayout flPracticeManager;

    @NonNull
    public final FrameLayout flStudentEnroll;

    @NonNull
    public final FrameLayout layoutCourseScore;

    @NonNull
    public final FrameLayout layoutManagerLabel;

    @NonNull
    public final FrameLayout layoutStartTime;

    @NonNull
    public final FrameLayout layoutStopTime;

    @NonNull
    public final LinearLayout llCourseName;

    @NonNull
    public final TextView personNum;

    @NonNull
    public final TextView scopeName;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final WxTextView startTime;

    @NonNull
    public final WxTextView stopTime;

    @NonNull
    public final TextView tvOrgEnrollNum;

    @NonNull
    public final TextView tvStudentEnrollNum;

    /**
     * Arguments are positional, and fourteen of them share the FrameLayout type and eight the
     * TextView type, so swapping two in the call from bind still compiles and silently binds
     * fields to the wrong views; keep the call in step with this parameter order.
     */
    private FragmentCourseManagerOnlineBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buyCourseOrgNum, @NonNull ImageView companyPartScope,
            @NonNull WxTextView courseName, @NonNull TextView courseScope,
            @NonNull TextView courseScore, @NonNull TextView courseSource,
            @NonNull FrameLayout flBuyCourseOrg, @NonNull FrameLayout flCourseData,
            @NonNull FrameLayout flCourseScope, @NonNull FrameLayout flCourseSource,
            @NonNull FrameLayout flGuestManager, @NonNull FrameLayout flLearningSituation,
            @NonNull FrameLayout flOrgEnroll, @NonNull FrameLayout flParticipants,
            @NonNull FrameLayout flPracticeManager, @NonNull FrameLayout flStudentEnroll,
            @NonNull FrameLayout layoutCourseScore, @NonNull FrameLayout layoutManagerLabel,
            @NonNull FrameLayout layoutStartTime, @NonNull FrameLayout layoutStopTime,
            @NonNull LinearLayout llCourseName, @NonNull TextView personNum,
            @NonNull TextView scopeName, @NonNull NestedScrollView scrollView,
            @NonNull WxTextView startTime, @NonNull WxTextView stopTime,
            @NonNull TextView tvOrgEnrollNum, @NonNull TextView tvStudentEnrollNum) {
        this.rootView = rootView;
        this.buyCourseOrgNum = buyCourseOrgNum;
        this.companyPartScope = companyPartScope;
        this.courseName = courseName;
        this.courseScope = courseScope;
        this.courseScore = courseScore;
        this.courseSource = courseSource;
        this.flBuyCourseOrg = flBuyCourseOrg;
        this.flCourseData = flCourseData;
        this.flCourseScope = flCourseScope;
        this.flCourseSource = flCourseSource;
        this.flGuestManager = flGuestManager;
        this.flLearningSituation = flLearningSituation;
        this.flOrgEnroll = flOrgEnroll;
        this.flParticipants = flParticipants;
        this.flPracticeManager = flPracticeManager;
        this.flStudentEnroll = flStudentEnroll;
        this.layoutCourseScore = layoutCourseScore;
        this.layoutManagerLabel = layoutManagerLabel;
        this.layoutStartTime = layoutStartTime;
        this.layoutStopTime = layoutStopTime;
        this.llCourseName = llCourseName;
        this.personNum = personNum;
        this.scopeName = scopeName;
        this.scrollView = scrollView;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.tvOrgEnrollNum = tvOrgEnrollNum;
        this.tvStudentEnrollNum = tvStudentEnrollNum;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot() to LinearLayout, which holds because
     * bind casts the root to LinearLayout before the constructor runs.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build layout parameters from, so the
     * root's layout_ attributes in the XML are dropped and the returned root is detached; the
     * caller must add it to a container itself.
     */
    @NonNull
    public static FragmentCourseManagerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    @NonNull
    public static FragmentCourseManagerOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent turn the root's XML
        // layout attributes into layout parameters, while inflate still returns the layout's own
        // root rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_course_manager_online, parent, false);
        // Attaching in a separate step leaves the choice with the caller without changing which
        // view is passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, provided its root is a LinearLayout and every
     * listed ID exists below it with the expected class; a view of another class makes its cast
     * throw ClassCastException rather than reach the missing-view path.
     */
    @NonNull
    public static FragmentCourseManagerOnlineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, which the error path then turns into a name.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below it; the block
        // ends in a return, so the error path runs only after a break.
        missingId: {
            // findViewById searches rootView itself and its descendants and returns null when no
            // view in the tree carries the ID.
            id = R.id.buy_course_org_num;
            TextView buyCourseOrgNum = (TextView) rootView.findViewById(id);
            if (buyCourseOrgNum == null) {
                break missingId;
            }

            id = R.id.company_part_scope;
            ImageView companyPartScope = (ImageView) rootView.findViewById(id);
            if (companyPartScope == null) {
                break missingId;
            }

            id = R.id.course_name;
            // The cast checks for WxTextView, so a plain TextView declared under this ID in the
            // layout throws ClassCastException here.
            WxTextView courseName = (WxTextView) rootView.findViewById(id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.course_scope;
            TextView courseScope = (TextView) rootView.findViewById(id);
            if (courseScope == null) {
                break missingId;
            }

            id = R.id.course_score;
            TextView courseScore = (TextView) rootView.findViewById(id);
            if (courseScore == null) {
                break missingId;
            }

            id = R.id.course_source;
            TextView courseSource = (TextView) rootView.findViewById(id);
            if (courseSource == null) {
                break missingId;
            }

            id = R.id.fl_buy_course_org;
            FrameLayout flBuyCourseOrg = (FrameLayout) rootView.findViewById(id);
            if (flBuyCourseOrg == null) {
                break missingId;
            }

            id = R.id.fl_course_data;
            FrameLayout flCourseData = (FrameLayout) rootView.findViewById(id);
            if (flCourseData == null) {
                break missingId;
            }

            id = R.id.fl_course_scope;
            FrameLayout flCourseScope = (FrameLayout) rootView.findViewById(id);
            if (flCourseScope == null) {
                break missingId;
            }

            id = R.id.fl_course_source;
            FrameLayout flCourseSource = (FrameLayout) rootView.findViewById(id);
            if (flCourseSource == null) {
                break missingId;
            }

            id = R.id.fl_guest_manager;
            FrameLayout flGuestManager = (FrameLayout) rootView.findViewById(id);
            if (flGuestManager == null) {
                break missingId;
            }

            id = R.id.fl_learning_situation;
            FrameLayout flLearningSituation = (FrameLayout) rootView.findViewById(id);
            if (flLearningSituation == null) {
                break missingId;
            }

            id = R.id.fl_org_enroll;
            FrameLayout flOrgEnroll = (FrameLayout) rootView.findViewById(id);
            if (flOrgEnroll == null) {
                break missingId;
            }

            id = R.id.fl_participants;
            FrameLayout flParticipants = (FrameLayout) rootView.findViewById(id);
            if (flParticipants == null) {
                break missingId;
            }

            id = R.id.fl_practice_manager;
            FrameLayout flPracticeManager = (FrameLayout) rootView.findViewById(id);
            if (flPracticeManager == null) {
                break missingId;
            }

            id = R.id.fl_student_enroll;
            FrameLayout flStudentEnroll = (FrameLayout) rootView.findViewById(id);
            if (flStudentEnroll == null) {
                break missingId;
            }

            id = R.id.layout_course_score;
            FrameLayout layoutCourseScore = (FrameLayout) rootView.findViewById(id);
            if (layoutCourseScore == null) {
                break missingId;
            }

            id = R.id.layout_manager_label;
            FrameLayout layoutManagerLabel = (FrameLayout) rootView.findViewById(id);
            if (layoutManagerLabel == null) {
                break missingId;
            }

            id = R.id.layout_start_time;
            FrameLayout layoutStartTime = (FrameLayout) rootView.findViewById(id);
            if (layoutStartTime == null) {
                break missingId;
            }

            id = R.id.layout_stop_time;
            FrameLayout layoutStopTime = (FrameLayout) rootView.findViewById(id);
            if (layoutStopTime == null) {
                break missingId;
            }

            id = R.id.ll_course_name;
            LinearLayout llCourseName = (LinearLayout) rootView.findViewById(id);
            if (llCourseName == null) {
                break missingId;
            }

            id = R.id.person_num;
            TextView personNum = (TextView) rootView.findViewById(id);
            if (personNum == null) {
                break missingId;
            }

            id = R.id.scope_name;
            TextView scopeName = (TextView) rootView.findViewById(id);
            if (scopeName == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.start_time;
            WxTextView startTime = (WxTextView) rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.stop_time;
            WxTextView stopTime = (WxTextView) rootView.findViewById(id);
            if (stopTime == null) {
                break missingId;
            }

            id = R.id.tv_org_enroll_num;
            TextView tvOrgEnrollNum = (TextView) rootView.findViewById(id);
            if (tvOrgEnrollNum == null) {
                break missingId;
            }

            // Last check; reaching the return below means all 28 lookups found a view.
            id = R.id.tv_student_enroll_num;
            TextView tvStudentEnrollNum = (TextView) rootView.findViewById(id);
            if (tvStudentEnrollNum == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; a tree with another root
            // type throws ClassCastException here, after all lookups have already passed.
            return new FragmentCourseManagerOnlineBinding((LinearLayout) rootView, buyCourseOrgNum,
                    companyPartScope, courseName, courseScope, courseScore, courseSource,
                    flBuyCourseOrg, flCourseData, flCourseScope, flCourseSource, flGuestManager,
                    flLearningSituation, flOrgEnroll, flParticipants, flPracticeManager,
                    flStudentEnroll, layoutCourseScore, layoutManagerLabel, layoutStartTime,
                    layoutStopTime, llCourseName, personNum, scopeName, scrollView, startTime,
                    stopTime, tvOrgEnrollNum, tvStudentEnrollNum);
        }
        // getResourceName returns the package:type/entry form. For example, a missing scroll view
        // yields "com.raltevia.weixue_rn:id/scroll_view". Checks run in field order, so only the
        // first missing view is named even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so the message always names one of the IDs looked up
        // above; for a complete layout this line never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
