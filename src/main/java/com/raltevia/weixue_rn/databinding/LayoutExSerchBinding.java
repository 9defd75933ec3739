/*
 * Wraps a search-box layout in typed fields. inflate builds the tree from R.layout.layout_ex_serch
 * and calls bind. bind checks two children by id, reuses the root as a third field, and passes
 * them to the private constructor, which only stores them.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class LayoutExSerchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final FrameLayout flSearch;

    @NonNull
    public final ImageView ivClearText;

    private LayoutExSerchBinding(
            @NonNull FrameLayout rootView,
            @NonNull EditText editSearch,
            @NonNull FrameLayout flSearch,
            @NonNull ImageView ivClearText) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.flSearch = flSearch;
        this.ivClearText = ivClearText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExSerchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExSerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because the view is added with
        // addView after inflating unattached.
        View root = inflater.inflate(R.layout.layout_ex_serch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExSerchBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        missingId: {
            id = R.id.edit_search;
            EditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            // fl_search is the root view itself, so it needs no lookup and can never be the
            // missing id. A root that is not a FrameLayout fails this cast with
            // ClassCastException.
            FrameLayout flSearch = (FrameLayout) rootView;

            id = R.id.iv_clear_text;
            ImageView ivClearText = rootView.findViewById(id);
            if (ivClearText == null) {
                break missingId;
            }

            // The root is passed twice, so flSearch and getRoot() return the same object.
            return new LayoutExSerchBinding((FrameLayout) rootView, editSearch, flSearch,
                    ivClearText);
        }
        // id still holds whichever of edit_search or iv_clear_text came back null, checked in that
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
