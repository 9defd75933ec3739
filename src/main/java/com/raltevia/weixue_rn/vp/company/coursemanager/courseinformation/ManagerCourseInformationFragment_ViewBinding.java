/*
 * Attaches ManagerCourseInformationFragment's six view fields from a layout root and routes clicks
 * on four views to its onClick. The PPT and document rows are both fields and click targets, so
 * each is looked up once, cast to LinearLayout, and given a listener. The image and video rows are
 * click targets only and get no field. The two divider lines are bound as plain Views. unbind
 * clears the fields, removes all four listeners, and throws if called twice.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ManagerCourseInformationFragment_ViewBinding implements Unbinder {
    private ManagerCourseInformationFragment target;

    /**
     * These four fields hold the clickable views so that unbind can detach their listeners.
     */
    private View view7f0905f2;
    private View view7f0905f4;
    private View view7f090610;
    private View view7f0905f3;

    public ManagerCourseInformationFragment_ViewBinding(final ManagerCourseInformationFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once, then castView checks that it is a LinearLayout before it is
        // stored as a field.
        view = Utils.findRequiredView(source, R.id.up_load_ppt, "field 'mUpLoadPpt' and method 'onClick'");
        target.mUpLoadPpt = Utils.castView(view, R.id.up_load_ppt, "field 'mUpLoadPpt'", LinearLayout.class);
        view7f0905f2 = view;
        // Each debouncing listener suppresses rapid repeats before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPptLineView = Utils.findRequiredView(source, R.id.ppt_line_view, "field 'mPptLineView'");
        view = Utils.findRequiredView(source, R.id.up_load_world, "field 'mUpLoadWorld' and method 'onClick'");
        target.mUpLoadWorld = Utils.castView(view, R.id.up_load_world, "field 'mUpLoadWorld'", LinearLayout.class);
        view7f0905f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mWorldLineView = Utils.findRequiredView(source, R.id.world_line_view, "field 'mWorldLineView'");
        target.mImageNum = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'mImageNum'", WxTextView.class);
        target.mPptNum = Utils.findRequiredViewAsType(source, R.id.ppt_num, "field 'mPptNum'", WxTextView.class);
        // up_load_image has no field, so only its listener is kept.
        view = Utils.findRequiredView(source, R.id.up_load_image, "method 'onClick'");
        view7f0905f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_load_video, "method 'onClick'");
        view7f090610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerCourseInformationFragment target = this.target;
        // A second unbind finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUpLoadPpt = null;
        target.mPptLineView = null;
        target.mUpLoadWorld = null;
        target.mWorldLineView = null;
        target.mImageNum = null;
        target.mPptNum = null;

        // Each listener is removed so that the views no longer reference the fragment.
        view7f0905f2.setOnClickListener(null);
        view7f0905f2 = null;
        view7f0905f4.setOnClickListener(null);
        view7f0905f4 = null;
        view7f0905f3.setOnClickListener(null);
        view7f0905f3 = null;
        view7f090610.setOnClickListener(null);
        view7f090610 = null;
    }
}
