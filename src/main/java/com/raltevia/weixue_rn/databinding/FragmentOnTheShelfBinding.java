/*
 * Wraps the on-the-shelf layout, which has a LinearLayout root and no bound children. Both inflate
 * overloads inflate R.layout.fragment_on_the_shelf and pass the root to bind. bind checks only for
 * null and the root's type.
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
public final class FragmentOnTheShelfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; only bind creates instances.
     */
    private FragmentOnTheShelfBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnTheShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied as LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnTheShelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it below when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_on_the_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnTheShelfBinding bind(@NonNull View rootView) {
        // @NonNull gives no runtime check, so a null view is rejected here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No children are looked up, so any LinearLayout passes; a different root type throws
        // ClassCastException.
        return new FragmentOnTheShelfBinding((LinearLayout) rootView);
    }
}
