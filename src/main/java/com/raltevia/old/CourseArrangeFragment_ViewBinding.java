/*
 * Connects CourseArrangeFragment to its inflated layout. The constructor looks up each required
 * view, stores the eight annotated ones in the fragment's fields, and attaches click listeners to
 * nine views, each of which forwards to the fragment's onViewClicked. Each clicked view is also
 * kept here so unbind can detach its listener. unbind clears the fragment's fields and these
 * references, and it may run only once per binding.
 */
package com.raltevia.old;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue.R;

public class CourseArrangeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private CourseArrangeFragment target;
    /**
     * Click-target views, one per attached listener, held only so unbind can remove those
     * listeners.
     */
    private View view7f09083a;
    private View view7f09084a;
    private View view7f090283;
    private View view7f090285;
    private View view7f09031e;
    private View view7f0903aa;
    private View view7f090320;
    private View view7f090161;
    private View view7f09031f;

    /**
     * Takes the fragment and the root of its inflated layout; every lookup searches that root.
     */
    public CourseArrangeFragment_ViewBinding(final CourseArrangeFragment courseArrangeFragment, View view) {
        this.target = courseArrangeFragment;
        // findRequiredViewAsType throws with the quoted description if the view is missing or of
        // the wrong type, so the layout and the fields must stay in step.
        courseArrangeFragment.mOffLineList = Utils.findRequiredViewAsType(view, R.id.offline_list, "field 'mOffLineList'", RecyclerView.class);
        courseArrangeFragment.mOnLineList = Utils.findRequiredViewAsType(view, R.id.online_list, "field 'mOnLineList'", RecyclerView.class);
        courseArrangeFragment.interCount = Utils.findRequiredViewAsType(view, R.id.course_arrange_fragment_head_inter_count, "field 'interCount'", TextView.class);
        courseArrangeFragment.outCount = Utils.findRequiredViewAsType(view, R.id.course_arrange_fragment_head_out_count, "field 'outCount'", TextView.class);
        // Views that are both a field and a click target are looked up once, cast into the field,
        // then given a listener, so one lookup serves both bindings.
        View findRequiredView = Utils.findRequiredView(view, R.id.offline_list_more, "field 'mOfflineListMore' and method 'onViewClicked'");
        courseArrangeFragment.mOfflineListMore = Utils.castView(findRequiredView, R.id.offline_list_more, "field 'mOfflineListMore'", TextView.class);
        this.view7f09083a = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not trigger two navigations.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        // The online 'more' link follows the same pattern as the offline one.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.online_list_more, "field 'mOnlineListMore' and method 'onViewClicked'");
        courseArrangeFragment.mOnlineListMore = Utils.castView(findRequiredView2, R.id.online_list_more, "field 'mOnlineListMore'", TextView.class);
        this.view7f09084a = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        // The empty-list placeholders have no click handler and are only looked up by type.
        courseArrangeFragment.mEmptyLlOffline = Utils.findRequiredViewAsType(view, R.id.empty_ll_offline, "field 'mEmptyLlOffline'", LinearLayout.class);
        courseArrangeFragment.mEmptyLlOnline = Utils.findRequiredViewAsType(view, R.id.empty_ll_online, "field 'mEmptyLlOnline'", LinearLayout.class);
        // The remaining seven views are bound only for clicks, so no fragment field receives them,
        // and the description names just the method.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.course_arrange_fragment_head_inter, "method 'onViewClicked'");
        this.view7f090283 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.course_arrange_fragment_head_out, "method 'onViewClicked'");
        this.view7f090285 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.create_offline_course, "method 'onViewClicked'");
        this.view7f09031e = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.enroll_offline_course, "method 'onViewClicked'");
        this.view7f0903aa = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.create_out_course, "method 'onViewClicked'");
        this.view7f090320 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.buy_online_course, "method 'onViewClicked'");
        this.view7f090161 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.create_online_course, "method 'onViewClicked'");
        this.view7f09031f = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseArrangeFragment.onViewClicked(view2);
            }
        });
    }

    /**
     * Nulls the fragment's bound view fields and detaches all nine listeners, so the view tree no
     * longer references the fragment through them.
     */
    @Override
    public void unbind() {
        CourseArrangeFragment courseArrangeFragment = this.target;
        // A second call throws, because the first call nulled target.
        if (courseArrangeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        courseArrangeFragment.mOffLineList = null;
        courseArrangeFragment.mOnLineList = null;
        courseArrangeFragment.interCount = null;
        courseArrangeFragment.outCount = null;
        courseArrangeFragment.mOfflineListMore = null;
        courseArrangeFragment.mOnlineListMore = null;
        courseArrangeFragment.mEmptyLlOffline = null;
        courseArrangeFragment.mEmptyLlOnline = null;
        // Removing each listener drops the anonymous class that holds the fragment, and then the
        // view reference itself is released.
        this.view7f09083a.setOnClickListener(null);
        this.view7f09083a = null;
        this.view7f09084a.setOnClickListener(null);
        this.view7f09084a = null;
        this.view7f090283.setOnClickListener(null);
        this.view7f090283 = null;
        this.view7f090285.setOnClickListener(null);
        this.view7f090285 = null;
        this.view7f09031e.setOnClickListener(null);
        this.view7f09031e = null;
        this.view7f0903aa.setOnClickListener(null);
        this.view7f0903aa = null;
        this.view7f090320.setOnClickListener(null);
        this.view7f090320 = null;
        this.view7f090161.setOnClickListener(null);
        this.view7f090161 = null;
        this.view7f09031f.setOnClickListener(null);
        this.view7f09031f = null;
    }
}
