/*
 * Inflates the second arrange-search-course layout and wraps its ConstraintLayout root, binding no
 * child views. bind only checks the root and casts it, so it cannot fail on a missing child ID.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ActivityArrangeSearchCourse2Binding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityArrangeSearchCourse2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArrangeSearchCourse2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArrangeSearchCourse2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so root is the layout's own top view and not the parent.
        View root = inflater.inflate(R.layout.activity_arrange_search_course2, parent, false);
        // With attachToParent true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArrangeSearchCourse2Binding bind(@NonNull View rootView) {
        // A cast of null would not throw, so this check is what keeps a binding from holding a
        // null root; the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Requires the passed view to be a ConstraintLayout.
        return new ActivityArrangeSearchCourse2Binding((ConstraintLayout) rootView);
    }
}
