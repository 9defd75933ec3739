/*
 * Binds the item_improvement_list layout, a ConstraintLayout root, to ten child views: an
 * ImageView, a RecyclerView, six TextViews and two plain Views. inflate creates the tree and hands
 * it to bind. bind finds each child by ID in a fixed order and either returns a fully populated
 * binding or throws, naming the first ID it did not find. Callers read the public fields directly;
 * only the root sits behind getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemImprovementListBinding implements ViewBinding {
    public final ImageView ivStatus;
    /**
     * Only the view reference is bound; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView recycleView;
    private final ConstraintLayout rootView;
    public final TextView tvAssessment;
    public final TextView tvSupervisor;
    public final TextView tvSupervisorTag;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTitle2;
    /**
     * viewLine and viewLine1 are typed as plain View, so bind applies no cast to them and any view
     * class under those IDs is accepted.
     */
    public final View viewLine;
    public final View viewLine1;

    /**
     * Called only from bind after every lookup returned non-null, so no field is ever null.
     */
    private ItemImprovementListBinding(ConstraintLayout rootView, ImageView ivStatus, RecyclerView recycleView, TextView tvAssessment, TextView tvSupervisor, TextView tvSupervisorTag, TextView tvTime, TextView tvTitle, TextView tvTitle2, View viewLine, View viewLine1) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.recycleView = recycleView;
        this.tvAssessment = tvAssessment;
        this.tvSupervisor = tvSupervisor;
        this.tvSupervisorTag = tvSupervisorTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, matching the cast in bind.
        return this.rootView;
    }

    public static ItemImprovementListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImprovementListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; attaching is left to the flag, so the
        // return value is the inflated root and not the parent.
        View root = inflater.inflate(R.layout.item_improvement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImprovementListBinding bind(View rootView) {
        // Holds the ID of the current lookup; for example, if everything through tv_title is
        // present but tv_title2 is absent, id was set to R.id.tv_title2, the remaining two lookups
        // are skipped, and the message names tv_title2.
        int id = R.id.iv_status;
        ImageView ivStatus = (ImageView) rootView.findViewById(R.id.iv_status);
        if (ivStatus != null) {
            id = R.id.recycle_view;
            RecyclerView recycleView = (RecyclerView) rootView.findViewById(R.id.recycle_view);
            if (recycleView != null) {
                id = R.id.tv_assessment;
                TextView tvAssessment = (TextView) rootView.findViewById(R.id.tv_assessment);
                if (tvAssessment != null) {
                    id = R.id.tv_supervisor;
                    TextView tvSupervisor = (TextView) rootView.findViewById(R.id.tv_supervisor);
                    if (tvSupervisor != null) {
                        id = R.id.tv_supervisor_tag;
                        TextView tvSupervisorTag = (TextView) rootView.findViewById(R.id.tv_supervisor_tag);
                        if (tvSupervisorTag != null) {
                            id = R.id.tv_time;
                            TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                            if (tvTime != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    id = R.id.tv_title2;
                                    TextView tvTitle2 = (TextView) rootView.findViewById(R.id.tv_title2);
                                    if (tvTitle2 != null) {
                                        id = R.id.view_line;
                                        View viewLine = rootView.findViewById(R.id.view_line);
                                        if (viewLine != null) {
                                            id = R.id.view_line1;
                                            View viewLine1 = rootView.findViewById(R.id.view_line1);
                                            if (viewLine1 != null) {
                                                // The ConstraintLayout cast happens only here, after
                                                // every child has been found.
                                                return new ItemImprovementListBinding((ConstraintLayout) rootView, ivStatus, recycleView, tvAssessment, tvSupervisor, tvSupervisorTag, tvTime, tvTitle, tvTitle2, viewLine, viewLine1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the thrown NullPointerException carries that
        // view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
