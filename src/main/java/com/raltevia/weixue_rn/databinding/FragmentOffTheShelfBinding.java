/*
 * Wraps the off-the-shelf layout, which has a FrameLayout root and no bound children, so the
 * binding holds only that root. Both inflate overloads inflate R.layout.fragment_off_the_shelf and
 * pass the result to bind. bind checks only for null and the root's type.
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
public final class FragmentOffTheShelfBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private; only bind creates instances.
     */
    private FragmentOffTheShelfBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOffTheShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container LayoutParams are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffTheShelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, never by the inflater; a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_off_the_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOffTheShelfBinding bind(@NonNull View rootView) {
        // The @NonNull annotation isn't checked at runtime, so a null view is rejected here with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no children to check, any FrameLayout is accepted whatever it contains; any other
        // view type throws ClassCastException.
        return new FragmentOffTheShelfBinding((FrameLayout) rootView);
    }
}
