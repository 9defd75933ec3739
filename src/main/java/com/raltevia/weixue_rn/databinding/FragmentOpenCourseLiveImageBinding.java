/*
 * Wraps the open-course live image layout, which has a FrameLayout root and no bound children.
 * Both inflate overloads inflate R.layout.fragment_open_course_live_image and pass the root to
 * bind. bind only checks for null and the root's type, so the binding exposes nothing but the
 * root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentOpenCourseLiveImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; bind is the only caller.
     */
    private FragmentOpenCourseLiveImageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenCourseLiveImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied as LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenCourseLiveImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it below when asked, and a null parent then
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_open_course_live_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenCourseLiveImageBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, because the @NonNull annotation is not enforced at runtime; the
        // message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any FrameLayout passes whatever it contains; another view type throws
        // ClassCastException.
        return new FragmentOpenCourseLiveImageBinding((FrameLayout) rootView);
    }
}
