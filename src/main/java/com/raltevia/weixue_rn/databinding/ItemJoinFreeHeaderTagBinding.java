package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * LayoutBinding class for layout: item_join_free_header_tag
 */
public final class ItemJoinFreeHeaderTagBinding implements ViewBinding {

    /**
     * Binding for item_join_free_header_tag: the LinearLayout root plus the single required
     * tv_invite view.
     */
    private final LinearLayout rootView;

    public final WxTextView tvInvite;

    private ItemJoinFreeHeaderTagBinding(LinearLayout rootView, WxTextView tvInvite) {
        this.rootView = rootView;
        this.tvInvite = tvInvite;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemJoinFreeHeaderTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; otherwise addView throws.
     */
    public static ItemJoinFreeHeaderTagBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_join_free_header_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJoinFreeHeaderTagBinding bind(View rootView) {
        int id;
        missingId: {
            // If tv_invite is absent the exception below names it, because it is the only lookup.
            id = R.id.tv_invite;
            WxTextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemJoinFreeHeaderTagBinding((LinearLayout) rootView, tvInvite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
