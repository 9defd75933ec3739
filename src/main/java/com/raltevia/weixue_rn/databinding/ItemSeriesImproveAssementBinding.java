/*
 * Binds the item_series_improve_assement layout to a holder with eight child views: a nested
 * LinearLayout, a RatingBar, five TextViews and a WxUserHeadView. Both inflate overloads inflate
 * the layout and delegate to bind. bind looks up the eight ids in a fixed order and accepts the
 * tree only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id. The binding sets no values on the views; callers fill the rating, texts and head
 * view through the public fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemSeriesImproveAssementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout nested inside the LinearLayout root; the two are separate views with separate
     * references.
     */
    @NonNull
    public final LinearLayout llImproveInfo;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView tvDuty;

    @NonNull
    public final TextView tvImproveContent;

    @NonNull
    public final TextView tvImproveScore;

    @NonNull
    public final TextView tvImproveTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final WxUserHeadView userHead;

    /**
     * The constructor is private, so every instance passes through bind's eight null checks first.
     */
    private ItemSeriesImproveAssementBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout llImproveInfo, @NonNull RatingBar ratingBar, @NonNull TextView tvDuty,
                                             @NonNull TextView tvImproveContent, @NonNull TextView tvImproveScore,
                                             @NonNull TextView tvImproveTime, @NonNull TextView tvName,
                                             @NonNull WxUserHeadView userHead) {
        this.rootView = rootView;
        this.llImproveInfo = llImproveInfo;
        this.ratingBar = ratingBar;
        this.tvDuty = tvDuty;
        this.tvImproveContent = tvImproveContent;
        this.tvImproveScore = tvImproveScore;
        this.tvImproveTime = tvImproveTime;
        this.tvName = tvName;
        this.userHead = userHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeriesImproveAssementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeriesImproveAssementBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; adding it to the parent is decided by
        // attachToParent.
        View root = inflater.inflate(R.layout.item_series_improve_assement, parent, false);
        // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeriesImproveAssementBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The eight lookups below share one id variable. For example, if only tv_name is
            // absent, the first six succeed, the seventh breaks with id set to R.id.tv_name, and
            // user_head is never searched.
            id = R.id.ll_improve_info;
            LinearLayout llImproveInfo = rootView.findViewById(id);
            if (llImproveInfo == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            // findViewById is generic, so a view with id rating_bar that is not a RatingBar throws
            // ClassCastException here.
            RatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_duty;
            TextView tvDuty = rootView.findViewById(id);
            if (tvDuty == null) {
                break missingId;
            }

            id = R.id.tv_improve_content;
            TextView tvImproveContent = rootView.findViewById(id);
            if (tvImproveContent == null) {
                break missingId;
            }

            id = R.id.tv_improve_score;
            TextView tvImproveScore = rootView.findViewById(id);
            if (tvImproveScore == null) {
                break missingId;
            }

            id = R.id.tv_improve_time;
            TextView tvImproveTime = rootView.findViewById(id);
            if (tvImproveTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.user_head;
            // The last lookup; a WxUserHeadView is required, and another class under this id
            // throws ClassCastException.
            WxUserHeadView userHead = rootView.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            // Reached only when all eight references are non-null; the root must be a LinearLayout
            // for the cast.
            return new ItemSeriesImproveAssementBinding((LinearLayout) rootView, llImproveInfo,
                    ratingBar, tvDuty, tvImproveContent, tvImproveScore, tvImproveTime, tvName,
                    userHead);
        }
        // The id left by the failing step resolves to its package:type/entry name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
