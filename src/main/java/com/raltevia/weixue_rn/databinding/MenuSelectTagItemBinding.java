/*
 * Binds layout menu_select_tag_item. It exposes the FrameLayout root, also held as itemLayout, and
 * the WxTextView item_text, the one child bind must find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class MenuSelectTagItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Set to the root view itself in bind, so it is the same object getRoot returns.
     */
    public final FrameLayout itemLayout;

    public final WxTextView itemText;

    private MenuSelectTagItemBinding(FrameLayout rootView, FrameLayout itemLayout,
            WxTextView itemText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.itemText = itemText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MenuSelectTagItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuSelectTagItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and lets attachToParent decide the addView call. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.menu_select_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuSelectTagItemBinding bind(View rootView) {
        // A missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // A root that is not a FrameLayout throws ClassCastException here, before item_text is
            // looked up.
            FrameLayout itemLayout = (FrameLayout) rootView;
            id = R.id.item_text;
            // A view with this ID that is not a WxTextView makes the cast throw ClassCastException
            // instead of reaching the null check.
            WxTextView itemText = (WxTextView) rootView.findViewById(id);
            if (itemText == null) {
                break missingId;
            }

            return new MenuSelectTagItemBinding((FrameLayout) rootView, itemLayout, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
