/*
 * Binds the item_improvement_assessment layout, a ConstraintLayout root, to eleven child views: a
 * WxUserHeadView, five ImageViews, a LinearLayout and four TextViews. inflate builds the tree and
 * passes it to bind. bind looks up each child by ID in declaration order, stops at the first
 * absent one and throws a NullPointerException named after it. Every field is final and set once
 * in the private constructor, which only bind calls after all checks pass, so a binding either
 * holds every view or is not created at all.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemImprovementAssessmentBinding implements ViewBinding {
    /**
     * The layout must declare a WxUserHeadView under head_image; any other class fails the cast in
     * bind.
     */
    public final WxUserHeadView headImage;
    /**
     * iv1 through iv5 map one-to-one to iv_1 through iv_5 and are looked up in that order.
     */
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView iv5;
    /**
     * Looked up after iv5, so when all five iv views are present, a missing ll_star is the one
     * named in the error.
     */
    public final LinearLayout llStar;
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvScore;
    /**
     * Bound from R.id.tv_time2, the last lookup in bind.
     */
    public final TextView tvTime2;

    /**
     * Private; bind is the only caller, and it passes only non-null references.
     */
    private ItemImprovementAssessmentBinding(ConstraintLayout rootView, WxUserHeadView headImage, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, LinearLayout llStar, TextView tvContent, TextView tvName, TextView tvScore, TextView tvTime2) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
        this.llStar = llStar;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvTime2 = tvTime2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemImprovementAssessmentBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent-derived params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ItemImprovementAssessmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so this returns the layout root; the addView below
        // attaches it only on request, and a null parent with a true flag throws there.
        View root = inflater.inflate(R.layout.item_improvement_assessment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImprovementAssessmentBinding bind(View rootView) {
        // Each step sets id before its lookup; for example, with head_image and iv_1 found but
        // iv_2 missing, id is R.id.iv_2 when control falls out of the nested ifs, and iv_3 onward
        // are never searched.
        int id = R.id.head_image;
        WxUserHeadView headImage = (WxUserHeadView) rootView.findViewById(R.id.head_image);
        if (headImage != null) {
            id = R.id.iv_1;
            ImageView iv1 = (ImageView) rootView.findViewById(R.id.iv_1);
            if (iv1 != null) {
                id = R.id.iv_2;
                ImageView iv2 = (ImageView) rootView.findViewById(R.id.iv_2);
                if (iv2 != null) {
                    id = R.id.iv_3;
                    ImageView iv3 = (ImageView) rootView.findViewById(R.id.iv_3);
                    if (iv3 != null) {
                        id = R.id.iv_4;
                        ImageView iv4 = (ImageView) rootView.findViewById(R.id.iv_4);
                        if (iv4 != null) {
                            id = R.id.iv_5;
                            ImageView iv5 = (ImageView) rootView.findViewById(R.id.iv_5);
                            if (iv5 != null) {
                                id = R.id.ll_star;
                                LinearLayout llStar = (LinearLayout) rootView.findViewById(R.id.ll_star);
                                if (llStar != null) {
                                    id = R.id.tv_content;
                                    TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                                    if (tvContent != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
                                        if (tvName != null) {
                                            id = R.id.tv_score;
                                            TextView tvScore = (TextView) rootView.findViewById(R.id.tv_score);
                                            if (tvScore != null) {
                                                id = R.id.tv_time2;
                                                TextView tvTime2 = (TextView) rootView.findViewById(R.id.tv_time2);
                                                if (tvTime2 != null) {
                                                    // All eleven lookups succeeded; the root is cast to
                                                    // ConstraintLayout last, so a missing child is
                                                    // reported before a wrong root type.
                                                    return new ItemImprovementAssessmentBinding((ConstraintLayout) rootView, headImage, iv1, iv2, iv3, iv4, iv5, llStar, tvContent, tvName, tvScore, tvTime2);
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
        }
        // Converts the failed ID to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
