/*
 * Binds the item_common_location layout, a LinearLayout with district and name text views, to
 * typed fields. inflate builds the tree and hands its root to bind. bind resolves the district
 * view, then the name view, and throws NullPointerException carrying the resource name of the
 * first one absent.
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

public final class ItemCommonLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by the private constructor from a view that bind has already found, so it is never
     * null.
     */
    @NonNull
    public final TextView tvLocationDistrict;

    @NonNull
    public final TextView tvLocationName;

    private ItemCommonLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLocationDistrict, @NonNull TextView tvLocationName) {
        this.rootView = rootView;
        this.tvLocationDistrict = tvLocationDistrict;
        this.tvLocationName = tvLocationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): there is no parent for layout parameters,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_common_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error message.
        int id;
        missingId: {
            id = R.id.tv_location_district;
            TextView tvLocationDistrict = (TextView) rootView.findViewById(id);
            if (tvLocationDistrict == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = (TextView) rootView.findViewById(id);
            if (tvLocationName == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemCommonLocationBinding((LinearLayout) rootView, tvLocationDistrict, tvLocationName);
        }
        // If both views are absent, only tv_location_district is reported, because the block exits
        // at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
