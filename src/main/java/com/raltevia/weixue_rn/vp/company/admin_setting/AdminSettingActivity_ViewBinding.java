/*
 * Looks up the settings activity's two rows by id in a root view and assigns them to its fields.
 * The one-argument constructor uses the window's decor view as that root. Each lookup throws if
 * the id is absent or the view has another class, so the layout must contain both ids.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class AdminSettingActivity_ViewBinding implements Unbinder {
    private AdminSettingActivity target;

    public AdminSettingActivity_ViewBinding(AdminSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdminSettingActivity_ViewBinding(AdminSettingActivity target, View source) {
        this.target = target;

        target.clSetting = Utils.findRequiredViewAsType(source, R.id.cl_setting, "field 'clSetting'", ConstraintLayout.class);
        target.clChange = Utils.findRequiredViewAsType(source, R.id.cl_change, "field 'clChange'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AdminSettingActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clSetting = null;
        target.clChange = null;
    }
}
