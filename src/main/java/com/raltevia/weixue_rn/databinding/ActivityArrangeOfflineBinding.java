/*
 * Inflates the offline arrangement layout and binds three views under a LinearLayout root: a
 * FrameLayout content area, a LinearLayout under view_pager_empty_layout and a WxViewPager. The
 * class has the same fields and lookup order as ActivityArrangeOnlineBinding; only the inflated
 * layout differs. inflate feeds its root to bind, which checks the IDs in order and throws for the
 * first one missing.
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

public final class ActivityArrangeOfflineBinding implements ViewBinding {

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
     * Only bind calls this, after checking each argument for null.
     */
    private ActivityArrangeOfflineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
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
    public static ActivityArrangeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArrangeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached, so bind receives the layout root itself.
        View root = inflater.inflate(R.layout.activity_arrange_offline, parent, false);
        // A true flag with no parent fails at addView, as this call does not check for null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArrangeOfflineBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run from top to bottom; whichever one is null first breaks out with id
        // naming it, so later IDs are never checked.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.view_pager_empty_layout;
            LinearLayout viewPagerEmptyLayout = rootView.findViewById(id);
            if (viewPagerEmptyLayout == null) {
                break missingId;
            }

            id = R.id.wx_view_pager;
            // findViewById searches the root and all its descendants and returns the first match,
            // so with duplicate wx_view_pager IDs only the first found is bound.
            WxViewPager wxViewPager = rootView.findViewById(id);
            if (wxViewPager == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout.
            return new ActivityArrangeOfflineBinding((LinearLayout) rootView, flContent, viewPagerEmptyLayout,
                    wxViewPager);
        }
        // The failing ID's resource name is what the message below reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
