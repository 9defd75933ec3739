/*
 * Binds the item_series_improve_child layout to a holder with an ImageView, a RecyclerView, four
 * TextViews and a WxTextView under a LinearLayout root. Both inflate overloads inflate and then
 * delegate to bind. bind resolves the seven ids in declaration order and accepts the tree only if
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * binding fills no content and configures nothing on the RecyclerView; callers do that through the
 * public fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemSeriesImproveChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final TextView tvName;

    /**
     * The only WxTextView among the text fields; the other four are plain TextView.
     */
    @NonNull
    public final WxTextView tvOption;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances exist only after bind has verified all seven views.
     */
    private ItemSeriesImproveChildBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivStatus, @NonNull RecyclerView recycleView, @NonNull TextView tvName,
                                          @NonNull WxTextView tvOption, @NonNull TextView tvPerson, @NonNull TextView tvTime,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.recycleView = recycleView;
        this.tvName = tvName;
        this.tvOption = tvOption;
        this.tvPerson = tvPerson;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeriesImproveChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, leaving the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeriesImproveChildBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below does any attaching.
        View root = inflater.inflate(R.layout.item_series_improve_child, parent, false);
        // When attachToParent is true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeriesImproveChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups stop at the first gap. For example, with tv_person and tv_title both absent,
            // four succeed, the fifth breaks with id set to R.id.tv_person, and the message names
            // tv_person.
            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = rootView.findViewById(id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_option;
            // tv_option must be a WxTextView; a plain TextView under this id throws
            // ClassCastException at this assignment.
            WxTextView tvOption = rootView.findViewById(id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.tv_person;
            TextView tvPerson = rootView.findViewById(id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only with seven non-null references; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ItemSeriesImproveChildBinding((LinearLayout) rootView, ivStatus, recycleView,
                    tvName, tvOption, tvPerson, tvTime, tvTitle);
        }
        // The id from the failed lookup becomes its package:type/entry name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
