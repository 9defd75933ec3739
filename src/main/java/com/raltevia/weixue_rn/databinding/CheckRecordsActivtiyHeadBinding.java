/*
 * Inflates or binds the check_records_activtiy_head layout and holds typed references to its
 * LinearLayout root, two FourTabView children and one TextView. The one-argument inflate passes no
 * parent to the three-argument one, which inflates, optionally attaches and calls bind. bind looks
 * every child up by id and either builds the holder or throws, naming the first id it could not
 * find.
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
import com.raltevia.weixue_rn.vp.company.home.view.FourTabView;

public final class CheckRecordsActivtiyHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FourTabView checkRecordsActivtiyHeadFourRate;

    @NonNull
    public final FourTabView checkRecordsActivtiyHeadFourUser;

    @NonNull
    public final TextView checkRecordsActivtiyItemStartTime;

    /**
     * Private, so a holder only exists once bind has found all three children non-null.
     */
    private CheckRecordsActivtiyHeadBinding(@NonNull LinearLayout rootView,
            @NonNull FourTabView checkRecordsActivtiyHeadFourRate,
            @NonNull FourTabView checkRecordsActivtiyHeadFourUser,
            @NonNull TextView checkRecordsActivtiyItemStartTime) {
        this.rootView = rootView;
        this.checkRecordsActivtiyHeadFourRate = checkRecordsActivtiyHeadFourRate;
        this.checkRecordsActivtiyHeadFourUser = checkRecordsActivtiyHeadFourUser;
        this.checkRecordsActivtiyItemStartTime = checkRecordsActivtiyItemStartTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckRecordsActivtiyHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckRecordsActivtiyHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_records_activtiy_head, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckRecordsActivtiyHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in the order below. If both the four_user and start-time views were absent,
        // id would still hold R.id.check_records_activtiy_head_four_user when the block is left.
        missingId: {
            id = R.id.check_records_activtiy_head_four_rate;
            // findViewById takes its return type from the variable, so a view with this id of
            // another type fails with ClassCastException here rather than returning null.
            FourTabView checkRecordsActivtiyHeadFourRate = rootView.findViewById(id);
            if (checkRecordsActivtiyHeadFourRate == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_head_four_user;
            FourTabView checkRecordsActivtiyHeadFourUser = rootView.findViewById(id);
            if (checkRecordsActivtiyHeadFourUser == null) {
                break missingId;
            }

            id = R.id.check_records_activtiy_item_start_time;
            TextView checkRecordsActivtiyItemStartTime = rootView.findViewById(id);
            if (checkRecordsActivtiyItemStartTime == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new CheckRecordsActivtiyHeadBinding((LinearLayout) rootView,
                    checkRecordsActivtiyHeadFourRate, checkRecordsActivtiyHeadFourUser,
                    checkRecordsActivtiyItemStartTime);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
