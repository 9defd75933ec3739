/*
 * Extends the parent binding for CommanyMakeOrderActitity. The super constructor binds the
 * inherited fields first. Then confirm_registration is bound both as the makeOrder field and as
 * the click target, with clicks going through a DebouncingOnClickListener. unbind clears this
 * class's bindings before delegating to the parent.
 */
package com.raltevia.weixue_rn.vp.company.makeorder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CommanyMakeOrderActitity_ViewBinding extends MakeOrderActivity_ViewBinding {
    private CommanyMakeOrderActitity target;

    private View makeOrderView;

    public CommanyMakeOrderActitity_ViewBinding(CommanyMakeOrderActitity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommanyMakeOrderActitity_ViewBinding(final CommanyMakeOrderActitity target, View source) {
        // The parent binds its own fields into the same target before this class adds the confirm
        // button.
        super(target, source);

        this.target = target;

        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a WxTextView.
        View view = Utils.findRequiredView(source, R.id.confirm_registration, "field 'makeOrder' and method 'onClick'");
        target.makeOrder = Utils.castView(view, R.id.confirm_registration, "field 'makeOrder'", WxTextView.class);
        makeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommanyMakeOrderActitity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.makeOrder = null;
        makeOrderView.setOnClickListener(null);
        makeOrderView = null;

        // Runs last, after this class's bindings have been cleared, so the parent's own
        // cleared-bindings check still applies to its part.
        super.unbind();
    }
}
