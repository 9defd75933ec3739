/*
 * Wraps the layout_check_more_report layout: a LinearLayout root, also exposed as onlineHeadMore,
 * and one required WxTextView under see_more. inflate builds the tree and calls bind. bind casts
 * the root, looks up that child, and throws a NullPointerException naming see_more when it is
 * absent.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class LayoutCheckMoreReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, set from the root cast in bind.
     */
    @NonNull
    public final LinearLayout onlineHeadMore;

    @NonNull
    public final WxTextView seeMore;

    private LayoutCheckMoreReportBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout onlineHeadMore, @NonNull WxTextView seeMore) {
        this.rootView = rootView;
        this.onlineHeadMore = onlineHeadMore;
        this.seeMore = seeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckMoreReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckMoreReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_check_more_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckMoreReportBinding bind(@NonNull View rootView) {
        // The cast comes first here, so a root that is not a LinearLayout throws
        // ClassCastException before see_more is looked up.
        LinearLayout onlineHeadMore = (LinearLayout) rootView;

        // With a single lookup, the ID constant is used directly instead of a tracked id variable
        // and labelled block.
        WxTextView seeMore = rootView.findViewById(R.id.see_more);
        if (seeMore == null) {
            String missingId = rootView.getResources().getResourceName(R.id.see_more);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutCheckMoreReportBinding((LinearLayout) rootView, onlineHeadMore, seeMore);
    }
}
