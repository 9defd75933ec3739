/*
 * Wraps an item_fragment_recommend_add layout whose root is itself a NormalCourseView with no
 * child views bound, so both fields of the binding point to the same object. The inflate overloads
 * create the view and pass it to bind, which only null-checks and casts the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;

public final class ItemFragmentRecommendAddBinding implements ViewBinding {
    /**
     * This is the same instance as rootView, exposed as a public field while rootView stays behind
     * getRoot.
     */
    public final NormalCourseView normalCourseView;
    private final NormalCourseView rootView;

    private ItemFragmentRecommendAddBinding(NormalCourseView rootView, NormalCourseView normalCourseView) {
        this.rootView = rootView;
        this.normalCourseView = normalCourseView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public NormalCourseView getRoot() {
        return this.rootView;
    }

    public static ItemFragmentRecommendAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFragmentRecommendAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fragment_recommend_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFragmentRecommendAddBinding bind(View rootView) {
        // There are no child lookups here, so the only required-view check is on the root itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        NormalCourseView normalCourseView = (NormalCourseView) rootView;
        return new ItemFragmentRecommendAddBinding((NormalCourseView) rootView, normalCourseView);
    }
}
