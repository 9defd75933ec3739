/*
 * Attaches TotalCostFragment's four cost inputs and its total label from a layout root, and sends
 * clicks on the save view to the fragment's onClick. unbind reverses this and throws if it is
 * called twice.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class TotalCostFragment_ViewBinding implements Unbinder {
    private TotalCostFragment target;

    /**
     * The save view is kept so that unbind can remove its click listener.
     */
    private View view7f09038d;

    public TotalCostFragment_ViewBinding(final TotalCostFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a
        // different type.
        target.mTeacherPrice = Utils.findRequiredViewAsType(source, R.id.teacher_price, "field 'mTeacherPrice'", WxEditText.class);
        target.mSpacePrice = Utils.findRequiredViewAsType(source, R.id.space_price, "field 'mSpacePrice'", WxEditText.class);
        target.mTrafficPrice = Utils.findRequiredViewAsType(source, R.id.traffic_price, "field 'mTrafficPrice'", WxEditText.class);
        target.mOtherPrice = Utils.findRequiredViewAsType(source, R.id.other_price, "field 'mOtherPrice'", WxEditText.class);
        target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", WxTextView.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        view7f09038d = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TotalCostFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeacherPrice = null;
        target.mSpacePrice = null;
        target.mTrafficPrice = null;
        target.mOtherPrice = null;
        target.mAllPrice = null;

        // Removing the listener stops the save view from holding the fragment after unbinding.
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
    }
}
