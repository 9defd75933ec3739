/*
 * Wraps a share-dialog layout in typed fields. inflate builds the tree from
 * R.layout.layout_share_dialog and passes its root to bind. bind finds one TextView and two
 * LinearLayout children by id, in a fixed order. It hands them with the root to the private
 * constructor, and callers then reach them through the public final fields.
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

public final class LayoutShareDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView weChatCancel;

    @NonNull
    public final LinearLayout weChatCircleLayout;

    @NonNull
    public final LinearLayout weChatLayout;

    private LayoutShareDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView weChatCancel,
            @NonNull LinearLayout weChatCircleLayout,
            @NonNull LinearLayout weChatLayout) {
        this.rootView = rootView;
        this.weChatCancel = weChatCancel;
        this.weChatCircleLayout = weChatCircleLayout;
        this.weChatLayout = weChatLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareDialogBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, reported below.
        int id;
        missingId: {
            // The lookups stop at the first null. If we_chat_circle_layout is missing,
            // we_chat_layout is never searched and is not mentioned in the error.
            id = R.id.we_chat_cancel;
            TextView weChatCancel = rootView.findViewById(id);
            if (weChatCancel == null) {
                break missingId;
            }

            id = R.id.we_chat_circle_layout;
            // findViewById searches the root and all its descendants, so these containers need not
            // be direct children of the root.
            LinearLayout weChatCircleLayout = rootView.findViewById(id);
            if (weChatCircleLayout == null) {
                break missingId;
            }

            id = R.id.we_chat_layout;
            LinearLayout weChatLayout = rootView.findViewById(id);
            if (weChatLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LayoutShareDialogBinding((LinearLayout) rootView, weChatCancel,
                    weChatCircleLayout, weChatLayout);
        }
        // id holds the resource id of the first failed lookup, which becomes its full resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
