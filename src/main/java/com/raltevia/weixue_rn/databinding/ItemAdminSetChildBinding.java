/*
 * Binds the item_admin_set_child layout to six typed child views plus its ConstraintLayout root.
 * The inflate overloads create the tree and pass its root to bind. bind resolves the children one
 * by one, stops at the first id with no match, and throws NullPointerException with that id's
 * resource name.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemAdminSetChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSetting;

    @NonNull
    public final ImageView ivRightTo1;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final View viewBlock;

    private ItemAdminSetChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSetting, @NonNull ImageView ivRightTo1, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull View viewBlock) {
        this.rootView = rootView;
        this.clSetting = clSetting;
        this.ivRightTo1 = ivRightTo1;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.viewBlock = viewBlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdminSetChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach, which leaves the view detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdminSetChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only lends layout parameters. Attaching is done separately so
        // that root is the inflated layout itself and not the parent.
        View root = inflater.inflate(R.layout.item_admin_set_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdminSetChildBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error message.
        int id;
        missingId: {
            id = R.id.cl_setting;
            // findViewById checks rootView and then its descendants. A match of another type fails
            // the cast with ClassCastException before the null check runs.
            ConstraintLayout clSetting = (ConstraintLayout) rootView.findViewById(id);
            if (clSetting == null) {
                break missingId;
            }

            id = R.id.iv_right_to1;
            ImageView ivRightTo1 = (ImageView) rootView.findViewById(id);
            if (ivRightTo1 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = (TextView) rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = (TextView) rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = (TextView) rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.view_block;
            // There is no cast here, so a view of any type with this id is accepted; only its
            // absence stops the binding.
            View viewBlock = rootView.findViewById(id);
            if (viewBlock == null) {
                break missingId;
            }

            return new ItemAdminSetChildBinding((ConstraintLayout) rootView, clSetting, ivRightTo1, tv1, tv2, tv3,
                    viewBlock);
        }
        // id holds the last id tried, which is the missing one. For example, if tv_2 is absent,
        // the message names tv_2 even though tv_1 was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
