/*
 * Inflates or binds the city_selelct_activity layout, keeping its LinearLayout root, one WxButton
 * and three RecyclerViews. The inflate overloads produce a view and pass it to bind. bind resolves
 * the four children by id in alphabetical order of their id names and throws on the first one it
 * cannot find.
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
import com.raltevia.weixue_rn.wxui.WxButton;

public final class CitySelelctActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxButton cityEnsureButton;

    @NonNull
    public final RecyclerView cityRecyclerview;

    @NonNull
    public final RecyclerView distRecyclerview;

    @NonNull
    public final RecyclerView provinceRecyclerview;

    /**
     * Takes the views in the same order bind finds them, which also matches the field order.
     */
    private CitySelelctActivityBinding(@NonNull LinearLayout rootView,
            @NonNull WxButton cityEnsureButton, @NonNull RecyclerView cityRecyclerview,
            @NonNull RecyclerView distRecyclerview, @NonNull RecyclerView provinceRecyclerview) {
        this.rootView = rootView;
        this.cityEnsureButton = cityEnsureButton;
        this.cityRecyclerview = cityRecyclerview;
        this.distRecyclerview = distRecyclerview;
        this.provinceRecyclerview = provinceRecyclerview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CitySelelctActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitySelelctActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps parent-derived layout parameters
        // while still returning the new view itself.
        View root = inflater.inflate(R.layout.city_selelct_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitySelelctActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if dist_recyclerview and province_recyclerview are both absent, the button and
        // city lookups pass, the third check breaks out, and the exception names
        // dist_recyclerview.
        missingId: {
            id = R.id.city_ensure_button;
            WxButton cityEnsureButton = rootView.findViewById(id);
            if (cityEnsureButton == null) {
                break missingId;
            }

            id = R.id.city_recyclerview;
            RecyclerView cityRecyclerview = rootView.findViewById(id);
            if (cityRecyclerview == null) {
                break missingId;
            }

            id = R.id.dist_recyclerview;
            RecyclerView distRecyclerview = rootView.findViewById(id);
            if (distRecyclerview == null) {
                break missingId;
            }

            id = R.id.province_recyclerview;
            RecyclerView provinceRecyclerview = rootView.findViewById(id);
            if (provinceRecyclerview == null) {
                break missingId;
            }

            // All four children are non-null at this point, so every public field of the holder is
            // usable right away.
            return new CitySelelctActivityBinding((LinearLayout) rootView, cityEnsureButton,
                    cityRecyclerview, distRecyclerview, provinceRecyclerview);
        }
        // getResourceName expands the numeric id into its package:id/name form, which is what
        // appears after the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
