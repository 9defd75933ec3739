/*
 * Binds LandDetailActivity's wx_button field. The one-argument constructor uses the window's decor
 * view as the lookup root, and unbind clears the field, throwing if the bindings were already
 * cleared.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class LandDetailActivity_ViewBinding implements Unbinder {
    private LandDetailActivity target;

    public LandDetailActivity_ViewBinding(LandDetailActivity target) {
        // The window must already hold the content view, or the required lookup of wx_button
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    public LandDetailActivity_ViewBinding(LandDetailActivity target, View source) {
        this.target = target;

        target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
    }

    @Override
    public void unbind() {
        LandDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxButton = null;
    }
}
