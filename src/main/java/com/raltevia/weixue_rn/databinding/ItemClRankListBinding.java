/*
 * Binds the item_cl_rank_list layout to typed fields. The layout is a LinearLayout row with a user
 * head, a name, a company, a job, a column icon and text, and a learning count. inflate builds the
 * tree and defers to bind, which resolves eight children by id in a fixed order and throws
 * NullPointerException naming the first missing one. The root itself also appears as layoutOut, so
 * two fields share one object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemClRankListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView hasLearningNum;

    @NonNull
    public final ImageView ivColumn1;

    @NonNull
    public final LinearLayout layoutInfo1;

    /**
     * Same object as rootView. bind assigns the root here instead of searching for it, so this
     * field can never cause a missing-view error.
     */
    @NonNull
    public final LinearLayout layoutOut;

    @NonNull
    public final WxTextView tvColumn1;

    @NonNull
    public final WxTextView tvCompany;

    @NonNull
    public final WxTextView tvJob;

    @NonNull
    public final WxUserHeadView userHead;

    @NonNull
    public final WxTextView userName;

    /**
     * Takes ten arguments in field order. bind passes rootView twice: once cast for rootView and
     * once as layoutOut.
     */
    private ItemClRankListBinding(@NonNull LinearLayout rootView, @NonNull WxTextView hasLearningNum,
            @NonNull ImageView ivColumn1, @NonNull LinearLayout layoutInfo1, @NonNull LinearLayout layoutOut,
            @NonNull WxTextView tvColumn1, @NonNull WxTextView tvCompany, @NonNull WxTextView tvJob,
            @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
        this.rootView = rootView;
        this.hasLearningNum = hasLearningNum;
        this.ivColumn1 = ivColumn1;
        this.layoutInfo1 = layoutInfo1;
        this.layoutOut = layoutOut;
        this.tvColumn1 = tvColumn1;
        this.tvCompany = tvCompany;
        this.tvJob = tvJob;
        this.userHead = userHead;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only provides layout parameters here. Attaching happens afterwards
        // so that bind sees the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_cl_rank_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClRankListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error message.
        int id;
        missingId: {
            id = R.id.has_learning_num;
            WxTextView hasLearningNum = (WxTextView) rootView.findViewById(id);
            if (hasLearningNum == null) {
                break missingId;
            }

            id = R.id.iv_column_1;
            ImageView ivColumn1 = (ImageView) rootView.findViewById(id);
            if (ivColumn1 == null) {
                break missingId;
            }

            id = R.id.layout_info1;
            // A nested LinearLayout found by id. It is distinct from layoutOut unless the root
            // itself carries this id, since findViewById checks the view it is called on first.
            LinearLayout layoutInfo1 = (LinearLayout) rootView.findViewById(id);
            if (layoutInfo1 == null) {
                break missingId;
            }

            // No lookup and no null check are needed because the root is reused. id keeps
            // R.id.layout_info1 until the next assignment, which does no harm since nothing here
            // can break out.
            LinearLayout layoutOut = (LinearLayout) rootView;

            id = R.id.tv_column_1;
            WxTextView tvColumn1 = (WxTextView) rootView.findViewById(id);
            if (tvColumn1 == null) {
                break missingId;
            }

            id = R.id.tv_company;
            WxTextView tvCompany = (WxTextView) rootView.findViewById(id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tv_job;
            WxTextView tvJob = (WxTextView) rootView.findViewById(id);
            if (tvJob == null) {
                break missingId;
            }

            id = R.id.user_head;
            WxUserHeadView userHead = (WxUserHeadView) rootView.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_name;
            WxTextView userName = (WxTextView) rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            return new ItemClRankListBinding((LinearLayout) rootView, hasLearningNum, ivColumn1, layoutInfo1,
                    layoutOut, tvColumn1, tvCompany, tvJob, userHead, userName);
        }
        // For example, if tv_job is absent, id was last set to R.id.tv_job, so the message names
        // it and the later user_head and user_name lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
