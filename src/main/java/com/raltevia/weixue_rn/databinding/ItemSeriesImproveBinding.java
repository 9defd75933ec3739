/*
 * Binds the item_series_improve layout to a holder with a WxTextView title and a RecyclerView.
 * Both inflate overloads inflate and then call bind. bind finds course_title, then recycle_view,
 * and throws a NullPointerException naming the first absent id. The binding sets no adapter or
 * layout manager on the RecyclerView, so the caller must do that through the recycleView field.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemSeriesImproveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView courseTitle;

    /**
     * Only the reference is held; this binding configures nothing on the list.
     */
    @NonNull
    public final RecyclerView recycleView;

    private ItemSeriesImproveBinding(@NonNull LinearLayout rootView,
                                     @NonNull WxTextView courseTitle, @NonNull RecyclerView recycleView) {
        this.rootView = rootView;
        this.courseTitle = courseTitle;
        this.recycleView = recycleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeriesImproveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeriesImproveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attachment is handled by the branch below.
        View root = inflater.inflate(R.layout.item_series_improve, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeriesImproveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // If course_title is missing, the loop breaks here and recycle_view is not searched,
            // so the message names course_title even when both are absent.
            id = R.id.course_title;
            WxTextView courseTitle = rootView.findViewById(id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            // A view with id recycle_view of another class throws ClassCastException at this
            // assignment.
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or this cast throws ClassCastException.
            return new ItemSeriesImproveBinding((LinearLayout) rootView, courseTitle, recycleView);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
