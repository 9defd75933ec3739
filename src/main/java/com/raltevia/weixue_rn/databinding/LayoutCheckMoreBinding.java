/*
 * Wraps the layout_check_more layout: a LinearLayout root plus an ImageView and a WxTextView found
 * by ID. The root is exposed twice, as getRoot and as onlineHeadMore. inflate builds the tree and
 * calls bind. bind checks the two children in order and throws a NullPointerException naming the
 * first missing ID.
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

public final class LayoutCheckMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView moreIcon;

    /**
     * Same object as rootView, because it is taken from the root cast, not looked up.
     */
    @NonNull
    public final LinearLayout onlineHeadMore;

    @NonNull
    public final WxTextView seeMore;

    private LayoutCheckMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIcon,
            @NonNull LinearLayout onlineHeadMore, @NonNull WxTextView seeMore) {
        this.rootView = rootView;
        this.moreIcon = moreIcon;
        this.onlineHeadMore = onlineHeadMore;
        this.seeMore = seeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_check_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.more_icon;
            ImageView moreIcon = rootView.findViewById(id);
            if (moreIcon == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A root of the wrong type therefore throws
            // ClassCastException after more_icon is found but before see_more is checked.
            LinearLayout onlineHeadMore = (LinearLayout) rootView;

            id = R.id.see_more;
            WxTextView seeMore = rootView.findViewById(id);
            if (seeMore == null) {
                break missingId;
            }

            return new LayoutCheckMoreBinding((LinearLayout) rootView, moreIcon, onlineHeadMore,
                    seeMore);
        }
        // If more_icon is missing, the block is left before the cast and the message names
        // more_icon. If only see_more is missing, it names see_more.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
