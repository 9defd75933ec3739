/*
 * Puts views found by id in a given root into PointMineFragment's two ShadowLayout fields, and
 * clears those fields again on unbind.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;

public class PointMineFragment_ViewBinding implements Unbinder {
    private PointMineFragment target;

    /**
     * findRequiredViewAsType throws, with the field name in its message, if an id is missing from
     * source or the view has another class.
     */
    public PointMineFragment_ViewBinding(PointMineFragment target, View source) {
        this.target = target;

        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.layout_shadow1, "field 'shadowLayout'", ShadowLayout.class);
        target.shadowLayout2 = Utils.findRequiredViewAsType(source, R.id.shadow_layout2, "field 'shadowLayout2'", ShadowLayout.class);
    }

    /**
     * target is set to null before the fields are cleared, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        PointMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shadowLayout = null;
        target.shadowLayout2 = null;
    }
}
