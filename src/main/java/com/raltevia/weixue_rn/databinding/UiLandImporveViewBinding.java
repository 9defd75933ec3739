/*
 * Gives typed access to the views of the ui_land_imporve_view layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up seven views by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Only when all seven are found does bind call the private constructor, which
 * stores them in final fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.after_view.land_imporve.pie_chart.LandPieLayout;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class UiLandImporveViewBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlImproveHeader;

    @NonNull
    public final WxTextView tvOutputCase;

    @NonNull
    public final LandPieLayout viewLandPie;

    @NonNull
    public final TextView wxPieitemLayoutFirst;

    @NonNull
    public final TextView wxPieitemLayoutSecond;

    @NonNull
    public final View wxPieitemLayoutView;

    @NonNull
    public final View wxPieitemLayoutViewNot;

    private UiLandImporveViewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlImproveHeader, @NonNull WxTextView tvOutputCase,
            @NonNull LandPieLayout viewLandPie, @NonNull TextView wxPieitemLayoutFirst,
            @NonNull TextView wxPieitemLayoutSecond, @NonNull View wxPieitemLayoutView,
            @NonNull View wxPieitemLayoutViewNot) {
        this.rootView = rootView;
        this.rlImproveHeader = rlImproveHeader;
        this.tvOutputCase = tvOutputCase;
        this.viewLandPie = viewLandPie;
        this.wxPieitemLayoutFirst = wxPieitemLayoutFirst;
        this.wxPieitemLayoutSecond = wxPieitemLayoutSecond;
        this.wxPieitemLayoutView = wxPieitemLayoutView;
        this.wxPieitemLayoutViewNot = wxPieitemLayoutViewNot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiLandImporveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiLandImporveViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout root, not the parent. Passing
        // parent still builds the root's LayoutParams for it.
        View root = inflater.inflate(R.layout.ui_land_imporve_view, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants. If a view under one of these ids has
     * another class, the assignment throws ClassCastException instead of taking the missing-id
     * path.
     */
    @NonNull
    public static UiLandImporveViewBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rl_improve_header;
            RelativeLayout rlImproveHeader = rootView.findViewById(id);
            if (rlImproveHeader == null) {
                break missingId;
            }

            id = R.id.tv_output_case;
            WxTextView tvOutputCase = rootView.findViewById(id);
            if (tvOutputCase == null) {
                break missingId;
            }

            id = R.id.view_land_pie;
            LandPieLayout viewLandPie = rootView.findViewById(id);
            if (viewLandPie == null) {
                break missingId;
            }

            id = R.id.wx_pieitem_layout_first;
            TextView wxPieitemLayoutFirst = rootView.findViewById(id);
            if (wxPieitemLayoutFirst == null) {
                break missingId;
            }

            id = R.id.wx_pieitem_layout_second;
            TextView wxPieitemLayoutSecond = rootView.findViewById(id);
            if (wxPieitemLayoutSecond == null) {
                break missingId;
            }

            id = R.id.wx_pieitem_layout_view;
            View wxPieitemLayoutView = rootView.findViewById(id);
            if (wxPieitemLayoutView == null) {
                break missingId;
            }

            id = R.id.wx_pieitem_layout_view_not;
            View wxPieitemLayoutViewNot = rootView.findViewById(id);
            if (wxPieitemLayoutViewNot == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout passes every lookup
            // and then throws ClassCastException.
            return new UiLandImporveViewBinding((LinearLayout) rootView, rlImproveHeader,
                    tvOutputCase, viewLandPie, wxPieitemLayoutFirst, wxPieitemLayoutSecond,
                    wxPieitemLayoutView, wxPieitemLayoutViewNot);
        }
        // Reached only by a break. If tv_output_case and view_land_pie are both absent, the second
        // lookup stops the block and the message ends with id/tv_output_case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
