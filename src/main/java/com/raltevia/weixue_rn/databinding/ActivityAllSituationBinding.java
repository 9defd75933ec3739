/*
 * Inflates the all-situation layout and binds its title TextView and its WxNoScrollViewPager, with
 * a LinearLayout as root. Callers use inflate, or bind on a view they already hold; both paths
 * succeed only when both IDs are found under the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxNoScrollViewPager;

public final class ActivityAllSituationBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * xml layout id = tv_title
     */
    @NonNull
    public final TextView tvTitle;
    /**
     * xml layout id = wx_view_pager
     */
    @NonNull
    public final WxNoScrollViewPager wxViewPager;

    /**
     * Reached only through bind, so neither field is ever null.
     */
    private ActivityAllSituationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
            @NonNull WxNoScrollViewPager wxViewPager) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.wxViewPager = wxViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllSituationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attaching, if asked
        // for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_all_situation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllSituationBinding bind(@NonNull View rootView) {
        int id;
        // tv_title is checked first, so when both views are absent the error names tv_title.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wx_view_pager;
            WxNoScrollViewPager wxViewPager = rootView.findViewById(id);
            if (wxViewPager == null) {
                break missingId;
            }

            // Casting to LinearLayout requires that type at the top of the layout.
            return new ActivityAllSituationBinding((LinearLayout) rootView, tvTitle, wxViewPager);
        }
        // Converts the failing ID into its resource name for the message thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
