/*
 * Connects InOfflineActivity's search field to the view with id edit_search. When no source view
 * is given, it looks under the window's decor view, and it releases the field on unbind.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class InOfflineActivity_ViewBinding implements Unbinder {
    private InOfflineActivity target;

    public InOfflineActivity_ViewBinding(InOfflineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InOfflineActivity_ViewBinding(InOfflineActivity target, View source) {
        this.target = target;

        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        InOfflineActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
    }
}
