/*
 * Extends the base fragment binding for the refund screen. The super constructor binds the sixteen
 * shared fields first, then the seven refund fields are bound the same way. unbind clears the
 * refund fields before delegating, so one call releases the whole view set.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class RefundRecordDetailsFragment_ViewBinding extends CourseRecordDetailsFragment_ViewBinding {
  /**
   * Kept apart from the parent's own target so each class checks and clears its own reference.
   */
  private RefundRecordDetailsFragment target;

  public RefundRecordDetailsFragment_ViewBinding(RefundRecordDetailsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.returnMoney = Utils.findRequiredViewAsType(source, R.id.return_money, "field 'returnMoney'", WxTextView.class);
    target.returnOrderTime = Utils.findRequiredViewAsType(source, R.id.return_order_time, "field 'returnOrderTime'", WxTextView.class);
    target.refundStatue = Utils.findRequiredViewAsType(source, R.id.refund_statue, "field 'refundStatue'", WxTextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", WxTextView.class);
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", WxTextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", WxTextView.class);
    target.refundNo = Utils.findRequiredViewAsType(source, R.id.refund_no, "field 'refundNo'", WxTextView.class);
  }

  @Override
  public void unbind() {
    RefundRecordDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnMoney = null;
    target.returnOrderTime = null;
    target.refundStatue = null;
    target.refundMoney = null;
    target.refundReason = null;
    target.refundTime = null;
    target.refundNo = null;

    // Called last so the shared fields are also nulled; a second unbind throws before reaching it.
    super.unbind();
  }
}
