/*
 * Links the side index bar and the letter text view to the activity's fields through ButterKnife's
 * required-view lookups. The one-argument constructor searches the window's decor view. unbind
 * nulls both fields and throws IllegalStateException if it is called a second time.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class SelectInnerActivity_ViewBinding implements Unbinder {
    private SelectInnerActivity target;

    public SelectInnerActivity_ViewBinding(SelectInnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectInnerActivity_ViewBinding(SelectInnerActivity target, View source) {
        this.target = target;

        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);

        target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog,  "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectInnerActivity target = this.target;
        // A cleared target marks an earlier unbind, so a repeat call fails here instead of
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexBar = null;

        target.mText =  null;
    }
}
