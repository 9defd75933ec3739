/*
 * Wraps the item_video_view layout, whose root is a SquareRelativeLayout, and exposes that root
 * plus four children through typed fields. inflate builds the layout and passes its root to bind.
 * bind casts the root, looks up the children by ID in order, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.weight.SquareRelativeLayout;

public final class ItemVideoViewBinding implements ViewBinding {
    @NonNull
    private final SquareRelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind fills it from the root cast rather than
     * from a lookup.
     */
    @NonNull
    public final SquareRelativeLayout cardViewImage2;

    @NonNull
    public final WxImageView iv2;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final TextView tvProgress2;

    @NonNull
    public final View viewBg2;

    private ItemVideoViewBinding(@NonNull SquareRelativeLayout rootView,
            @NonNull SquareRelativeLayout cardViewImage2, @NonNull WxImageView iv2,
            @NonNull ImageView ivClose2, @NonNull TextView tvProgress2, @NonNull View viewBg2) {
        this.rootView = rootView;
        this.cardViewImage2 = cardViewImage2;
        this.iv2 = iv2;
        this.ivClose2 = ivClose2;
        this.tvProgress2 = tvProgress2;
        this.viewBg2 = viewBg2;
    }

    @Override
    @NonNull
    public SquareRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_view, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root instead of findViewById, so no ID check applies to it. A root
            // that is not a SquareRelativeLayout fails here with ClassCastException before any
            // child is looked up.
            SquareRelativeLayout cardViewImage2 = (SquareRelativeLayout) rootView;

            id = R.id.iv2;
            WxImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_close2;
            ImageView ivClose2 = rootView.findViewById(id);
            if (ivClose2 == null) {
                break missingId;
            }

            id = R.id.tv_progress2;
            TextView tvProgress2 = rootView.findViewById(id);
            if (tvProgress2 == null) {
                break missingId;
            }

            id = R.id.view_bg2;
            View viewBg2 = rootView.findViewById(id);
            if (viewBg2 == null) {
                break missingId;
            }

            return new ItemVideoViewBinding((SquareRelativeLayout) rootView, cardViewImage2, iv2,
                    ivClose2, tvProgress2, viewBg2);
        }
        // id still holds the last ID tried, so the message names the first missing view. For
        // example, it ends in package:id/tv_progress2 when iv2 and iv_close2 were found but
        // tv_progress2 was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
