/*
 * Inflates or binds the check_records_detail_fragment_item layout, holding its LinearLayout root,
 * one RecyclerView and two TextViews. Inflation always goes through bind, which requires each of
 * the three ids to resolve under the root before it builds the holder.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class CheckRecordsDetailFragmentItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView checkRecordItemCheckList;

    @NonNull
    public final TextView checkRecordItemDesc;

    @NonNull
    public final TextView checkRecordItemUser;

    private CheckRecordsDetailFragmentItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView checkRecordItemCheckList, @NonNull TextView checkRecordItemDesc,
            @NonNull TextView checkRecordItemUser) {
        this.rootView = rootView;
        this.checkRecordItemCheckList = checkRecordItemCheckList;
        this.checkRecordItemDesc = checkRecordItemDesc;
        this.checkRecordItemUser = checkRecordItemUser;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckRecordsDetailFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckRecordsDetailFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done separately below, so
        // the inflated root is what bind receives.
        View root = inflater.inflate(R.layout.check_records_detail_fragment_item, parent, false);
        // A true attachToParent with a null parent fails in addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckRecordsDetailFragmentItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The RecyclerView is checked first. When it is missing, the later text views are never
        // looked up, and the message names check_record_item_check_list even if they are absent
        // too.
        missingId: {
            id = R.id.check_record_item_check_list;
            // The target type comes from the variable. A view with this id that is not a
            // RecyclerView makes the assignment throw ClassCastException instead of reaching the
            // null check.
            RecyclerView checkRecordItemCheckList = rootView.findViewById(id);
            if (checkRecordItemCheckList == null) {
                break missingId;
            }

            id = R.id.check_record_item_desc;
            TextView checkRecordItemDesc = rootView.findViewById(id);
            if (checkRecordItemDesc == null) {
                break missingId;
            }

            id = R.id.check_record_item_user;
            TextView checkRecordItemUser = rootView.findViewById(id);
            if (checkRecordItemUser == null) {
                break missingId;
            }

            return new CheckRecordsDetailFragmentItemBinding((LinearLayout) rootView,
                    checkRecordItemCheckList, checkRecordItemDesc, checkRecordItemUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
