/*
 * Holds the inflated item_home_party_task_option layout together with its single WxTextView child,
 * which bind finds by ID. Both inflate overloads build the tree and delegate to bind, which throws
 * a NullPointerException naming wx_text if that child is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemHomePartyTaskOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WxTextView wxText;

    private ItemHomePartyTaskOptionBinding(LinearLayout rootView, WxTextView wxText) {
        this.rootView = rootView;
        this.wxText = wxText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomePartyTaskOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHomePartyTaskOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, which gives the root layout params derived
        // from the parent and leaves attaching to the flag below; a true flag with a null parent
        // fails on addView.
        View root = inflater.inflate(R.layout.item_home_party_task_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHomePartyTaskOptionBinding bind(View rootView) {
        // Kept in a variable so the error path can name the ID that was searched.
        int id = R.id.wx_text;
        WxTextView wxText = (WxTextView) rootView.findViewById(R.id.wx_text);
        if (wxText != null) {
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemHomePartyTaskOptionBinding((LinearLayout) rootView, wxText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
