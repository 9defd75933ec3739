/*
 * Binds layout menu_popwindow_layout, giving typed access to its dissmiss LinearLayout and its
 * RecyclerView recycle_View. inflate builds the tree, and bind checks both IDs before the private
 * constructor stores them with the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class MenuPopwindowLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by ID inside the root, so it is a separate view from rootView unless the root itself
     * carries that ID.
     */
    public final LinearLayout dissmiss;

    public final RecyclerView recycleView;

    private MenuPopwindowLayoutBinding(LinearLayout rootView, LinearLayout dissmiss,
            RecyclerView recycleView) {
        this.rootView = rootView;
        this.dissmiss = dissmiss;
        this.recycleView = recycleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MenuPopwindowLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuPopwindowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_popwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuPopwindowLayoutBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        // dissmiss is checked before recycle_View, so when both are missing only dissmiss is
        // named.
        missingId: {
            id = R.id.dissmiss;
            LinearLayout dissmiss = (LinearLayout) rootView.findViewById(id);
            if (dissmiss == null) {
                break missingId;
            }

            id = R.id.recycle_View;
            RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            return new MenuPopwindowLayoutBinding((LinearLayout) rootView, dissmiss, recycleView);
        }
        // id keeps the last assigned ID, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
