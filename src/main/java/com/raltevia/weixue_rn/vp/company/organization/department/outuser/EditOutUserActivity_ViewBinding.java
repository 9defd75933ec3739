/*
 * Binds the three extra layout fields of EditOutUserActivity after the parent binding has bound
 * the inherited ones, and nulls them again on unbind.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.outuser;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.organization.department.user.user.AddEmployeActivity_ViewBinding;

public class EditOutUserActivity_ViewBinding extends AddEmployeActivity_ViewBinding {
    private EditOutUserActivity target;

    public EditOutUserActivity_ViewBinding(EditOutUserActivity target) {
        // With no explicit source, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EditOutUserActivity_ViewBinding(EditOutUserActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing, so the edit layout must contain the select,
        // parent and remark sections.
        target.selectLayout = Utils.findRequiredView(source, R.id.add_employefragment_layout_select_layout, "field 'selectLayout'");
        target.departLayout = Utils.findRequiredView(source, R.id.add_employefragment_layout_parent_layout, "field 'departLayout'");
        target.remarkLayout = Utils.findRequiredView(source, R.id.add_employefragment_layout_remark_layout, "field 'remarkLayout'");
    }

    @Override
    public void unbind() {
        EditOutUserActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectLayout = null;
        target.departLayout = null;
        target.remarkLayout = null;

        // The parent's fields are released only after this class's own fields.
        super.unbind();
    }
}
