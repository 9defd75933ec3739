/*
 * Connects CourseManagerFragment's annotated fields and its onClick handler to the views of an
 * inflated layout, using ButterKnife. The constructor finds each view by id, stores the typed ones
 * in the fragment's fields, and attaches a debouncing listener to each of the ten clickable ids,
 * forwarding the click to target.onClick. The clickable views are also kept in this object's own
 * fields, so that unbind can later detach their listeners and clear the references in both
 * directions.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseManagerFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind clears it and uses the null value to detect a second call.
     */
    private CourseManagerFragment target;

    /**
     * Each of these fields holds one clickable view only so that unbind can remove its listener;
     * views bound just for clicks, such as up_load_data, are referenced nowhere else.
     */
    private View view7f090979;
    private View view7f0902ae;
    private View view7f09027c;
    private View view7f09074d;
    private View view7f090e2f;
    private View view7f090c5a;
    private View view7f090358;
    private View view7f0900ff;
    private View view7f090100;
    private View view7f090b16;

    /**
     * findRequiredView throws if an id is missing from source, and the quoted description names
     * the field or method in the error, so the layout must contain every id used here.
     */
    public CourseManagerFragment_ViewBinding(final CourseManagerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.practice_manager, "field 'practiceManager' and method 'onClick'");
        target.practiceManager = Utils.castView(view, R.id.practice_manager, "field 'practiceManager'", LinearLayout.class);
        view7f090979 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled it after the previous click, on top of the fragment's own fast-double-click
        // check for course_address.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // practice_manager_view goes into a plain View field, so no cast is needed.
        target.practiceManagerView = Utils.findRequiredView(source, R.id.practice_manager_view, "field 'practiceManagerView'");
        view = Utils.findRequiredView(source, R.id.course_name, "field 'mCourseName' and method 'onClick'");
        target.mCourseName = Utils.castView(view, R.id.course_name, "field 'mCourseName'", WxTextView.class);
        view7f0902ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // attaches no listener.
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", WxTextView.class);
        target.mStopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'mStopTime'", WxTextView.class);
        view = Utils.findRequiredView(source, R.id.course_address, "field 'mCourseAddress' and method 'onClick'");
        target.mCourseAddress = Utils.castView(view, R.id.course_address, "field 'mCourseAddress'", WxTextView.class);
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.manager_get_qr_code, "field 'mManagerGetQrCode' and method 'onClick'");
        target.mManagerGetQrCode = Utils.castView(view, R.id.manager_get_qr_code, "field 'mManagerGetQrCode'", WxButton.class);
        view7f09074d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.attendanceLayout = Utils.findRequiredViewAsType(source, R.id.attendance_layout, "field 'attendanceLayout'", LinearLayout.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", WxTextView.class);
        // The remaining ids are bound only for clicks, so the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.up_load_data, "method 'onClick'");
        view7f090e2f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.total_cost_layout, "method 'onClick'");
        view7f090c5a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.design_work_time_layout, "method 'onClick'");
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.attendance_records_layout, "method 'onClick'");
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.attendance_records_qr_code, "method 'onClick'");
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_in_record_layout, "method 'onClick'");
        view7f090b16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * May be called only once; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        CourseManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields lets the views be released while the fragment object
        // lives on.
        target.practiceManager = null;
        target.practiceManagerView = null;
        target.mCourseName = null;
        target.mStartTime = null;
        target.mStopTime = null;
        target.mCourseAddress = null;
        target.mManagerGetQrCode = null;
        target.attendanceLayout = null;
        target.totalPrice = null;

        // Removing each listener breaks the view's reference back to the fragment through the
        // anonymous listener.
        view7f090979.setOnClickListener(null);
        view7f090979 = null;
        view7f0902ae.setOnClickListener(null);
        view7f0902ae = null;
        view7f09027c.setOnClickListener(null);
        view7f09027c = null;
        view7f09074d.setOnClickListener(null);
        view7f09074d = null;
        view7f090e2f.setOnClickListener(null);
        view7f090e2f = null;
        view7f090c5a.setOnClickListener(null);
        view7f090c5a = null;
        view7f090358.setOnClickListener(null);
        view7f090358 = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090b16.setOnClickListener(null);
        view7f090b16 = null;
    }
}
