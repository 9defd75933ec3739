/*
 * Wraps the just_round_textview layout, whose only view is a WxTextView at the root, so the
 * binding exposes that root twice: as getRoot and as itemText.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class JustRoundTextviewBinding implements ViewBinding {
    @NonNull
    private final WxTextView rootView;

    @NonNull
    public final WxTextView itemText;

    private JustRoundTextviewBinding(@NonNull WxTextView rootView, @NonNull WxTextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public WxTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static JustRoundTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JustRoundTextviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.just_round_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JustRoundTextviewBinding bind(@NonNull View rootView) {
        // A cast of null does not throw and no child lookup touches the root. This check therefore
        // makes a null root fail here, with the message rootView, instead of producing a binding
        // full of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById is needed, and the cast throws ClassCastException if the root is another
        // view type.
        WxTextView itemText = (WxTextView) rootView;
        return new JustRoundTextviewBinding((WxTextView) rootView, itemText);
    }
}
