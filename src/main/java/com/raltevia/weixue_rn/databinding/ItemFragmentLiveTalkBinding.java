/*
 * Wraps an inflated item_fragment_live_talk layout and keeps direct references to its seven child
 * views, so callers do not have to look them up again. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child by ID in a fixed order and throws as soon as
 * one is absent. bind can also be called on its own with a view tree inflated elsewhere. Nothing
 * is shared between calls: each call produces a new binding over whatever tree it was given.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemFragmentLiveTalkBinding implements ViewBinding {
    public final ImageView ivAsk;
    /**
     * Private, with getRoot as the only accessor; bind casts the root to RelativeLayout, so a
     * layout with a different root type fails with ClassCastException.
     */
    private final RelativeLayout rootView;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvRole;
    public final TextView tvTime;
    public final View viewLine;
    public final WxUserHeadView wxUserHeader;

    private ItemFragmentLiveTalkBinding(RelativeLayout rootView, ImageView ivAsk, TextView tvContent, TextView tvName, TextView tvRole, TextView tvTime, View viewLine, WxUserHeadView wxUserHeader) {
        this.rootView = rootView;
        this.ivAsk = ivAsk;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvRole = tvRole;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
        this.wxUserHeader = wxUserHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemFragmentLiveTalkBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root's
        // layout_* attributes are dropped; use the three-argument overload when the parent is
        // known.
        return inflate(inflater, null, false);
    }

    public static ItemFragmentLiveTalkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that its LayoutParams are generated for the root, and
        // attachToRoot stays false so the returned view is the inflated root rather than the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_fragment_live_talk, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFragmentLiveTalkBinding bind(View rootView) {
        // id is set to the ID of each lookup just before it runs, so a failed check leaves it
        // naming the first missing view; for example, if tv_name is absent, id was set to
        // R.id.tv_name just before the lookup failed, and tv_role, tv_time, view_line and
        // wx_user_header are never searched.
        int id = R.id.iv_ask;
        ImageView ivAsk = (ImageView) rootView.findViewById(R.id.iv_ask);
        if (ivAsk != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
            if (tvContent != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_role;
                    TextView tvRole = (TextView) rootView.findViewById(R.id.tv_role);
                    if (tvRole != null) {
                        id = R.id.tv_time;
                        TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
                        if (tvTime != null) {
                            id = R.id.view_line;
                            View viewLine = rootView.findViewById(R.id.view_line);
                            if (viewLine != null) {
                                id = R.id.wx_user_header;
                                WxUserHeadView wxUserHeader = (WxUserHeadView) rootView.findViewById(R.id.wx_user_header);
                                if (wxUserHeader != null) {
                                    // Reached only when all seven lookups returned non-null.
                                    return new ItemFragmentLiveTalkBinding((RelativeLayout) rootView, ivAsk, tvContent, tvName, tvRole, tvTime, viewLine, wxUserHeader);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its package:type/entry name, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
