/*
 * ButterKnife view binding for SelectCourseTagFragment. The constructor looks up five required
 * views in the inflated layout, assigns them to the fragment's fields and wires the bottom button
 * to getCheckList through a debouncing listener. unbind sets those fields to null and detaches the
 * listener. A second unbind throws.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.tag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SelectCourseTagFragment_ViewBinding implements Unbinder {
    private SelectCourseTagFragment target;

    private View bottomButtonView;

    public SelectCourseTagFragment_ViewBinding(final SelectCourseTagFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout has no such id, so a missing
        // view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.bottom_button, "field 'mWxButton' and method 'getCheckList'");
        target.mWxButton = Utils.castView(view, R.id.bottom_button, "field 'mWxButton'", WxButton.class);
        // The button is kept separately so unbind can still remove its listener after the
        // fragment's field has been set to null.
        bottomButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCheckList();
            }
        });
        target.mCompanyBaseBrand = Utils.findRequiredViewAsType(source, R.id.company_base_brand, "field 'mCompanyBaseBrand'", CourseTagLayout.class);
        target.mCompanyPositionBrand = Utils.findRequiredViewAsType(source, R.id.company_position_brand, "field 'mCompanyPositionBrand'", CourseTagLayout.class);
        target.mDutiesBrand = Utils.findRequiredViewAsType(source, R.id.duties_brand, "field 'mDutiesBrand'", CourseTagLayout.class);
        target.bottomRecycler = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'bottomRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCourseTagFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind call reach the IllegalStateException above.
        this.target = null;

        target.mWxButton = null;
        target.mCompanyBaseBrand = null;
        target.mCompanyPositionBrand = null;
        target.mDutiesBrand = null;
        target.bottomRecycler = null;

        bottomButtonView.setOnClickListener(null);
        bottomButtonView = null;
    }
}
