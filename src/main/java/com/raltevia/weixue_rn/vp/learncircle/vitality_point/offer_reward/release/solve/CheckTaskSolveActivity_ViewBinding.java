/*
 * Binds the single button of CheckTaskSolveActivity from the given root, or from the decor view by
 * default, and nulls it again in unbind.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release.solve;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CheckTaskSolveActivity_ViewBinding implements Unbinder {
    private CheckTaskSolveActivity target;

    public CheckTaskSolveActivity_ViewBinding(CheckTaskSolveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckTaskSolveActivity_ViewBinding(CheckTaskSolveActivity target, View source) {
        this.target = target;

        target.wxSingle = Utils.findRequiredViewAsType(source, R.id.wx_single, "field 'wxSingle'", WxButton.class);
    }

    @Override
    public void unbind() {
        CheckTaskSolveActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxSingle = null;
    }
}
