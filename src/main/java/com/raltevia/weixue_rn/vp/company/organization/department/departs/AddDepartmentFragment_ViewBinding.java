/*
 * Connects AddDepartmentFragment's annotated fields to views in the inflated layout and routes
 * taps on the save button to saveInfo. The constructor does every lookup and fails if a required
 * view is missing or has the wrong type. unbind clears the fields and the listener and may run
 * only once.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddDepartmentFragment_ViewBinding implements Unbinder {
    private AddDepartmentFragment target;

    /**
     * Kept so that unbind can detach the listener set here.
     */
    private View saveView;

    public AddDepartmentFragment_ViewBinding(final AddDepartmentFragment target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.adddepartment_fragment_name, "field 'mName'", WxEditText.class);
        target.mParent = Utils.findRequiredViewAsType(source, R.id.adddepartment_fragment_parent, "field 'mParent'", WxTextView.class);
        target.mainUser = Utils.findRequiredViewAsType(source, R.id.adddepartment_fragment_main_user, "field 'mainUser'", WxTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.company_register_activity_save, "method 'saveInfo'");
        saveView = view;
        // DebouncingOnClickListener filters rapid repeat taps before it calls saveInfo.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveInfo();
            }
        });
    }

    @Override
    public void unbind() {
        AddDepartmentFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mParent = null;
        target.mainUser = null;
        // Dropping the listener stops the view from calling back into a fragment whose fields are
        // now null.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
