/*
 * Binds the ui_all_situation_footer layout's ImageView, LinearLayout and TextView under the expand
 * ids to typed fields. inflate inflates the layout and passes it to bind, which looks up
 * iv_expand, ll_expand and tv_expand in that order and builds the binding only if all three exist.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class UiAllSituationFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivExpand;

    /**
     * A lookup under the root, distinct from rootView unless the layout gives the root this id,
     * since findViewById also matches the root.
     */
    @NonNull
    public final LinearLayout llExpand;

    @NonNull
    public final TextView tvExpand;

    private UiAllSituationFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
            @NonNull LinearLayout llExpand, @NonNull TextView tvExpand) {
        this.rootView = rootView;
        this.ivExpand = ivExpand;
        this.llExpand = llExpand;
        this.tvExpand = tvExpand;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiAllSituationFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiAllSituationFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attachToParent true needs a non-null parent
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.ui_all_situation_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiAllSituationFooterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_expand;
            ImageView ivExpand = rootView.findViewById(id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ll_expand;
            LinearLayout llExpand = rootView.findViewById(id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.tv_expand;
            TextView tvExpand = rootView.findViewById(id);
            if (tvExpand == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout; this runs
            // only after all three lookups succeed.
            return new UiAllSituationFooterBinding((LinearLayout) rootView, ivExpand, llExpand,
                    tvExpand);
        }
        // With iv_expand found but ll_expand missing, id holds R.id.ll_expand and tv_expand is
        // never looked up; the message ends with :id/ll_expand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
