/*
 * Butter Knife binding for CapacityUpgradeFragment. The constructor looks up each annotated view
 * in the source layout, stores it in the fragment's fields, and wires the four clickable views to
 * the fragment's onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and listeners, and it can succeed only once per binding.
 */
package com.raltevia.weixue_rn.vp.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CapacityUpgradeFragment_ViewBinding implements Unbinder {
  private CapacityUpgradeFragment target;

  /**
   * Clickable views kept so that unbind can detach their listeners; btn1View has no matching field
   * on the fragment.
   */
  private View selectStaffNumView;
  private View selectCapacityView;
  private View buyCapacityView;
  private View btn1View;

  public CapacityUpgradeFragment_ViewBinding(final CapacityUpgradeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // named type; the quoted text is used in that error message.
    target.mTvStaffNum = Utils.findRequiredViewAsType(source, R.id.tv_staff_num, "field 'mTvStaffNum'", TextView.class);
    target.mTvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_capacity, "field 'mTvCapacity'", TextView.class);
    target.mOnlineSpeechNumber = Utils.findRequiredViewAsType(source, R.id.online_speech_number, "field 'mOnlineSpeechNumber'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", WxTextView.class);
    target.mPayAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'mPayAmount'", WxTextView.class);
    target.mExpirationTime = Utils.findRequiredViewAsType(source, R.id.expiration_time, "field 'mExpirationTime'", TextView.class);
    target.mTvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'mTvDetailInfo'", TextView.class);
    // Clickable views are found first and then cast, so the same view object is stored in the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.select_staff_num, "field 'mSelectStaffNum' and method 'onClick'");
    target.mSelectStaffNum = Utils.castView(view, R.id.select_staff_num, "field 'mSelectStaffNum'", ImageView.class);
    selectStaffNumView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the click
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_capacity, "field 'mSelectCapacity' and method 'onClick'");
    target.mSelectCapacity = Utils.castView(view, R.id.select_capacity, "field 'mSelectCapacity'", ImageView.class);
    selectCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_capacity, "field 'mBuyCapacity' and method 'onClick'");
    target.mBuyCapacity = Utils.castView(view, R.id.buy_capacity, "field 'mBuyCapacity'", WxTextView.class);
    buyCapacityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_1 only gets a listener, because the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CapacityUpgradeFragment target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStaffNum = null;
    target.mTvCapacity = null;
    target.mOnlineSpeechNumber = null;
    target.mTotalAmount = null;
    target.mPayAmount = null;
    target.mExpirationTime = null;
    target.mTvDetailInfo = null;
    target.mSelectStaffNum = null;
    target.mSelectCapacity = null;
    target.mBuyCapacity = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    selectStaffNumView.setOnClickListener(null);
    selectStaffNumView = null;
    selectCapacityView.setOnClickListener(null);
    selectCapacityView = null;
    buyCapacityView.setOnClickListener(null);
    buyCapacityView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
