/*
 * Wraps the notice-detail comment item layout, a LinearLayout root, in typed references to its
 * three WxTextView fields and its WxUserHeadView avatar. Both inflate overloads inflate
 * R.layout.fragment_notice_detail_item and hand the root to bind. bind checks the four children in
 * a fixed order and builds the binding only when none is missing. A failure is reported as a
 * NullPointerException that names the resource of the first missing child.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentNoticeDetailItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the LinearLayout type means a layout with any other root class fails
     * the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView commentArea;

    @NonNull
    public final WxTextView commentTime;

    @NonNull
    public final WxUserHeadView userHead;

    @NonNull
    public final WxTextView userName;

    /**
     * Private, so every instance comes from bind with four views that have already been checked
     * for null.
     */
    private FragmentNoticeDetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView commentArea, @NonNull WxTextView commentTime,
            @NonNull WxUserHeadView userHead, @NonNull WxTextView userName) {
        this.rootView = rootView;
        this.commentArea = commentArea;
        this.commentTime = commentTime;
        this.userHead = userHead;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoticeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container LayoutParams are applied to the root until someone
        // adds it to a layout.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoticeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent is used only to build LayoutParams, and addView
        // does the attaching afterward, so a true flag with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_notice_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoticeDetailItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order, and each break leaves id at the failing child. If
        // comment_area and comment_time exist but user_head does not, the error reports user_head,
        // even if user_name is also missing.
        missingId: {
            id = R.id.comment_area;
            WxTextView commentArea = rootView.findViewById(id);
            if (commentArea == null) {
                break missingId;
            }

            id = R.id.comment_time;
            WxTextView commentTime = rootView.findViewById(id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.user_head;
            WxUserHeadView userHead = rootView.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_name;
            WxTextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // Only reached after all four lookups succeed; the cast throws ClassCastException if
            // the root isn't a LinearLayout.
            return new FragmentNoticeDetailItemBinding((LinearLayout) rootView, commentArea,
                    commentTime, userHead, userName);
        }
        // Turns the numeric id into its package:id/entry name so the error identifies the view
        // without decoding an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
