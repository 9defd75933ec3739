/*
 * Inflates or binds the check_records_activtiy_item layout, keeping its LinearLayout root and six
 * TextView children as final fields. Both inflate overloads funnel into bind, which checks the six
 * ids one after another and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that failed.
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

public final class CheckRecordsActivtiyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every child field is public and final and is set once in the constructor, so callers read
     * the views directly and the references never change for the life of the holder.
     */
    @NonNull
    public final TextView checkRecordsActivtiyItemEndStatue;

    @NonNull
    public final TextView checkRecordsActivtiyItemEndTime;

    @NonNull
    public final TextView checkRecordsActivtiyItemStartData;

    @NonNull
    public final TextView checkRecordsActivtiyItemStartStatue;

    @NonNull
    public final TextView checkRecordsActivtiyItemStartTime;

    @NonNull
    public final TextView checkRecordsActivtiyItemUser;

    /**
     * Only reachable from bind, which passes the views in the same order the fields are declared.
     */
    private CheckRecordsActivtiyItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView checkRecordsActivtiyItemEndStatue,
            @NonNull TextView checkRecordsActivtiyItemEndTime,
            @NonNull TextView checkRecordsActivtiyItemStartData,
            @NonNull TextView checkRecordsActivtiyItemStartStatue,
            @NonNull TextView checkRecordsActivtiyItemStartTime,
            @NonNull TextView checkRecordsActivtiyItemUser) {
        this.rootView = rootView;
        this.checkRecordsActivtiyItemEndStatue = checkRecordsActivtiyItemEndStatue;
        this.checkRecordsActivtiyItemEndTime = checkRecordsActivtiyItemEndTime;
        this.checkRecordsActivtiyItemStartData = checkRecordsActivtiyItemStartData;
        this.checkRecordsActivtiyItemStartStatue = checkRecordsActivtiyItemStartStatue;
        this.checkRecordsActivtiyItemStartTime = checkRecordsActivtiyItemStartTime;
        this.checkRecordsActivtiyItemUser = checkRecordsActivtiyItemUser;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckRecordsActivtiyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, so the root element's layout_
        // attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckRecordsActivtiyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching stays false lets the parent build layout parameters.
        // Attaching afterwards with addView keeps the inflated view, not the parent, as the value
        // given to bind.
        View root = inflater.inflate(R.layout.check_records_activtiy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckRecordsActivtiyItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // With six checks, a layout missing only the start-time view passes the first four
        // lookups, fails the fifth, and leaves with id set to
        // R.id.check_records_activtiy_item_start_time.
        missingId: {
            id = R.id.check_records_activtiy_item_end_statue;
            TextView checkRecordsActivtiyItemEndStatue = rootView.findViewById(id);
            if (checkRecordsActivtiyItemEndStatue == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_item_end_time;
            TextView checkRecordsActivtiyItemEndTime = rootView.findViewById(id);
            if (checkRecordsActivtiyItemEndTime == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_item_start_data;
            TextView checkRecordsActivtiyItemStartData = rootView.findViewById(id);
            if (checkRecordsActivtiyItemStartData == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_item_start_statue;
            TextView checkRecordsActivtiyItemStartStatue = rootView.findViewById(id);
            if (checkRecordsActivtiyItemStartStatue == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_item_start_time;
            TextView checkRecordsActivtiyItemStartTime = rootView.findViewById(id);
            if (checkRecordsActivtiyItemStartTime == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_item_user;
            TextView checkRecordsActivtiyItemUser = rootView.findViewById(id);
            if (checkRecordsActivtiyItemUser == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast requires the root to
            // be a LinearLayout.
            return new CheckRecordsActivtiyItemBinding((LinearLayout) rootView,
                    checkRecordsActivtiyItemEndStatue, checkRecordsActivtiyItemEndTime,
                    checkRecordsActivtiyItemStartData, checkRecordsActivtiyItemStartStatue,
                    checkRecordsActivtiyItemStartTime, checkRecordsActivtiyItemUser);
        }
        // id still holds the value set just before the failed lookup, so the reported name matches
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
