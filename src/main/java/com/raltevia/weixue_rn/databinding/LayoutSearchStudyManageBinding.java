/*
 * Wraps a search-history layout in typed fields. inflate builds the tree from
 * R.layout.layout_search_study_manage and calls bind. bind finds the RecyclerView and the title
 * TextView by id and stores them with the LinearLayout root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class LayoutSearchStudyManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycleHistoryLabel;

    @NonNull
    public final TextView tvHistoryTitle;

    private LayoutSearchStudyManageBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleHistoryLabel,
            @NonNull TextView tvHistoryTitle) {
        this.rootView = rootView;
        this.recycleHistoryLabel = recycleHistoryLabel;
        this.tvHistoryTitle = tvHistoryTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchStudyManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchStudyManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params but is attached to only when attachToParent is true, and a
        // null parent then fails at addView.
        View root = inflater.inflate(R.layout.layout_search_study_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchStudyManageBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        missingId: {
            // recycle_history_label is checked first, so if both views are absent the exception
            // names it rather than tv_history_title.
            id = R.id.recycle_history_label;
            RecyclerView recycleHistoryLabel = rootView.findViewById(id);
            if (recycleHistoryLabel == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView tvHistoryTitle = rootView.findViewById(id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            // The root is cast, so a root of any type other than LinearLayout throws
            // ClassCastException here.
            return new LayoutSearchStudyManageBinding((LinearLayout) rootView, recycleHistoryLabel,
                    tvHistoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
