/*
 * Binds the item_search_improvement_list layout to a holder with two TextViews and two plain Views
 * under a ConstraintLayout root. Both inflate overloads inflate and then delegate to bind. bind
 * resolves the four children in declaration order, and the first absent one ends the search with a
 * NullPointerException naming its id. Callers read the public fields and take getRoot for
 * placement.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemSearchImprovementListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Typed as plain View, so any widget class carrying id view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    private ItemSearchImprovementListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull View viewLine,
                                             @NonNull View viewLine1) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchImprovementListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the row is built but never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchImprovementListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params only; the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.item_search_improvement_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchImprovementListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Order matters for the error message. For example, with tv_title2 and view_line1 both
            // missing, the first lookup succeeds, the second breaks, and the message names
            // tv_title2.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Because the target type is View, this lookup cannot fail on class, only on absence.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a LinearLayout root here would throw
            // ClassCastException.
            return new ItemSearchImprovementListBinding((ConstraintLayout) rootView, tvTitle,
                    tvTitle2, viewLine, viewLine1);
        }
        // The id left from the failed step becomes a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
