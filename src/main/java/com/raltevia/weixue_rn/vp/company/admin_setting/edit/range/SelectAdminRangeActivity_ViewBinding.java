/*
 * Connects SelectAdminRangeActivity's two text fields to views found in its layout and clears them
 * later. The one-argument constructor searches the window's decor view, and unbind may run only
 * once.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.range;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class SelectAdminRangeActivity_ViewBinding implements Unbinder {
    private SelectAdminRangeActivity target;

    public SelectAdminRangeActivity_ViewBinding(SelectAdminRangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectAdminRangeActivity_ViewBinding(SelectAdminRangeActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view found there is not a
        // TextView.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectAdminRangeActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.tvText2 = null;
    }
}
