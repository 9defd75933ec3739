/*
 * Binds the activity's index bar and dialog text view from a root view, and sends clicks on the
 * confirm button to onViewClicked through a debouncing listener. The one-argument constructor
 * binds against the window's decor view. unbind clears the fields and the button listener, and a
 * second call throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.enroll.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class CourseCityListActvity_ViewBinding implements Unbinder {
    private CourseCityListActvity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View view7f09014f;

    public CourseCityListActvity_ViewBinding(CourseCityListActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseCityListActvity_ViewBinding(final CourseCityListActvity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing or mistyped view stops binding with an error that
        // names the field or method.
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CourseCityListActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexBar = null;
        target.mText = null;

        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
    }
}
