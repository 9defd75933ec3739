/*
 * Wraps the offline-course layout, which has a LinearLayout root and no bound children. Both
 * inflate overloads inflate R.layout.fragment_offline_course and pass the root to bind. bind
 * checks only for null and the root's type.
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
public final class FragmentOfflineCourseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only way to construct one.
     */
    private FragmentOfflineCourseBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through the addView below; a true flag with a null parent throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_offline_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflineCourseBinding bind(@NonNull View rootView) {
        // A null view is rejected here, since @NonNull is not enforced at runtime; the message is
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Nothing inside the root is checked, so any LinearLayout is accepted; other view types
        // throw ClassCastException.
        return new FragmentOfflineCourseBinding((LinearLayout) rootView);
    }
}
