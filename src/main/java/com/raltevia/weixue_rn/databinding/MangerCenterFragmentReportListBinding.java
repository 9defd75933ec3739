/*
 * Gives typed access to the views of layout manger_center_fragment_report_list: one WxImageView
 * and five WxTextView children. inflate produces the tree and delegates to bind. bind resolves
 * each child by ID in field order and constructs the binding only when all six are found. getRoot
 * then returns the same LinearLayout that bind received, so the binding and the view it bound
 * share one object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class MangerCenterFragmentReportListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed from View to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final WxImageView courseImage;

    public final WxTextView mangerCenterFragmentReportListCourseCount;

    public final WxTextView mangerCenterFragmentReportListCourseName;

    public final WxTextView mangerCenterFragmentReportListCourseTag;

    public final WxTextView mangerCenterFragmentReportListCourseUser;

    public final WxTextView mangerCenterFragmentReportListTime;

    private MangerCenterFragmentReportListBinding(LinearLayout rootView, WxImageView courseImage,
            WxTextView mangerCenterFragmentReportListCourseCount,
            WxTextView mangerCenterFragmentReportListCourseName,
            WxTextView mangerCenterFragmentReportListCourseTag,
            WxTextView mangerCenterFragmentReportListCourseUser,
            WxTextView mangerCenterFragmentReportListTime) {
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.mangerCenterFragmentReportListCourseCount = mangerCenterFragmentReportListCourseCount;
        this.mangerCenterFragmentReportListCourseName = mangerCenterFragmentReportListCourseName;
        this.mangerCenterFragmentReportListCourseTag = mangerCenterFragmentReportListCourseTag;
        this.mangerCenterFragmentReportListCourseUser = mangerCenterFragmentReportListCourseUser;
        this.mangerCenterFragmentReportListTime = mangerCenterFragmentReportListTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The root stays detached and gets no
     * parent-derived layout parameters.
     */
    public static MangerCenterFragmentReportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MangerCenterFragmentReportListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is split from inflation so both overloads share one path into bind. addView
        // runs only when attachToParent is true, and then it requires a non-null parent.
        View root = inflater.inflate(R.layout.manger_center_fragment_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, a layout missing only manger_center_fragment_report_list_time passes the first
     * five lookups. It then throws NullPointerException naming that last ID.
     */
    public static MangerCenterFragmentReportListBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            id = R.id.course_image;
            WxImageView courseImage = (WxImageView) rootView.findViewById(id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_report_list_course_count;
            // findViewById also matches rootView itself. A found view that is not a WxTextView
            // makes this cast throw ClassCastException.
            WxTextView mangerCenterFragmentReportListCourseCount = (WxTextView) rootView.findViewById(id);
            if (mangerCenterFragmentReportListCourseCount == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_report_list_course_name;
            WxTextView mangerCenterFragmentReportListCourseName = (WxTextView) rootView.findViewById(id);
            if (mangerCenterFragmentReportListCourseName == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_report_list_course_tag;
            WxTextView mangerCenterFragmentReportListCourseTag = (WxTextView) rootView.findViewById(id);
            if (mangerCenterFragmentReportListCourseTag == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_report_list_course_user;
            WxTextView mangerCenterFragmentReportListCourseUser = (WxTextView) rootView.findViewById(id);
            if (mangerCenterFragmentReportListCourseUser == null) {
                break missingId;
            }

            id = R.id.manger_center_fragment_report_list_time;
            WxTextView mangerCenterFragmentReportListTime = (WxTextView) rootView.findViewById(id);
            if (mangerCenterFragmentReportListTime == null) {
                break missingId;
            }

            // Only reached with all six views non-null, so no field of the result is null.
            return new MangerCenterFragmentReportListBinding((LinearLayout) rootView, courseImage,
                    mangerCenterFragmentReportListCourseCount,
                    mangerCenterFragmentReportListCourseName,
                    mangerCenterFragmentReportListCourseTag,
                    mangerCenterFragmentReportListCourseUser, mangerCenterFragmentReportListTime);
        }
        // The ID stored by the failing step is turned into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
