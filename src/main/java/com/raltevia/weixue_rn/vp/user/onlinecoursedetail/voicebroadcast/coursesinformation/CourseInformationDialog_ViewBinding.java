/*
 * Connects the course-information fragment to its layout. The constructor finds the three count
 * labels and assigns them to the fragment's fields. It then attaches a DebouncingOnClickListener
 * to each of the four tappable views, and each listener forwards to the fragment's onClick. Each
 * tappable view is kept in its own field so that unbind can later detach its listener. unbind
 * clears the fragment's fields and the listeners and may run only once.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.coursesinformation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseInformationDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    private CourseInformationDialog target;

    private View view2131296625;
    private View view2131298669;
    private View view2131297531;
    private View view2131300106;

    public CourseInformationDialog_ViewBinding(final CourseInformationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the view is missing or has another type, and the
        // quoted text names the field in that error.
        target.mPptNum = Utils.findRequiredViewAsType(source, R.id.ppt_num, "field 'mPptNum'", WxTextView.class);
        target.mImageNum = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'mImageNum'", WxTextView.class);
        target.mWorldNum = Utils.findRequiredViewAsType(source, R.id.world_num, "field 'mWorldNum'", WxTextView.class);
        // All four listeners call the same onClick, which branches on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onClick'");
        view2131296625 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched, separately from the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ppt_layout, "method 'onClick'");
        view2131298669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.image_layout, "method 'onClick'");
        view2131297531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.word_layout, "method 'onClick'");
        view2131300106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CourseInformationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second unbind fails at the check above instead
        // of touching views that are already released.
        this.target = null;

        target.mPptNum = null;
        target.mImageNum = null;
        target.mWorldNum = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous classes that captured it.
        view2131296625.setOnClickListener(null);
        view2131296625 = null;
        view2131298669.setOnClickListener(null);
        view2131298669 = null;
        view2131297531.setOnClickListener(null);
        view2131297531 = null;
        view2131300106.setOnClickListener(null);
        view2131300106 = null;
    }
}
