/*
 * Binds the item_select_admin_auth layout to a holder with a Switch and two TextViews under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * checks st, tv_content and tv_time in turn and throws a NullPointerException naming the first one
 * that is missing. The binding only holds references and attaches no listeners or state to the
 * switch.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemSelectAdminAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Switch st;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemSelectAdminAuthBinding(@NonNull ConstraintLayout rootView, @NonNull Switch st,
                                       @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.st = st;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectAdminAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectAdminAuthBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens in the branch below.
        View root = inflater.inflate(R.layout.item_select_admin_auth, parent, false);
        // When this flag is true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectAdminAuthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.st;
            // A view with id st that is not a Switch throws ClassCastException here rather than
            // taking the null branch.
            Switch st = rootView.findViewById(id);
            if (st == null) {
                break missingId;
            }

            // If st is present but tv_content is absent, the loop stops here and tv_time is never
            // searched.
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only with all three views non-null; the root must be a ConstraintLayout for
            // the cast.
            return new ItemSelectAdminAuthBinding((ConstraintLayout) rootView, st, tvContent,
                    tvTime);
        }
        // The id from the failing lookup is resolved to its package:type/entry name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
