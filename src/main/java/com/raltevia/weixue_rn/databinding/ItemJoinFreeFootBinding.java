/*
 * Binds the item_join_free_foot layout to typed references for its two WxTextView children,
 * tv_name and tv_status. inflate builds the tree and passes its root to bind, which finds both
 * children or throws a NullPointerException naming the first missing id, never returning a partial
 * binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * LayoutBinding class for layout: item_join_free_foot
 */
public final class ItemJoinFreeFootBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final WxTextView tvName;
    public final WxTextView tvStatus;

    private ItemJoinFreeFootBinding(LinearLayout rootView, WxTextView tvName, WxTextView tvStatus) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemJoinFreeFootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemJoinFreeFootBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that parent
        // while returning the item's own root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_join_free_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJoinFreeFootBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_name;
            WxTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            WxTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, and tv_status was only searched after
            // tv_name had been found.
            return new ItemJoinFreeFootBinding((LinearLayout) rootView, tvName, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
