/*
 * Binds the fragment_course_detail_practice_head layout to typed fields. inflate builds the view
 * tree, and bind fetches five required children by id under a FrameLayout root. bind fails with a
 * NullPointerException naming the first missing id, so a partly matching tree never yields a
 * binding object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseDetailPracticeHeadBinding implements ViewBinding {
    public final WxTextView deadline;
    public final LinearLayout normalView;
    public final RecyclerView practiceRecycle;
    public final WxTextView practiceStatusNum;
    private final FrameLayout rootView;
    public final WxTextView teacherExpand;

    private FragmentCourseDetailPracticeHeadBinding(FrameLayout rootView, WxTextView deadline, LinearLayout normalView, RecyclerView practiceRecycle, WxTextView practiceStatusNum, WxTextView teacherExpand) {
        this.rootView = rootView;
        this.deadline = deadline;
        this.normalView = normalView;
        this.practiceRecycle = practiceRecycle;
        this.practiceStatusNum = practiceStatusNum;
        this.teacherExpand = teacherExpand;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the root's layout_ attributes are not applied, and the view is left
     * unattached for the caller to add.
     */
    public static FragmentCourseDetailPracticeHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only shapes the root's layout params during inflation. The root is
     * attached afterwards, and only when attachToParent is true, which then needs a non-null
     * parent.
     */
    public static FragmentCourseDetailPracticeHeadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_detail_practice_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested check runs only if the one before it succeeded, so no lookups happen after the
     * first missing view. For example, a tree lacking practice_recycle leaves i at that id, and
     * practice_status_num and teacher_expand are never searched for.
     */
    public static FragmentCourseDetailPracticeHeadBinding bind(View rootView) {
        int i = R.id.deadline;
        WxTextView deadline = (WxTextView) rootView.findViewById(R.id.deadline);
        if (deadline != null) {
            i = R.id.normal_view;
            LinearLayout normalView = (LinearLayout) rootView.findViewById(R.id.normal_view);
            if (normalView != null) {
                i = R.id.practice_recycle;
                RecyclerView practiceRecycle = (RecyclerView) rootView.findViewById(R.id.practice_recycle);
                if (practiceRecycle != null) {
                    i = R.id.practice_status_num;
                    WxTextView practiceStatusNum = (WxTextView) rootView.findViewById(R.id.practice_status_num);
                    if (practiceStatusNum != null) {
                        i = R.id.teacher_expand;
                        WxTextView teacherExpand = (WxTextView) rootView.findViewById(R.id.teacher_expand);
                        if (teacherExpand != null) {
                            // The root is cast to FrameLayout only once all five children exist,
                            // so a root of a different type throws ClassCastException here.
                            return new FragmentCourseDetailPracticeHeadBinding((FrameLayout) rootView, deadline, normalView, practiceRecycle, practiceStatusNum, teacherExpand);
                        }
                    }
                }
            }
        }
        // Turns the id left in i into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
