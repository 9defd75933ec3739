/*
 * Wraps the item_video_live_chat layout so callers reach its eight child views through typed final
 * fields instead of repeated lookups. The inflate methods build the layout and hand the new root
 * to bind. bind can also be called on a view that was inflated elsewhere. It looks each child up
 * by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID. Only when every lookup succeeds does it call the
 * private constructor, and the instance keeps no other state.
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
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemVideoLiveChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WxUserHeadView itemMessageLeftImage;

    @NonNull
    public final WxTextView itemMessageLeftName;

    @NonNull
    public final TextView itemMessageLeftText;

    @NonNull
    public final WxTextView itemRole;

    @NonNull
    public final ImageView ivMsgTag;

    @NonNull
    public final LinearLayout layoutHead;

    @NonNull
    public final WxTextView tvContent;

    @NonNull
    public final TextView tvCreatedAt;

    /**
     * Private, so bind is the only way to get an instance, and every field has passed its null
     * check before it is stored.
     */
    private ItemVideoLiveChatBinding(@NonNull RelativeLayout rootView,
            @NonNull WxUserHeadView itemMessageLeftImage, @NonNull WxTextView itemMessageLeftName,
            @NonNull TextView itemMessageLeftText, @NonNull WxTextView itemRole,
            @NonNull ImageView ivMsgTag, @NonNull LinearLayout layoutHead,
            @NonNull WxTextView tvContent, @NonNull TextView tvCreatedAt) {
        this.rootView = rootView;
        this.itemMessageLeftImage = itemMessageLeftImage;
        this.itemMessageLeftName = itemMessageLeftName;
        this.itemMessageLeftText = itemMessageLeftText;
        this.itemRole = itemRole;
        this.ivMsgTag = ivMsgTag;
        this.layoutHead = layoutHead;
        this.tvContent = tvContent;
        this.tvCreatedAt = tvCreatedAt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without a parent's layout
        // parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoLiveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout parameters for the root.
        // Attaching is done by hand below, so when attachToParent is true the parent must not be
        // null.
        View root = inflater.inflate(R.layout.item_video_live_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoLiveChatBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was
        // missing. The labelled block lets each failed check jump straight to the throw below.
        int id;
        missingId: {
            id = R.id.item_message_left_image;
            WxUserHeadView itemMessageLeftImage = rootView.findViewById(id);
            if (itemMessageLeftImage == null) {
                break missingId;
            }

            id = R.id.item_message_left_name;
            WxTextView itemMessageLeftName = rootView.findViewById(id);
            if (itemMessageLeftName == null) {
                break missingId;
            }

            id = R.id.item_message_left_text;
            TextView itemMessageLeftText = rootView.findViewById(id);
            if (itemMessageLeftText == null) {
                break missingId;
            }

            id = R.id.item_role;
            WxTextView itemRole = rootView.findViewById(id);
            if (itemRole == null) {
                break missingId;
            }

            id = R.id.iv_msg_tag;
            ImageView ivMsgTag = rootView.findViewById(id);
            if (ivMsgTag == null) {
                break missingId;
            }

            id = R.id.layout_head;
            LinearLayout layoutHead = rootView.findViewById(id);
            if (layoutHead == null) {
                break missingId;
            }

            id = R.id.tv_content;
            WxTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_created_at;
            TextView tvCreatedAt = rootView.findViewById(id);
            if (tvCreatedAt == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemVideoLiveChatBinding((RelativeLayout) rootView, itemMessageLeftImage,
                    itemMessageLeftName, itemMessageLeftText, itemRole, ivMsgTag, layoutHead,
                    tvContent, tvCreatedAt);
        }
        // getResourceName gives the full name, of the form package:id/item_role, and that name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
