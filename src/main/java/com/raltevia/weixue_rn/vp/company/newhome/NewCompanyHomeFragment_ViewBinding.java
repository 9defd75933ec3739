/*
 * Connects a NewCompanyHomeFragment to the views inside a given root view and sends clicks from
 * twenty-one of those views to the fragment's single onClick(View) handler. The constructor looks
 * up each required view by id and casts it to the field's declared type before storing it on the
 * target. For each clickable view it also keeps its own reference and installs a
 * DebouncingOnClickListener. unbind() undoes this: it nulls the target's view fields, removes
 * every listener it installed and drops its own references. It must follow the constructor and may
 * run only once.
 */
package com.raltevia.weixue_rn.vp.company.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.home.view.DrawCourseManagerView;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind() to release
 * the bindings.
 */
public class NewCompanyHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind(); a null value is what makes a second
     * unbind() throw.
     */
    private NewCompanyHomeFragment target;

    /**
     * These twenty-one fields hold each view that received a click listener, so unbind() can
     * remove it. Some of these views, such as to_user, are never stored on the target, so these
     * fields are the only place they are kept.
     */
    private View view7f0904c0;
    private View view7f09019f;
    private View view7f090661;
    private View view7f0900dc;
    private View view7f090c4e;
    private View view7f090448;
    private View view7f090980;
    private View view7f0909ea;
    private View view7f090647;
    private View view7f0903d4;
    private View view7f090976;
    private View view7f09050b;
    private View view7f090825;
    private View view7f0906ae;
    private View view7f090b96;
    private View view7f0902b9;
    private View view7f090297;
    private View view7f090e47;
    private View view7f090477;
    private View view7f0908c8;
    private View view7f09075c;

    /**
     * Every id looked up here must exist in source; ButterKnife's Utils throws
     * IllegalStateException when a required view is absent and uses the quoted description in the
     * message. A missing id therefore fails the whole binding at this call.
     */
    public NewCompanyHomeFragment_ViewBinding(final NewCompanyHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType performs the lookup and the cast together; a view of the wrong
        // class also throws, naming the field from the description.
        target.mLogo = Utils.findRequiredViewAsType(source, R.id.fragment_company_home_page_logo, "field 'mLogo'", WxImageView.class);
        target.mOrganizationName = Utils.findRequiredViewAsType(source, R.id.fragment_company_home_page_organization_name, "field 'mOrganizationName'", WxTextView.class);
        target.mSelectOrganizationImage = Utils.findRequiredViewAsType(source, R.id.company_select_organization_image, "field 'mSelectOrganizationImage'", ImageView.class);
        // A view that is both a field and a click source is found once as a plain View and then
        // cast. The same instance therefore becomes the target field, is kept for unbind() and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.hint_message_layout, "field 'hintMessageLayout' and method 'onClick'");
        target.hintMessageLayout = Utils.castView(view, R.id.hint_message_layout, "field 'hintMessageLayout'", LinearLayout.class);
        // The reference is kept so unbind() can detach this listener without going through the
        // target.
        view7f0904c0 = view;
        // Each listener forwards the clicked view unchanged, so the fragment's one onClick must
        // tell the sources apart itself, for example by the view's id. The debouncing base class
        // suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The plain text fields below are bound for display only and get no listener.
        target.hintName = Utils.findRequiredViewAsType(source, R.id.hint_name, "field 'hintName'", TextView.class);
        target.operation = Utils.findRequiredViewAsType(source, R.id.operation, "field 'operation'", TextView.class);
        target.mapCount = Utils.findRequiredViewAsType(source, R.id.map_count, "field 'mapCount'", TextView.class);
        target.practiceScoreCount = Utils.findRequiredViewAsType(source, R.id.practice_score_count, "field 'practiceScoreCount'", TextView.class);
        target.applyCount = Utils.findRequiredViewAsType(source, R.id.apply_count, "field 'applyCount'", TextView.class);
        // This view follows the same pattern as hintMessageLayout: it is a field, it keeps a
        // reference here, and it receives a click listener.
        view = Utils.findRequiredView(source, R.id.check_course_count_layout, "field 'checkCourseCountLayout' and method 'onClick'");
        target.checkCourseCountLayout = Utils.castView(view, R.id.check_course_count_layout, "field 'checkCourseCountLayout'", LinearLayout.class);
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and applyCountView are bound as plain View with no cast, so any view class
        // under these ids is accepted.
        target.checkCourseCountView = Utils.findRequiredView(source, R.id.check_course_count_view, "field 'checkCourseCountView'");
        target.checkCourseCount = Utils.findRequiredViewAsType(source, R.id.check_course_count, "field 'checkCourseCount'", TextView.class);
        target.recommendCourseCount = Utils.findRequiredViewAsType(source, R.id.recommend_course_count, "field 'recommendCourseCount'", TextView.class);
        target.learnCircleCount = Utils.findRequiredViewAsType(source, R.id.learn_circle_count, "field 'learnCircleCount'", TextView.class);
        target.examsCount = Utils.findRequiredViewAsType(source, R.id.exams_count, "field 'examsCount'", TextView.class);
        target.practiceCount = Utils.findRequiredViewAsType(source, R.id.practice_count, "field 'practiceCount'", TextView.class);
        target.improveCount = Utils.findRequiredViewAsType(source, R.id.improve_count, "field 'improveCount'", TextView.class);
        target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", TextView.class);
        target.askCount = Utils.findRequiredViewAsType(source, R.id.ask_count, "field 'askCount'", TextView.class);
        // The three ranking fields use underscore names; the description strings must match them
        // so error messages name the right field.
        target.ranking_count1 = Utils.findRequiredViewAsType(source, R.id.ranking_count1, "field 'ranking_count1'", TextView.class);
        target.ranking_count2 = Utils.findRequiredViewAsType(source, R.id.ranking_count2, "field 'ranking_count2'", TextView.class);
        target.ranking_count3 = Utils.findRequiredViewAsType(source, R.id.ranking_count3, "field 'ranking_count3'", TextView.class);
        // The learning-report header is clickable, while the TextView and RecyclerView bound after
        // it are not.
        view = Utils.findRequiredView(source, R.id.learning_report_layout, "field 'learningReportLayout' and method 'onClick'");
        target.learningReportLayout = Utils.castView(view, R.id.learning_report_layout, "field 'learningReportLayout'", LinearLayout.class);
        view7f090661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.learningReport = Utils.findRequiredViewAsType(source, R.id.learning_report, "field 'learningReport'", TextView.class);
        // Only the RecyclerView is bound here; its adapter and layout manager are left to the
        // fragment.
        target.learningReportRecycle = Utils.findRequiredViewAsType(source, R.id.learning_report_recycle, "field 'learningReportRecycle'", RecyclerView.class);
        target.userCount = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'userCount'", TextView.class);
        target.groupCount = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'groupCount'", TextView.class);
        target.outUserCount = Utils.findRequiredViewAsType(source, R.id.out_user_count, "field 'outUserCount'", TextView.class);
        // The refresh layout is bound so the fragment can stop its spinner after a reload.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // This is the last view that is both a target field and a click source; every click-only
        // view after the four manager views is never stored on the target.
        view = Utils.findRequiredView(source, R.id.apply_count_layout, "field 'applyCountLayout' and method 'onClick'");
        target.applyCountLayout = Utils.castView(view, R.id.apply_count_layout, "field 'applyCountLayout'", LinearLayout.class);
        view7f0900dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.applyCountView = Utils.findRequiredView(source, R.id.apply_count_view, "field 'applyCountView'");
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.arrangeRecycle = Utils.findRequiredViewAsType(source, R.id.arrange_recycle, "field 'arrangeRecycle'", RecyclerView.class);
        // The custom DrawCourseManagerView must be the exact class, or a subclass, declared in the
        // layout, or the cast throws.
        target.mVDrawCourseManager = Utils.findRequiredViewAsType(source, R.id.v_draw_course_manager, "field 'mVDrawCourseManager'", DrawCourseManagerView.class);
        // The four course-manager views are bound with no listener here, so any click handling on
        // them has to be set by the fragment.
        target.mClickCourseManager1 = Utils.findRequiredView(source, R.id.click_course_manager_1, "field 'mClickCourseManager1'");
        target.mClickCourseManager2 = Utils.findRequiredView(source, R.id.click_course_manager_2, "field 'mClickCourseManager2'");
        target.mClickCourseManager3 = Utils.findRequiredView(source, R.id.click_course_manager_3, "field 'mClickCourseManager3'");
        target.mClickCourseManager4 = Utils.findRequiredView(source, R.id.click_course_manager_4, "field 'mClickCourseManager4'");
        // This view is bound only for its click, as the description mentions a method and no
        // field. It is reachable later only through view7f090c4e.
        view = Utils.findRequiredView(source, R.id.to_user, "method 'onClick'");
        view7f090c4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The company title is another click-only view that shares the same onClick handler.
        view = Utils.findRequiredView(source, R.id.fragment_company_home_page_company_title, "method 'onClick'");
        view7f090448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This click-only view is the practice-score layout; its count TextView practiceScoreCount
        // was bound earlier without a listener.
        view = Utils.findRequiredView(source, R.id.practice_score_layout, "method 'onClick'");
        view7f090980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_course_count_layout, "method 'onClick'");
        view7f0909ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to the end, each count layout is click-only while its TextView was bound
        // separately above.
        view = Utils.findRequiredView(source, R.id.learn_circle_count_layout, "method 'onClick'");
        view7f090647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exams_count_layout, "method 'onClick'");
        view7f0903d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.practice_count_layout, "method 'onClick'");
        view7f090976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.improve_count_layout, "method 'onClick'");
        view7f09050b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.notice_count_layout, "method 'onClick'");
        view7f090825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lookup id carries an ll_ prefix unlike its siblings, so the fragment's onClick must
        // compare against this exact id.
        view = Utils.findRequiredView(source, R.id.ll_ask_count_layout, "method 'onClick'");
        view7f0906ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Three ranking layouts follow, each wired only to onClick.
        view = Utils.findRequiredView(source, R.id.study_rank_layout, "method 'onClick'");
        view7f090b96 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_rank_layout, "method 'onClick'");
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_commend_rank_layout, "method 'onClick'");
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The user, group and external-user layouts are clickable; their counts were bound as text
        // fields above.
        view = Utils.findRequiredView(source, R.id.user_count_layout, "method 'onClick'");
        view7f090e47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_count_layout, "method 'onClick'");
        view7f090477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.out_user_count_layout, "method 'onClick'");
        view7f0908c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This map-count layout is the last listener, and it pairs with view7f09075c in unbind().
        view = Utils.findRequiredView(source, R.id.map_count_layout, "method 'onClick'");
        view7f09075c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind() works in a fixed order: it checks the target, clears the target's view fields, and
     * then detaches listeners. The listeners are captured by anonymous classes that hold target,
     * so detaching them ends that reference.
     */
    @Override
    public void unbind() {
        NewCompanyHomeFragment target = this.target;
        // A second call, or a call after a failed constructor left target null, throws instead of
        // touching nulled state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other step, so even if a later step fails, a repeat call
        // still throws here.
        this.target = null;

        // Each field the constructor assigned is nulled, so the fragment no longer refers to these
        // views after unbinding.
        target.mLogo = null;
        target.mOrganizationName = null;
        target.mSelectOrganizationImage = null;
        target.hintMessageLayout = null;
        target.hintName = null;
        target.operation = null;
        target.mapCount = null;
        target.practiceScoreCount = null;
        target.applyCount = null;
        target.checkCourseCountLayout = null;
        target.checkCourseCountView = null;
        target.checkCourseCount = null;
        target.recommendCourseCount = null;
        target.learnCircleCount = null;
        target.examsCount = null;
        target.practiceCount = null;
        target.improveCount = null;
        target.noticeCount = null;
        target.askCount = null;
        target.ranking_count1 = null;
        target.ranking_count2 = null;
        target.ranking_count3 = null;
        target.learningReportLayout = null;
        target.learningReport = null;
        target.learningReportRecycle = null;
        target.userCount = null;
        target.groupCount = null;
        target.outUserCount = null;
        target.mRefreshLayout = null;
        target.applyCountLayout = null;
        target.applyCountView = null;
        target.emptyView = null;
        target.arrangeRecycle = null;
        target.mVDrawCourseManager = null;
        target.mClickCourseManager1 = null;
        target.mClickCourseManager2 = null;
        target.mClickCourseManager3 = null;
        target.mClickCourseManager4 = null;

        // Each clickable view has its listener set to null before its reference is dropped. This
        // works only because the constructor filled every one of these fields.
        view7f0904c0.setOnClickListener(null);
        view7f0904c0 = null;
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f090661.setOnClickListener(null);
        view7f090661 = null;
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
        view7f090c4e.setOnClickListener(null);
        view7f090c4e = null;
        view7f090448.setOnClickListener(null);
        view7f090448 = null;
        view7f090980.setOnClickListener(null);
        view7f090980 = null;
        view7f0909ea.setOnClickListener(null);
        view7f0909ea = null;
        view7f090647.setOnClickListener(null);
        view7f090647 = null;
        view7f0903d4.setOnClickListener(null);
        view7f0903d4 = null;
        view7f090976.setOnClickListener(null);
        view7f090976 = null;
        view7f09050b.setOnClickListener(null);
        view7f09050b = null;
        view7f090825.setOnClickListener(null);
        view7f090825 = null;
        view7f0906ae.setOnClickListener(null);
        view7f0906ae = null;
        view7f090b96.setOnClickListener(null);
        view7f090b96 = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f090e47.setOnClickListener(null);
        view7f090e47 = null;
        view7f090477.setOnClickListener(null);
        view7f090477 = null;
        view7f0908c8.setOnClickListener(null);
        view7f0908c8 = null;
        view7f09075c.setOnClickListener(null);
        // This last reference is cleared, and after this point the object holds no views and no
        // target.
        view7f09075c = null;
    }
}
