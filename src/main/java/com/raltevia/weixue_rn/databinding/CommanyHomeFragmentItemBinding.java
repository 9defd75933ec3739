/*
 * Holds only the LinearLayout root of the commany_home_fragment_item layout. inflate produces it
 * and optionally attaches it, and bind checks it for null and casts it, with no child lookups.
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

public final class CommanyHomeFragmentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CommanyHomeFragmentItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommanyHomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommanyHomeFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only shapes layout parameters, so the returned view
        // is the new root rather than the parent.
        View root = inflater.inflate(R.layout.commany_home_fragment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommanyHomeFragmentItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the given root is not a LinearLayout.
        return new CommanyHomeFragmentItemBinding((LinearLayout) rootView);
    }
}
