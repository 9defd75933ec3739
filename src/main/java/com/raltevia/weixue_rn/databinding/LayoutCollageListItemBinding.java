/*
 * Wraps one list-item layout in typed fields. inflate builds the view tree from
 * R.layout.layout_collage_list_item and passes its root to bind. bind finds the three child views
 * by id and hands them, with the root, to the private constructor. Callers reach the children
 * through the public final fields and the whole tree through getRoot.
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
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class LayoutCollageListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView makeNum;

    @NonNull
    public final WxTextView minPrice;

    @NonNull
    public final NormalCourseView normalView;

    private LayoutCollageListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull WxTextView makeNum,
            @NonNull WxTextView minPrice,
            @NonNull NormalCourseView normalView) {
        this.rootView = rootView;
        this.makeNum = makeNum;
        this.minPrice = minPrice;
        this.normalView = normalView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCollageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCollageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params, and
        // attaching is done by hand below. So attachToParent set to true needs a non-null parent,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_collage_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCollageListItemBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        // The lookups run in a fixed order and stop at the first null. If both min_price and
        // normal_view are absent, only min_price is reported.
        missingId: {
            id = R.id.make_num;
            WxTextView makeNum = rootView.findViewById(id);
            if (makeNum == null) {
                break missingId;
            }

            id = R.id.min_price;
            WxTextView minPrice = rootView.findViewById(id);
            if (minPrice == null) {
                break missingId;
            }

            id = R.id.normal_view;
            NormalCourseView normalView = rootView.findViewById(id);
            if (normalView == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other view type throws
            // ClassCastException here even after every lookup succeeded.
            return new LayoutCollageListItemBinding((LinearLayout) rootView, makeNum, minPrice,
                    normalView);
        }
        // Reached only through a break, with id still holding the failed lookup's resource id,
        // which is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
