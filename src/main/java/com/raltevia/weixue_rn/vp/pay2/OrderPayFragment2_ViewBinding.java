/*
 * Wires the views and click handlers of OrderPayFragment2 into its fields, in the pattern
 * ButterKnife uses. The constructor looks up each required view by id and assigns it, and unbind
 * clears them again. A lookup throws an exception naming the field or method when its view is
 * missing or of another type.
 */
package com.raltevia.weixue_rn.vp.pay2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public class OrderPayFragment2_ViewBinding implements Unbinder {
    private OrderPayFragment2 target;

    private View cancelOrderView;
    private View payLayoutButtonView;

    public OrderPayFragment2_ViewBinding(final OrderPayFragment2 target, View source) {
        this.target = target;

        target.mCheckboxWxpay = Utils.findRequiredViewAsType(source, R.id.checkbox_wxpay, "field 'mCheckboxWxpay'", WxCheckBox.class);
        target.mCheckboxAlipay = Utils.findRequiredViewAsType(source, R.id.checkbox_alipay, "field 'mCheckboxAlipay'", WxCheckBox.class);
        target.mCheckboxXxb = Utils.findRequiredViewAsType(source, R.id.checkbox_xxb, "field 'mCheckboxXxb'", WxCheckBox.class);
        target.hintMessage = Utils.findRequiredViewAsType(source, R.id.hint_message, "field 'hintMessage'", TextView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_order, "method 'cancelOrder'");
        cancelOrderView = view;
        // Clicks go through DebouncingOnClickListener, so a rapid repeated tap on cancel or pay is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelOrder(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_pay_layout_button, "method 'pay'");
        payLayoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.pay();
            }
        });
    }

    /**
     * unbind may run only once: a second call throws because target is already null. Fields and
     * click listeners are cleared so the views no longer point back at the fragment.
     */
    @Override
    public void unbind() {
        OrderPayFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckboxWxpay = null;
        target.mCheckboxAlipay = null;
        target.mCheckboxXxb = null;
        target.hintMessage = null;
        target.tips = null;
        target.priceTv = null;

        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        payLayoutButtonView.setOnClickListener(null);
        payLayoutButtonView = null;
    }
}
