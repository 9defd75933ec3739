/*
 * Wraps the online-course layout, which has a LinearLayout root and no bound children. Both
 * inflate overloads inflate R.layout.fragment_online_course and pass the root to bind. bind checks
 * only for null and the root's type.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentOnlineCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; instances come only from bind.
     */
    private FragmentOnlineCourseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container LayoutParams are built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below; if attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_online_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineCourseBinding bind(@NonNull View rootView) {
        // A null view is rejected here because @NonNull is not checked at runtime; the message is
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root's contents are not checked; only its type matters, and a non-LinearLayout
        // throws ClassCastException.
        return new FragmentOnlineCourseBinding((LinearLayout) rootView);
    }
}
