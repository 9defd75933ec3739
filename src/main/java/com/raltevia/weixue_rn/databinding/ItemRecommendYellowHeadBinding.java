/*
 * Binds the item_recommend_yellow_head layout to a typed holder, so callers reach its one
 * WxTextView by field instead of by id lookup. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds the text view, and when it is missing it throws a
 * NullPointerException that names the id. getRoot returns the LinearLayout root for adding to a
 * list or screen.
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

public final class ItemRecommendYellowHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView wxHeadYellow;

    private ItemRecommendYellowHeadBinding(@NonNull LinearLayout rootView,
                                           @NonNull WxTextView wxHeadYellow) {
        this.rootView = rootView;
        this.wxHeadYellow = wxHeadYellow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendYellowHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendYellowHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // adding the view, so attaching depends only on attachToParent below.
        View root = inflater.inflate(R.layout.item_recommend_yellow_head, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendYellowHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.wx_head_yellow;
            WxTextView wxHeadYellow = rootView.findViewById(id);
            if (wxHeadYellow == null) {
                break missingId;
            }

            // The cast needs the root view to be a LinearLayout; any other class throws
            // ClassCastException here.
            return new ItemRecommendYellowHeadBinding((LinearLayout) rootView, wxHeadYellow);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
