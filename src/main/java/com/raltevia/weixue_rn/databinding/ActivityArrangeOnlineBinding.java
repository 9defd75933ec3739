/*
 * Inflates the online arrangement layout and binds the same three views as its offline
 * counterpart: a FrameLayout content area, a LinearLayout under view_pager_empty_layout and a
 * WxViewPager, all under a LinearLayout root. Creating an instance runs through bind, which
 * returns a binding only when every ID resolves. getRoot returns the root for display or
 * attachment.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityArrangeOnlineBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * xml layout id = fl_content
     */
    @NonNull
    public final FrameLayout flContent;
    /**
     * xml layout id = view_pager_empty_layout
     */
    @NonNull
    public final LinearLayout viewPagerEmptyLayout;
    /**
     * xml layout id = wx_view_pager
     */
    @NonNull
    public final WxViewPager wxViewPager;

    /**
     * Private; bind is the only caller, after each field has passed its null check.
     */
    private ActivityArrangeOnlineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
            @NonNull LinearLayout viewPagerEmptyLayout, @NonNull WxViewPager wxViewPager) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.viewPagerEmptyLayout = viewPagerEmptyLayout;
        this.wxViewPager = wxViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArrangeOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArrangeOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root, which bind needs to
        // search.
        View root = inflater.inflate(R.layout.activity_arrange_online, parent, false);
        // When true, parent must not be null, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArrangeOnlineBinding bind(@NonNull View rootView) {
        int id;
        // On a missing view, the break skips the constructor and leaves id at the ID that failed.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            // Checked second, so this is reported only when fl_content was found.
            id = R.id.view_pager_empty_layout;
            LinearLayout viewPagerEmptyLayout = rootView.findViewById(id);
            if (viewPagerEmptyLayout == null) {
                break missingId;
            }

            id = R.id.wx_view_pager;
            WxViewPager wxViewPager = rootView.findViewById(id);
            if (wxViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityArrangeOnlineBinding((LinearLayout) rootView, flContent, viewPagerEmptyLayout,
                    wxViewPager);
        }
        // Resolves the failing ID to its resource name for the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
