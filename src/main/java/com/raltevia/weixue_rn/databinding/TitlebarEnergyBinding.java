/*
 * Holds typed references to the views of the titlebar_energy layout. A caller gets an instance
 * either from inflate, which inflates that layout and then calls bind, or from bind directly on a
 * view it already inflated. bind resolves sixteen ids under the root, stops at the first one
 * missing, and uses the root itself as rlContent. Because the constructor is private and only bind
 * calls it, every public field of an existing instance is non-null and, being final, keeps
 * pointing at the same view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class TitlebarEnergyBinding implements ViewBinding {
    /**
     * Returned by getRoot() typed as RelativeLayout; bind passes the same object for rlContent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeftBack;

    @NonNull
    public final ImageView ivRightComplete;

    @NonNull
    public final ImageView ivRightComplete2;

    @NonNull
    public final ImageView ivRightMiddle;

    /**
     * A TextView, not an ImageView: bind's lookup for ivRightMiddle_count casts to TextView.
     */
    @NonNull
    public final TextView ivRightMiddleCount;

    @NonNull
    public final LinearLayout llLeftGoBack;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final TextView needCommentCount;

    /**
     * Assigned the root view, not a child, so it is identical to getRoot().
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final ImageView smallImage;

    /**
     * Plain View, so no widget class is required under titleline.
     */
    @NonNull
    public final View titleline;

    @NonNull
    public final TextView tvCenterTitle;

    @NonNull
    public final TextView tvLeftBack;

    @NonNull
    public final TextView tvLeftCount;

    @NonNull
    public final TextView tvRightComplete;

    @NonNull
    public final TextView tvRightCount;

    @NonNull
    public final TextView tvRightText;

    private TitlebarEnergyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftBack,
            @NonNull ImageView ivRightComplete, @NonNull ImageView ivRightComplete2,
            @NonNull ImageView ivRightMiddle, @NonNull TextView ivRightMiddleCount,
            @NonNull LinearLayout llLeftGoBack, @NonNull LinearLayout llRight,
            @NonNull TextView needCommentCount, @NonNull RelativeLayout rlContent,
            @NonNull ImageView smallImage, @NonNull View titleline, @NonNull TextView tvCenterTitle,
            @NonNull TextView tvLeftBack, @NonNull TextView tvLeftCount,
            @NonNull TextView tvRightComplete, @NonNull TextView tvRightCount,
            @NonNull TextView tvRightText) {
        this.rootView = rootView;
        this.ivLeftBack = ivLeftBack;
        this.ivRightComplete = ivRightComplete;
        this.ivRightComplete2 = ivRightComplete2;
        this.ivRightMiddle = ivRightMiddle;
        this.ivRightMiddleCount = ivRightMiddleCount;
        this.llLeftGoBack = llLeftGoBack;
        this.llRight = llRight;
        this.needCommentCount = needCommentCount;
        this.rlContent = rlContent;
        this.smallImage = smallImage;
        this.titleline = titleline;
        this.tvCenterTitle = tvCenterTitle;
        this.tvLeftBack = tvLeftBack;
        this.tvLeftCount = tvLeftCount;
        this.tvRightComplete = tvRightComplete;
        this.tvRightCount = tvRightCount;
        this.tvRightText = tvRightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitlebarEnergyBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root comes back unattached and its layout_ attributes are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitlebarEnergyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; the parent is passed only so the inflater can derive
        // LayoutParams, and attaching happens below.
        View root = inflater.inflate(R.layout.titlebar_energy, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        // If bind then throws, the root stays added to parent.
        return bind(root);
    }

    @NonNull
    public static TitlebarEnergyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Compiles only because id is assigned before each break, as Java's definite-assignment
        // rule requires for its use after the block.
        missingId: {
            id = R.id.ivLeftBack;
            // Matches the root or any descendant; the generic return is implicitly cast, so a view
            // of the wrong class here throws ClassCastException instead of leaving the block.
            ImageView ivLeftBack = rootView.findViewById(id);
            if (ivLeftBack == null) {
                break missingId;
            }

            id = R.id.ivRightComplete;
            ImageView ivRightComplete = rootView.findViewById(id);
            if (ivRightComplete == null) {
                break missingId;
            }

            id = R.id.ivRightComplete2;
            ImageView ivRightComplete2 = rootView.findViewById(id);
            if (ivRightComplete2 == null) {
                break missingId;
            }

            id = R.id.ivRightMiddle;
            ImageView ivRightMiddle = rootView.findViewById(id);
            if (ivRightMiddle == null) {
                break missingId;
            }

            id = R.id.ivRightMiddle_count;
            TextView ivRightMiddleCount = rootView.findViewById(id);
            if (ivRightMiddleCount == null) {
                break missingId;
            }

            id = R.id.llLeftGoBack;
            LinearLayout llLeftGoBack = rootView.findViewById(id);
            if (llLeftGoBack == null) {
                break missingId;
            }

            id = R.id.llRight;
            LinearLayout llRight = rootView.findViewById(id);
            if (llRight == null) {
                // Example: if llRight is absent, break leaves id at R.id.llRight, the root cast
                // and later lookups are skipped, and the message ends with :id/llRight.
                break missingId;
            }

            id = R.id.need_comment_count;
            TextView needCommentCount = rootView.findViewById(id);
            if (needCommentCount == null) {
                break missingId;
            }

            // No lookup needed; the only failure here is ClassCastException when the root is not a
            // RelativeLayout, and that is reached only after the eight lookups above succeed.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            id = R.id.small_image;
            ImageView smallImage = rootView.findViewById(id);
            if (smallImage == null) {
                break missingId;
            }

            id = R.id.titleline;
            View titleline = rootView.findViewById(id);
            if (titleline == null) {
                break missingId;
            }

            id = R.id.tvCenterTitle;
            TextView tvCenterTitle = rootView.findViewById(id);
            if (tvCenterTitle == null) {
                break missingId;
            }

            id = R.id.tvLeftBack;
            TextView tvLeftBack = rootView.findViewById(id);
            if (tvLeftBack == null) {
                break missingId;
            }

            id = R.id.tv_left_count;
            TextView tvLeftCount = rootView.findViewById(id);
            if (tvLeftCount == null) {
                break missingId;
            }

            id = R.id.tvRightComplete;
            TextView tvRightComplete = rootView.findViewById(id);
            if (tvRightComplete == null) {
                break missingId;
            }

            id = R.id.tvRightCount;
            TextView tvRightCount = rootView.findViewById(id);
            if (tvRightCount == null) {
                break missingId;
            }

            id = R.id.tvRightText;
            TextView tvRightText = rootView.findViewById(id);
            if (tvRightText == null) {
                break missingId;
            }

            // Sixteen found views plus the root make up the seventeen public fields; rootView and
            // rlContent get the same object.
            return new TitlebarEnergyBinding((RelativeLayout) rootView, ivLeftBack, ivRightComplete,
                    ivRightComplete2, ivRightMiddle, ivRightMiddleCount, llLeftGoBack, llRight,
                    needCommentCount, rlContent, smallImage, titleline, tvCenterTitle, tvLeftBack,
                    tvLeftCount, tvRightComplete, tvRightCount, tvRightText);
        }
        // getResourceName gives the package:type/entry form, which reads better in the message
        // than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
