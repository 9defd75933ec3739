/*
 * Connects the attendance-situation screen to its layout. The constructors look up each required
 * view by id, cast it to the field's widget type and store it in the activity, then attach click
 * handlers. Five views (the two "usermore" texts, the online kq layout, the button and the kq
 * text) all forward their clicks to the one target.onViewClicked, so that method has to tell them
 * apart by view id. The binding keeps its own references to those five views so that unbind can
 * detach their listeners later, and unbind may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;

public class OrgAttendSituationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
     */
    private OrgAttendSituationActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners; the button and kq text have
     * no field in the activity, so these are the only references the binding has to them.
     */
    private View usermoreView;
    private View onlineUsermoreView;
    private View onlineKqLayoutView;
    private View buttonView;
    private View kqTvView;

    public OrgAttendSituationActivity_ViewBinding(OrgAttendSituationActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or every lookup fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or bound to a widget of another type, makes the lookup throw
     * with the quoted field description in the message, so layout ids and activity fields must
     * change together.
     */
    public OrgAttendSituationActivity_ViewBinding(final OrgAttendSituationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step, for fields that need no click
        // handler.
        target.mNormalCourseView = Utils.findRequiredViewAsType(source, R.id.price_course, "field 'mNormalCourseView'", PriceCourseView.class);
        target.mLlUserListLayout = Utils.findRequiredViewAsType(source, R.id.ll_userlist_layout, "field 'mLlUserListLayout'", LinearLayout.class);
        // Count containers are bound as plain View, so only View methods such as visibility are
        // available on them.
        target.mUsercountLL = Utils.findRequiredView(source, R.id.org_attend_situation_activity_usercount_ll, "field 'mUsercountLL'");
        target.mUsercount = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_usercount, "field 'mUsercount'", TextView.class);
        // Found first as a plain View so the same instance can be cast for the field, kept for
        // unbind and given the listener.
        View usermoreClickView = Utils.findRequiredView(source, R.id.org_attend_situation_activity_usermore, "field 'mUsermore' and method 'onViewClicked'");
        target.mUsermore = Utils.castView(usermoreClickView, R.id.org_attend_situation_activity_usermore, "field 'mUsermore'", TextView.class);
        usermoreView = usermoreClickView;
        // Clicks pass through a debouncing listener, which ignores further clicks until a task it
        // posts to the view has run, so a fast double tap reaches onViewClicked once.
        usermoreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The online section repeats the offline layout, count and "more" trio under online_ ids,
        // with the same click routing.
        target.mOnlineLlUserListLayout = Utils.findRequiredViewAsType(source, R.id.online_ll_userlist_layout, "field 'mOnlineLlUserListLayout'", LinearLayout.class);
        target.mOnlineUsercountLL = Utils.findRequiredView(source, R.id.online_org_attend_situation_activity_usercount_ll, "field 'mOnlineUsercountLL'");
        target.mOnlineUsercount = Utils.findRequiredViewAsType(source, R.id.online_org_attend_situation_activity_usercount, "field 'mOnlineUsercount'", TextView.class);
        View onlineUsermoreClickView = Utils.findRequiredView(source, R.id.online_org_attend_situation_activity_usermore, "field 'mOnlineUsermore' and method 'onViewClicked'");
        target.mOnlineUsermore = Utils.castView(onlineUsermoreClickView, R.id.online_org_attend_situation_activity_usermore, "field 'mOnlineUsermore'", TextView.class);
        onlineUsermoreView = onlineUsermoreClickView;
        onlineUsermoreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the RecyclerView is bound; no adapter or layout manager is set on it here.
        target.mUserlist = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_userlist, "field 'mUserlist'", RecyclerView.class);
        target.mFiveRateTitle = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_kq_layout, "field 'mFiveRateTitle'", LinearLayout.class);
        target.mFiveRate = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_five_rate, "field 'mFiveRate'", FourTabView.class);
        target.mOnlineFiveRateTitle = Utils.findRequiredViewAsType(source, R.id.online_org_attend_situation_activity_kq_layout, "field 'mOnlineFiveRateTitle'", LinearLayout.class);
        target.mOnlineFiveRate = Utils.findRequiredViewAsType(source, R.id.online_org_attend_situation_activity_five_rate, "field 'mOnlineFiveRate'", FourTabView.class);
        // Unlike the kq layout bound to mFiveRateTitle above, this online container is both stored
        // in a field and clickable.
        View onlineKqLayoutClickView = Utils.findRequiredView(source, R.id.org_attend_situation_activity_kq_online_layout, "field 'mOnlineKqLayout' and method 'onViewClicked'");
        target.mOnlineKqLayout = Utils.castView(onlineKqLayoutClickView, R.id.org_attend_situation_activity_kq_online_layout, "field 'mOnlineKqLayout'", LinearLayout.class);
        onlineKqLayoutView = onlineKqLayoutClickView;
        onlineKqLayoutClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mKqOnlineFtvTitle = Utils.findRequiredViewAsType(source, R.id.kq_online_ftv_title, "field 'mKqOnlineFtvTitle'", TextView.class);
        target.kqOnlineFtv = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_kq_online_ftv, "field 'kqOnlineFtv'", FourTabView.class);
        target.mKqOnlineFtvTitle2 = Utils.findRequiredViewAsType(source, R.id.kq_online_ftv_title2, "field 'mKqOnlineFtvTitle2'", TextView.class);
        target.kqOnlineFtv2 = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_kq_online_ftv2, "field 'kqOnlineFtv2'", FourTabView.class);
        target.mPracticeTitle = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_practice_title, "field 'mPracticeTitle'", TextView.class);
        target.mImprovementTitle = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_improvement_title, "field 'mImprovementTitle'", TextView.class);
        target.org_attend_situation_activity_assessment_title_ll = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_assessment_title_ll, "field 'org_attend_situation_activity_assessment_title_ll'", LinearLayout.class);
        target.assessmentList = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_assessment_list, "field 'assessmentList'", RecyclerView.class);
        target.mOnlineUserlist = Utils.findRequiredViewAsType(source, R.id.online_org_attend_situation_activity_userlist, "field 'mOnlineUserlist'", RecyclerView.class);
        target.org_attend_situation_activity_practice_ll = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_practice_ll, "field 'org_attend_situation_activity_practice_ll'", LinearLayout.class);
        target.mPracticeList = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_practice_list, "field 'mPracticeList'", RecyclerView.class);
        target.mImprovementList = Utils.findRequiredViewAsType(source, R.id.org_attend_situation_activity_improvement_list, "field 'mImprovementList'", RecyclerView.class);
        target.improvement_ll = Utils.findRequiredView(source, R.id.org_attend_situation_activity_improvement_ll, "field 'improvement_ll'");
        View view;
        // The button and kq text are bound only for their click handler; the local view is reused
        // for both lookups, and each instance is also kept in a binding field for unbind.
        view = Utils.findRequiredView(source, R.id.org_attend_situation_activity_button, "method 'onViewClicked'");
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.org_attend_situation_activity_kq_tv, "method 'onViewClicked'");
        kqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrgAttendSituationActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every bound view, so the views are no longer
        // reachable through these fields.
        target.mNormalCourseView = null;
        target.mLlUserListLayout = null;
        target.mUsercountLL = null;
        target.mUsercount = null;
        target.mUsermore = null;
        target.mOnlineLlUserListLayout = null;
        target.mOnlineUsercountLL = null;
        target.mOnlineUsercount = null;
        target.mOnlineUsermore = null;
        target.mUserlist = null;
        target.mFiveRateTitle = null;
        target.mFiveRate = null;
        target.mOnlineFiveRateTitle = null;
        target.mOnlineFiveRate = null;
        target.mOnlineKqLayout = null;
        target.mKqOnlineFtvTitle = null;
        target.kqOnlineFtv = null;
        target.mKqOnlineFtvTitle2 = null;
        target.kqOnlineFtv2 = null;
        target.mPracticeTitle = null;
        target.mImprovementTitle = null;
        target.org_attend_situation_activity_assessment_title_ll = null;
        target.assessmentList = null;
        target.mOnlineUserlist = null;
        target.org_attend_situation_activity_practice_ll = null;
        target.mPracticeList = null;
        target.mImprovementList = null;
        target.improvement_ll = null;

        // Each anonymous listener captures target, so the listeners are removed; left set, they
        // would keep the activity reachable from the views.
        usermoreView.setOnClickListener(null);
        usermoreView = null;
        onlineUsermoreView.setOnClickListener(null);
        onlineUsermoreView = null;
        onlineKqLayoutView.setOnClickListener(null);
        onlineKqLayoutView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
        kqTvView.setOnClickListener(null);
        kqTvView = null;
    }
}
