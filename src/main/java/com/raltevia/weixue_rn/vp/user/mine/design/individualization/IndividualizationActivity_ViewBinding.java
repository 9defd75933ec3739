/*
 * Finds the switch view by id, assigns it to the activity's field, and fails if the layout lacks
 * that id. unbind clears the field. The one-argument constructor searches the window's decor view.
 * unbind may run only once, because target is nulled on the first call and a second call throws.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.individualization;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;

public class IndividualizationActivity_ViewBinding implements Unbinder {
    private IndividualizationActivity target;

    public IndividualizationActivity_ViewBinding(IndividualizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndividualizationActivity_ViewBinding(IndividualizationActivity target, View source) {
        this.target = target;

        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        IndividualizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwitchButton = null;
    }
}
