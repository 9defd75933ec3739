/*
 * Butter Knife binding for OrderPayFragment. It looks up the fragment's six views by id and
 * assigns them to its fields, then wires the cancel and pay buttons to cancelOrder and pay. unbind
 * reverses all of this and can run only once.
 */
package com.raltevia.weixue_rn.vp.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public class OrderPayFragment_ViewBinding implements Unbinder {
    private OrderPayFragment target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f090170;
    private View view7f09044f;

    public OrderPayFragment_ViewBinding(final OrderPayFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so the layout must contain all six ids.
        target.mCheckboxWxpay = Utils.findRequiredViewAsType(source, R.id.checkbox_wxpay, "field 'mCheckboxWxpay'", WxCheckBox.class);
        target.mCheckboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", WxCheckBox.class);
        target.mCheckboxXxb = Utils.findRequiredViewAsType(source, R.id.checkbox_xxb, "field 'mCheckboxXxb'", WxCheckBox.class);
        target.hintMessage = Utils.findRequiredViewAsType(source, R.id.hint_message, "field 'hintMessage'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_order, "method 'cancelOrder'");
        view7f090170 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, which keeps a
        // double tap from firing cancelOrder or pay twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pay_layout_button, "method 'pay'");
        view7f09044f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pay();
            }
        });
    }

    @Override
    public void unbind() {
        OrderPayFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckboxWxpay = null;
        target.mCheckboxAlipay = null;
        target.mCheckboxXxb = null;
        target.hintMessage = null;
        target.tips = null;
        target.price_tv = null;

        view7f090170.setOnClickListener(null);
        view7f090170 = null;
        view7f09044f.setOnClickListener(null);
        view7f09044f = null;
    }
}
