/*
 * Inflates the arrange-search-course layout and binds five views under a FrameLayout root: the
 * search EditText, a clear ImageView, a hint LinearLayout, a search TextView and a WxViewPager.
 * The inflate overloads produce the view tree and pass the root to bind. bind resolves the IDs
 * from edit_search to wx_view_pager and either builds the binding or throws for the first ID not
 * present. Callers then use the public fields directly and getRoot for the root view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityArrangeSearchCourseBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * xml layout id = edit_search
     */
    @NonNull
    public final EditText editSearch;
    /**
     * xml layout id = iv_clear_text
     */
    @NonNull
    public final ImageView ivClearText;
    /**
     * xml layout id = layout_hint
     */
    @NonNull
    public final LinearLayout layoutHint;
    /**
     * xml layout id = tv_search
     */
    @NonNull
    public final TextView tvSearch;
    /**
     * xml layout id = wx_view_pager
     */
    @NonNull
    public final WxViewPager wxViewPager;

    /**
     * Private; bind constructs it only after all five lookups return non-null views.
     */
    private ActivityArrangeSearchCourseBinding(@NonNull FrameLayout rootView, @NonNull EditText editSearch,
            @NonNull ImageView ivClearText, @NonNull LinearLayout layoutHint, @NonNull TextView tvSearch,
            @NonNull WxViewPager wxViewPager) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.ivClearText = ivClearText;
        this.layoutHint = layoutHint;
        this.tvSearch = tvSearch;
        this.wxViewPager = wxViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArrangeSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArrangeSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false leaves attaching to the next step, so the returned view is the layout root that
        // bind expects.
        View root = inflater.inflate(R.layout.activity_arrange_search_course, parent, false);
        // Attaching with true needs a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArrangeSearchCourseBinding bind(@NonNull View rootView) {
        int id;
        // Breaking from this block is the one failure path: the lookups stop at the first null,
        // and id keeps that view's ID.
        missingId: {
            id = R.id.edit_search;
            // findViewById also checks the root itself, so a root carrying this ID would be
            // returned if it were an EditText; otherwise the assignment throws ClassCastException.
            EditText editSearch = rootView.findViewById(id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear_text;
            ImageView ivClearText = rootView.findViewById(id);
            if (ivClearText == null) {
                break missingId;
            }

            id = R.id.layout_hint;
            LinearLayout layoutHint = rootView.findViewById(id);
            if (layoutHint == null) {
                break missingId;
            }

            // Reached only when edit_search, iv_clear_text and layout_hint were all found; if
            // tv_search is then missing, the error names tv_search.
            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.wx_view_pager;
            WxViewPager wxViewPager = rootView.findViewById(id);
            if (wxViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException unless the root is a FrameLayout.
            return new ActivityArrangeSearchCourseBinding((FrameLayout) rootView, editSearch, ivClearText,
                    layoutHint, tvSearch, wxViewPager);
        }
        // The ID left in id is resolved to its resource name and joined onto the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
