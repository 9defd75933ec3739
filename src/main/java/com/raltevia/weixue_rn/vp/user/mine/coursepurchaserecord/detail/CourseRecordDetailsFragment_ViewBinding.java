/*
 * Connects CourseRecordDetailsFragment's annotated fields to views in an inflated layout through
 * ButterKnife. The constructor looks up each id in the source view, checks its type and stores it
 * in the matching field. unbind later sets every one of those fields back to null so the fragment
 * no longer holds the views. A binding can be unbound once; a second call throws.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CourseRecordDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private CourseRecordDetailsFragment target;

  public CourseRecordDetailsFragment_ViewBinding(CourseRecordDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is absent from
    // the layout or the view has another type, so every id here must exist in the layout,
    // including when the refund subclass is bound.
    target.paymentDetailsLayout = Utils.findRequiredViewAsType(source, R.id.payment_details_layout, "field 'paymentDetailsLayout'", LinearLayout.class);
    target.orderNoLayout = Utils.findRequiredViewAsType(source, R.id.order_no_layout, "field 'orderNoLayout'", LinearLayout.class);
    target.refundStatueLayout = Utils.findRequiredViewAsType(source, R.id.refund_statue_layout, "field 'refundStatueLayout'", LinearLayout.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    target.returnMoneyLayout = Utils.findRequiredViewAsType(source, R.id.return_money_layout, "field 'returnMoneyLayout'", LinearLayout.class);
    target.mPriceCourse = Utils.findRequiredViewAsType(source, R.id.price_course, "field 'mPriceCourse'", PriceCourseView.class);
    target.mLineInNum = Utils.findRequiredViewAsType(source, R.id.line_in_num, "field 'mLineInNum'", WxTextView.class);
    target.mLineInRecyclerview = Utils.findRequiredViewAsType(source, R.id.line_in_recyclerview, "field 'mLineInRecyclerview'", RecyclerView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", WxTextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", WxTextView.class);
    target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", WxTextView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", WxTextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", WxTextView.class);
    target.mEnrolmentLayout = Utils.findRequiredViewAsType(source, R.id.enrolment_layout, "field 'mEnrolmentLayout'", LinearLayout.class);
    target.mCreateCustomer = Utils.findRequiredViewAsType(source, R.id.create_customer, "field 'mCreateCustomer'", WxTextView.class);
    target.mCurriculumSourceLayout = Utils.findRequiredViewAsType(source, R.id.curriculum_source_layout, "field 'mCurriculumSourceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseRecordDetailsFragment target = this.target;
    // Guards against a double unbind; the reference is cleared before the fields, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen bound fields are nulled, matching the constructor one for one.
    target.paymentDetailsLayout = null;
    target.orderNoLayout = null;
    target.refundStatueLayout = null;
    target.refundLayout = null;
    target.returnMoneyLayout = null;
    target.mPriceCourse = null;
    target.mLineInNum = null;
    target.mLineInRecyclerview = null;
    target.mCoursePrice = null;
    target.mOrderPrice = null;
    target.mPayMoney = null;
    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mEnrolmentLayout = null;
    target.mCreateCustomer = null;
    target.mCurriculumSourceLayout = null;
  }
}
