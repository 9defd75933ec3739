/*
 * Wraps the online course packages layout, a LinearLayout root, in typed references to one
 * WxButton and five TextViews. Both inflate overloads inflate
 * R.layout.fragment_online_course_packages and hand the root to bind. bind checks the six children
 * in a fixed order and constructs the binding only when all are present. If any child is missing,
 * it throws a NullPointerException naming the first one absent.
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
import com.raltevia.weixue_rn.wxui.WxButton;

/**
 * A view binding for a layout file.
 * <br/>
 * Bindings should never be created directly, inflater/inflate methods should be preferred.
 */
public final class FragmentOnlineCoursePackagesBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to this type, so a different root class fails
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one WxButton in this binding; like every other public field here it is final and
     * non-null once bind returns.
     */
    @NonNull
    public final WxButton buyTraffic;

    @NonNull
    public final TextView staffNum;

    @NonNull
    public final TextView surplusCapacity;

    @NonNull
    public final TextView surplusStaffNum;

    @NonNull
    public final TextView toOpen;

    @NonNull
    public final TextView trafficSurplus;

    /**
     * Private; bind calls it only after each of the six views has passed its null check.
     */
    private FragmentOnlineCoursePackagesBinding(@NonNull LinearLayout rootView,
            @NonNull WxButton buyTraffic, @NonNull TextView staffNum,
            @NonNull TextView surplusCapacity, @NonNull TextView surplusStaffNum,
            @NonNull TextView toOpen, @NonNull TextView trafficSurplus) {
        this.rootView = rootView;
        this.buyTraffic = buyTraffic;
        this.staffNum = staffNum;
        this.surplusCapacity = surplusCapacity;
        this.surplusStaffNum = surplusStaffNum;
        this.toOpen = toOpen;
        this.trafficSurplus = trafficSurplus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineCoursePackagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container LayoutParams until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineCoursePackagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams; attaching happens through addView, which throws
        // a NullPointerException when parent is null and the flag is true.
        View root = inflater.inflate(R.layout.fragment_online_course_packages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineCoursePackagesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id at the child that failed. For example, if buy_traffic, staff_num
        // and surplus_capacity are found but surplus_staff_num is not, id ends as
        // R.id.surplus_staff_num, and to_open and traffic_surplus are never checked.
        missingId: {
            id = R.id.buy_traffic;
            WxButton buyTraffic = rootView.findViewById(id);
            if (buyTraffic == null) {
                break missingId;
            }

            id = R.id.staff_num;
            TextView staffNum = rootView.findViewById(id);
            if (staffNum == null) {
                break missingId;
            }

            id = R.id.surplus_capacity;
            TextView surplusCapacity = rootView.findViewById(id);
            if (surplusCapacity == null) {
                break missingId;
            }

            id = R.id.surplus_staff_num;
            TextView surplusStaffNum = rootView.findViewById(id);
            if (surplusStaffNum == null) {
                break missingId;
            }

            id = R.id.to_open;
            TextView toOpen = rootView.findViewById(id);
            if (toOpen == null) {
                break missingId;
            }

            id = R.id.traffic_surplus;
            TextView trafficSurplus = rootView.findViewById(id);
            if (trafficSurplus == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; a root that isn't a LinearLayout throws
            // ClassCastException here.
            return new FragmentOnlineCoursePackagesBinding((LinearLayout) rootView, buyTraffic,
                    staffNum, surplusCapacity, surplusStaffNum, toOpen, trafficSurplus);
        }
        // Converts the failing id into its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
