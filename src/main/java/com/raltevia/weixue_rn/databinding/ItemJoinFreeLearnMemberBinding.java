/*
 * Holds the views of one item_join_free_learn_member row: the RelativeLayout root, three
 * TextViews, a divider View and a user head view. inflate creates the tree and passes its root to
 * bind. bind casts that root once to get rlRoot, then looks up the five children, throwing a
 * NullPointerException named after the first missing id.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * LayoutBinding class for layout: item_join_free_learn_member
 */
public final class ItemJoinFreeLearnMemberBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Same object as rootView, so getRoot and rlRoot refer to one view; because it is not found by
     * lookup, it can never be reported missing.
     */
    public final RelativeLayout rlRoot;
    public final TextView tvAppointTime;
    public final TextView tvName;
    public final TextView tvStatus;
    public final View viewLine;
    public final WxUserHeadView wxImage;

    private ItemJoinFreeLearnMemberBinding(RelativeLayout rootView, RelativeLayout rlRoot,
            TextView tvAppointTime, TextView tvName, TextView tvStatus, View viewLine,
            WxUserHeadView wxImage) {
        this.rootView = rootView;
        this.rlRoot = rlRoot;
        this.tvAppointTime = tvAppointTime;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.viewLine = viewLine;
        this.wxImage = wxImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemJoinFreeLearnMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemJoinFreeLearnMemberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_join_free_learn_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemJoinFreeLearnMemberBinding bind(View rootView) {
        int id;
        // Unlike the child lookups, the root cast happens before any search, so a root that is not
        // a RelativeLayout fails with ClassCastException even when every child exists.
        missingId: {
            // The root view itself is the rl_root layout
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_appoint_time;
            TextView tvAppointTime = rootView.findViewById(id);
            if (tvAppointTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.wx_image;
            WxUserHeadView wxImage = rootView.findViewById(id);
            if (wxImage == null) {
                break missingId;
            }

            // The root was already cast to RelativeLayout for rlRoot, so this cast of the same
            // object succeeds.
            return new ItemJoinFreeLearnMemberBinding((RelativeLayout) rootView, rlRoot,
                    tvAppointTime, tvName, tvStatus, viewLine, wxImage);
        }
        // Reached only through a break, so id names a lookup that returned null, such as
        // tv_appoint_time when that first child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
