/*
 * Binds the item_image_view layout, whose root is a SquareRelativeLayout, to typed references for
 * its image, close icon, progress text and background view. inflate builds the tree and passes it
 * to bind. bind casts the root first, then looks up the four children by ID in order. It returns a
 * binding only when all four are found; otherwise it throws, naming the first one missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.weight.SquareRelativeLayout;

public final class ItemImageViewBinding implements ViewBinding {
    /**
     * This is the same object as rootView, exposing the layout root under a public name.
     */
    public final SquareRelativeLayout cardViewImage;
    /**
     * Typed as WxImageView, so the cast in bind fails if the layout declares a different class
     * under iv.
     */
    public final WxImageView iv;
    public final ImageView ivClose;
    private final SquareRelativeLayout rootView;
    public final TextView tvProgress;
    public final View viewBg;

    private ItemImageViewBinding(SquareRelativeLayout rootView, SquareRelativeLayout cardViewImage, WxImageView iv, ImageView ivClose, TextView tvProgress, View viewBg) {
        this.rootView = rootView;
        this.cardViewImage = cardViewImage;
        this.iv = iv;
        this.ivClose = ivClose;
        this.tvProgress = tvProgress;
        this.viewBg = viewBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SquareRelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the addView below controls attachment and the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageViewBinding bind(View rootView) {
        // The root is cast before any lookup, so a wrong root type shows up as ClassCastException
        // before any missing-view check.
        SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout) rootView;
        // id is reassigned before each lookup; for example, if iv and iv_close are found but
        // tv_progress is not, id is R.id.tv_progress when control drops to the throw.
        int id = R.id.iv;
        WxImageView iv = (WxImageView) rootView.findViewById(R.id.iv);
        if (iv != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
            if (ivClose != null) {
                id = R.id.tv_progress;
                TextView tvProgress = (TextView) rootView.findViewById(R.id.tv_progress);
                if (tvProgress != null) {
                    id = R.id.view_bg;
                    View viewBg = rootView.findViewById(R.id.view_bg);
                    if (viewBg != null) {
                        return new ItemImageViewBinding((SquareRelativeLayout) rootView, squareRelativeLayout, iv, ivClose, tvProgress, viewBg);
                    }
                }
            }
        }
        // Reached on the first null lookup; the message carries the resource name of that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
