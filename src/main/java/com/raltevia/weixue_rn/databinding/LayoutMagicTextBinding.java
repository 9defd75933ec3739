/*
 * Wraps a two-text layout in typed fields. inflate builds the tree from
 * R.layout.layout_magic_text, and bind looks up contentText and then textPlus by id. Only when
 * both are found does bind build the binding around the LinearLayout root.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class LayoutMagicTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView contentText;

    @NonNull
    public final TextView textPlus;

    private LayoutMagicTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull WxTextView contentText,
            @NonNull TextView textPlus) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.textPlus = textPlus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMagicTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; the addView below does that only when asked,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_magic_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMagicTextBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        missingId: {
            // These ids use camelCase resource names, so the reported name in an error ends in
            // contentText or textPlus as written.
            id = R.id.contentText;
            WxTextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.textPlus;
            TextView textPlus = rootView.findViewById(id);
            if (textPlus == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException rather than
            // the missing-view exception.
            return new LayoutMagicTextBinding((LinearLayout) rootView, contentText, textPlus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
