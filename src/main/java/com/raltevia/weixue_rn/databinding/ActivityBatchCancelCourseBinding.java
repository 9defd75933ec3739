/*
 * Inflates the batch-cancel-course layout and binds nine views under a FrameLayout root: a
 * cancel_order LinearLayout, a select-all ImageView with its layout and label, and five WxTextView
 * views under IDs beginning with tag. The inflate overloads pass the new root to bind, which
 * checks the nine IDs in their set order and throws on the first missing one. A returned binding
 * therefore has every field set. Callers reach the views through the public fields and the root
 * through getRoot.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityBatchCancelCourseBinding implements ViewBinding {

    /**
     * The root view of your layout file.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * xml layout id = cancel_order
     */
    @NonNull
    public final LinearLayout cancelOrder;
    /**
     * xml layout id = selectAll
     */
    @NonNull
    public final ImageView selectAll;
    /**
     * xml layout id = select_all_layout
     */
    @NonNull
    public final LinearLayout selectAllLayout;
    /**
     * xml layout id = select_label
     */
    @NonNull
    public final TextView selectLabel;
    /**
     * xml layout id = tag_All
     */
    @NonNull
    public final WxTextView tagAll;
    /**
     * xml layout id = tag_face
     */
    @NonNull
    public final WxTextView tagFace;
    /**
     * xml layout id = tag_in
     */
    @NonNull
    public final WxTextView tagIn;
    /**
     * xml layout id = tag_online
     */
    @NonNull
    public final WxTextView tagOnline;
    /**
     * xml layout id = tag_out
     */
    @NonNull
    public final WxTextView tagOut;

    /**
     * Called only by bind, once all nine lookups have produced non-null views.
     */
    private ActivityBatchCancelCourseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cancelOrder,
            @NonNull ImageView selectAll, @NonNull LinearLayout selectAllLayout, @NonNull TextView selectLabel,
            @NonNull WxTextView tagAll, @NonNull WxTextView tagFace, @NonNull WxTextView tagIn,
            @NonNull WxTextView tagOnline, @NonNull WxTextView tagOut) {
        this.rootView = rootView;
        this.cancelOrder = cancelOrder;
        this.selectAll = selectAll;
        this.selectAllLayout = selectAllLayout;
        this.selectLabel = selectLabel;
        this.tagAll = tagAll;
        this.tagFace = tagFace;
        this.tagIn = tagIn;
        this.tagOnline = tagOnline;
        this.tagOut = tagOut;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchCancelCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchCancelCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached means the returned view is this layout's FrameLayout, not the parent.
        View root = inflater.inflate(R.layout.activity_batch_cancel_course, parent, false);
        // A null parent with attachToParent true fails here at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchCancelCourseBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the error path. For example, if the first four views exist
        // but tag_All does not, id equals R.id.tag_All and the error names it.
        missingId: {
            id = R.id.cancel_order;
            LinearLayout cancelOrder = rootView.findViewById(id);
            if (cancelOrder == null) {
                break missingId;
            }

            // This ID is written selectAll while its neighbours use underscores; the lookup uses
            // R.id.selectAll exactly as it stands.
            id = R.id.selectAll;
            ImageView selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.select_all_layout;
            LinearLayout selectAllLayout = rootView.findViewById(id);
            if (selectAllLayout == null) {
                break missingId;
            }

            id = R.id.select_label;
            TextView selectLabel = rootView.findViewById(id);
            if (selectLabel == null) {
                break missingId;
            }

            id = R.id.tag_All;
            // Assigned as a WxTextView, so a view under tag_All of an unrelated type throws
            // ClassCastException instead of breaking out.
            WxTextView tagAll = rootView.findViewById(id);
            if (tagAll == null) {
                break missingId;
            }

            id = R.id.tag_face;
            WxTextView tagFace = rootView.findViewById(id);
            if (tagFace == null) {
                break missingId;
            }

            id = R.id.tag_in;
            WxTextView tagIn = rootView.findViewById(id);
            if (tagIn == null) {
                break missingId;
            }

            id = R.id.tag_online;
            WxTextView tagOnline = rootView.findViewById(id);
            if (tagOnline == null) {
                break missingId;
            }

            // The last lookup: a missing tag_out is reported only when all eight earlier IDs
            // resolve.
            id = R.id.tag_out;
            WxTextView tagOut = rootView.findViewById(id);
            if (tagOut == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ActivityBatchCancelCourseBinding((FrameLayout) rootView, cancelOrder, selectAll,
                    selectAllLayout, selectLabel, tagAll, tagFace, tagIn, tagOnline, tagOut);
        }
        // Resolves the failing ID to its package:type/entry resource name for the message thrown
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
