/*
 * Binds the item_record_voice_label layout to a holder exposing its single WxTextView label. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the label by id, or
 * throws a NullPointerException naming that id. getRoot returns the LinearLayout root for the
 * caller to place.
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

public final class ItemRecordVoiceLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView tvLabel;

    private ItemRecordVoiceLabelBinding(@NonNull LinearLayout rootView,
                                        @NonNull WxTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordVoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordVoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to the attachToParent
        // branch.
        View root = inflater.inflate(R.layout.item_record_voice_label, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordVoiceLabelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.tv_label;
            // A view with id tv_label that is not a WxTextView throws ClassCastException on this
            // assignment.
            WxTextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemRecordVoiceLabelBinding((LinearLayout) rootView, tvLabel);
        }
        // Converts the failing id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
