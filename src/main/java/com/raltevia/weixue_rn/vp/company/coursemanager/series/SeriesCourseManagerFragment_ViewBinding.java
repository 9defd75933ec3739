/*
 * Connects SeriesCourseManagerFragment to its inflated layout. The constructor finds each required
 * view in source, casts it to the field's type and stores it on the fragment. For course_name,
 * fl_participants and fl_learning_situation it also registers a listener that forwards the tap to
 * the fragment's onClick. unbind undoes both halves and may run only once for each binding.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class SeriesCourseManagerFragment_ViewBinding implements Unbinder {
    private SeriesCourseManagerFragment target;

    /**
     * These fields are kept only so that unbind can remove the click listeners the constructor
     * set.
     */
    private View view2131297331;
    private View view2131297328;
    private View view2131296942;

    public SeriesCourseManagerFragment_ViewBinding(final SeriesCourseManagerFragment target, View source) {
        this.target = target;

        View view;
        // course_name is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.course_name, "field 'mCourseName' and method 'onClick'");
        target.mCourseName = Utils.castView(view, R.id.course_name, "field 'mCourseName'", WxTextView.class);
        view2131296942 = view;
        // A debouncing listener drops taps that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", WxTextView.class);
        target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", WxTextView.class);
        target.mCourseScore = Utils.findRequiredViewAsType(source, R.id.course_score, "field 'mCourseScore'", TextView.class);
        target.mCourseSource = Utils.findRequiredViewAsType(source, R.id.course_source, "field 'mCourseSource'", TextView.class);
        target.courseSourceScope = Utils.findRequiredViewAsType(source, R.id.fl_course_source_scope, "field 'courseSourceScope'", FrameLayout.class);
        // This row and the learning-situation row have no field on the fragment. Only the view is
        // kept, in view2131297331 and view2131297328, for unbind.
        view = Utils.findRequiredView(source, R.id.fl_participants, "method 'onClick'");
        view2131297331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_learning_situation, "method 'onClick'");
        view2131297328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SeriesCourseManagerFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCourseName = null;
        target.mStartTime = null;
        target.mStopTime = null;
        target.mCourseScore = null;
        target.mCourseSource = null;
        target.courseSourceScope = null;

        // Clearing the listeners stops these views from calling back into the fragment after
        // unbind.
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
        view2131297328.setOnClickListener(null);
        view2131297328 = null;
    }
}
