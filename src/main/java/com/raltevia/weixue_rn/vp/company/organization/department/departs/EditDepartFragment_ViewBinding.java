/*
 * Extends the add screen's binding with the managers row and routes taps on all three views to
 * onViewClicked. The super constructor runs first and binds the shared fields, then puts a
 * saveInfo listener on the save button. The listener set here on the same button replaces it, so
 * on this screen save goes through onViewClicked. unbind clears this class's bindings and then
 * lets the parent clear its own.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class EditDepartFragment_ViewBinding extends AddDepartmentFragment_ViewBinding {
    private EditDepartFragment target;

    private View mainUserView;
    private View parentView;
    private View saveView;

    public EditDepartFragment_ViewBinding(final EditDepartFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mainUserLayout = Utils.findRequiredViewAsType(source, R.id.adddepartment_fragment_main_user_layout, "field 'mainUserLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.adddepartment_fragment_main_user, "field 'mainUser' and method 'onViewClicked'");
        // Because it is assigned through an EditDepartFragment reference, this fills the
        // subclass's own mainUser; the super constructor already filled the parent's field with
        // the same view.
        target.mainUser = Utils.castView(view, R.id.adddepartment_fragment_main_user, "field 'mainUser'", WxTextView.class);
        mainUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.adddepartment_fragment_parent, "method 'onViewClicked'");
        parentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Replaces the saveInfo listener that the super constructor put on this button.
        view = Utils.findRequiredView(source, R.id.company_register_activity_save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditDepartFragment target = this.target;
        // A second unbind throws here before the super call runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainUserLayout = null;
        target.mainUser = null;
        mainUserView.setOnClickListener(null);
        mainUserView = null;
        parentView.setOnClickListener(null);
        parentView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // The super call detaches the save button's listener again and clears the shared fields.
        super.unbind();
    }
}
