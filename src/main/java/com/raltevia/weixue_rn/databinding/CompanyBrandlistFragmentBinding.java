/*
 * Inflates or binds the company_brandlist_fragment layout, keeping its LinearLayout root and two
 * WxTextView children numbered 1 and 2. The inflate overloads hand the new view to bind, which
 * requires both ids under the root and otherwise throws, naming the first absent one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class CompanyBrandlistFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WxTextView companyBrandListFragment1;

    @NonNull
    public final WxTextView companyBrandListFragment2;

    /**
     * Private, so instances come only from bind, with both text views already known to be
     * non-null.
     */
    private CompanyBrandlistFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull WxTextView companyBrandListFragment1,
            @NonNull WxTextView companyBrandListFragment2) {
        this.rootView = rootView;
        this.companyBrandListFragment1 = companyBrandListFragment1;
        this.companyBrandListFragment2 = companyBrandListFragment2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyBrandlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyBrandlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent but not attaching lets it provide layout parameters, while the inflated
        // view is what bind gets.
        View root = inflater.inflate(R.layout.company_brandlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyBrandlistFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if only company_brand_list_fragment_2 is missing, the first lookup passes, the
        // second breaks out, and id ends as R.id.company_brand_list_fragment_2. If both are
        // missing, _1 is reported.
        missingId: {
            id = R.id.company_brand_list_fragment_1;
            WxTextView companyBrandListFragment1 = rootView.findViewById(id);
            if (companyBrandListFragment1 == null) {
                break missingId;
            }

            id = R.id.company_brand_list_fragment_2;
            WxTextView companyBrandListFragment2 = rootView.findViewById(id);
            if (companyBrandListFragment2 == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException when the layout's top view is of
            // another type.
            return new CompanyBrandlistFragmentBinding((LinearLayout) rootView,
                    companyBrandListFragment1, companyBrandListFragment2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
