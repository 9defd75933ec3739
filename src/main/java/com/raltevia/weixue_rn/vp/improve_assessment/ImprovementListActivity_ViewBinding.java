/*
 * Connects the wx_button view to ImprovementListActivity.wxButton and clears that field again on
 * unbind, keeping the activity until then.
 */
package com.raltevia.weixue_rn.vp.improve_assessment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ImprovementListActivity_ViewBinding implements Unbinder {
    private ImprovementListActivity target;

    public ImprovementListActivity_ViewBinding(ImprovementListActivity target) {
        // Uses the window's decor view as the root when searching for the button.
        this(target, target.getWindow().getDecorView());
    }

    public ImprovementListActivity_ViewBinding(ImprovementListActivity target, View source) {
        this.target = target;

        target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
    }

    @Override
    public void unbind() {
        ImprovementListActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxButton = null;
    }
}
