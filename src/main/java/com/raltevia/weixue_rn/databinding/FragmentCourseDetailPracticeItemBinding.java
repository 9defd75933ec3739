/*
 * Wraps the fragment_course_detail_practice_item layout, whose root is itself a
 * CoursePracticeStateView with no children to look up. bind checks the root for null and casts it.
 * The one view is then exposed both through getRoot and through the coursePracticeStateView field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.CoursePracticeStateView;

public final class FragmentCourseDetailPracticeItemBinding implements ViewBinding {
    /**
     * Same object as rootView.
     */
    public final CoursePracticeStateView coursePracticeStateView;
    private final CoursePracticeStateView rootView;

    private FragmentCourseDetailPracticeItemBinding(CoursePracticeStateView rootView, CoursePracticeStateView coursePracticeStateView) {
        this.rootView = rootView;
        this.coursePracticeStateView = coursePracticeStateView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoursePracticeStateView getRoot() {
        return this.rootView;
    }

    public static FragmentCourseDetailPracticeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCourseDetailPracticeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_course_detail_practice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCourseDetailPracticeItemBinding bind(View rootView) {
        // With no child lookups, a null root is the only missing-view case, so it is reported by
        // the parameter name instead of a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        CoursePracticeStateView coursePracticeStateView = (CoursePracticeStateView) rootView;
        return new FragmentCourseDetailPracticeItemBinding(coursePracticeStateView, coursePracticeStateView);
    }
}
