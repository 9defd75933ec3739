/*
 * Binds layout menu_pop_layout, whose FrameLayout root doubles as layoutContainer. Its single
 * required child is the RecyclerView with ID recyclerview, and both inflate overloads reach bind.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class MenuPopLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Same object as the root; bind assigns rootView here without a lookup.
     */
    public final FrameLayout layoutContainer;

    public final RecyclerView recyclerview;

    private MenuPopLayoutBinding(FrameLayout rootView, FrameLayout layoutContainer,
            RecyclerView recyclerview) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.recyclerview = recyclerview;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MenuPopLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuPopLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflation detached. attachToParent alone decides addView, which needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.menu_pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuPopLayoutBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // Casting first means a root that is not a FrameLayout throws ClassCastException
            // before the recyclerview check.
            FrameLayout layoutContainer = (FrameLayout) rootView;
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            return new MenuPopLayoutBinding((FrameLayout) rootView, layoutContainer, recyclerview);
        }
        // Only reachable when the recyclerview lookup returned null, so the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
