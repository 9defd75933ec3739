/*
 * Binds the item_image_view_learn layout, a SquareRelativeLayout root that holds an image, a close
 * icon, a progress text and a background view. bind casts the root, then looks up the four
 * children by ID in turn, and builds the binding only when every one is present. The inflate
 * overloads just create the tree and delegate to bind. It matches ItemImageViewBinding except that
 * iv is a plain ImageView.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.weight.SquareRelativeLayout;

public final class ItemImageViewLearnBinding implements ViewBinding {
    /**
     * Refers to the root itself, taken from the same cast as rootView.
     */
    public final SquareRelativeLayout cardViewImage;
    /**
     * Typed as a plain ImageView, so any ImageView subclass declared under iv passes the cast in
     * bind.
     */
    public final ImageView iv;
    public final ImageView ivClose;
    private final SquareRelativeLayout rootView;
    public final TextView tvProgress;
    public final View viewBg;

    private ItemImageViewLearnBinding(SquareRelativeLayout rootView, SquareRelativeLayout cardViewImage, ImageView iv, ImageView ivClose, TextView tvProgress, View viewBg) {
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

    public static ItemImageViewLearnBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemImageViewLearnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_view_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageViewLearnBinding bind(View rootView) {
        // Cast first, so a root that is not a SquareRelativeLayout throws ClassCastException even
        // when all four children exist.
        SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout) rootView;
        // Tracks the ID being searched; if only view_bg is missing, the first three lookups
        // succeed, id ends as R.id.view_bg, and the exception names it.
        int id = R.id.iv;
        ImageView iv = (ImageView) rootView.findViewById(R.id.iv);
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
                        return new ItemImageViewLearnBinding((SquareRelativeLayout) rootView, squareRelativeLayout, iv, ivClose, tvProgress, viewBg);
                    }
                }
            }
        }
        // findViewById returned null for id, and getResourceName turns that ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
