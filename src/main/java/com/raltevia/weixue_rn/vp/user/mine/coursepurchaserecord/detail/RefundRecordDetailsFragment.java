/*
 * Shows the refund record for one order line by reusing the purchase detail screen. It swaps the
 * visible sections, fetches refund detail instead of order info, and fills the refund fields, the
 * price header and a one-row contact list from the response. Because sendRequest is overridden,
 * the base setOrderInfo is not reached from this screen's refresh.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail;

import android.view.View;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpRefundDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class RefundRecordDetailsFragment extends CourseRecordDetailsFragment{
    @BindView(R.id.return_money)
    WxTextView returnMoney;
    @BindView(R.id.return_order_time)
    WxTextView returnOrderTime;
    @BindView(R.id.refund_statue)
    WxTextView refundStatue;
    @BindView(R.id.refund_money)
    WxTextView refundMoney;
    @BindView(R.id.refund_reason)
    WxTextView refundReason;
    @BindView(R.id.refund_time)
    WxTextView refundTime;
    @BindView(R.id.refund_no)
    WxTextView refundNo;

    @Override
    protected void initView(boolean isSeries) {
        paymentDetailsLayout.setVisibility(View.GONE);
        orderNoLayout.setVisibility(View.GONE);
        refundStatueLayout.setVisibility(View.VISIBLE);
        refundLayout.setVisibility(View.VISIBLE);
        returnMoneyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendRequest() {
        getPresenter().getRefundDetail(orderId);
    }

    @Override
    public void setRefundDetail(HttpRefundDetail data) {
        // A null payload leaves the screen untouched.
        if(data == null){
            return;
        }
        // Status text is set only for ids 5 and 6; any other id keeps the previous text.
        if (Pub.getInt(data.getOrder_info_status_id()) == 5) {
            refundStatue.setText("退款中");
        } else if (Pub.getInt(data.getOrder_info_status_id()) == 6) {
            refundStatue.setText("退款成功");
        }
        HttpOrderCourse order = data.getOrder();
        mPriceCourse.setCourseDetail(data.getCourse());
        if (order != null){
            returnOrderTime.setText(order.getReturn_order_update());
            // The order itself supplies the only contact, so the list always has one row and the
            // count reads (1).
            List<HttpContacts> lineInList = new ArrayList<>();
            HttpContacts contacts = new HttpContacts();
            contacts.setFullname(order.getFullname());
            contacts.setMobile(order.getMobile());
            contacts.setContact_id(order.getContact_id());
            lineInList.add(contacts);
            mLineInNum.setText(String.format("(%s)", lineInList.size()));
            mAdapter.putList(lineInList);
            mAdapter.notifyDataSetChanged();

            // With pay type true, both refund amount fields show the refunded price; otherwise
            // they show the refunded ticket count, which also replaces the header price set just
            // above.
            if (BoolEnum.isTrue(data.getPay_type())) {
                refundMoney.setPrice(order.getReturn_order_price());
                returnMoney.setPrice(order.getReturn_order_price());
            }else{
                refundMoney.setText(String.format("%s张学习卡门票", Pub.getInt(order.getReturn_order_ticket())));
                returnMoney.setText(String.format("%s张学习卡门票", Pub.getInt(order.getReturn_order_ticket())));
                mPriceCourse.setPriceText(String.format("%s张门票", Pub.getInt(order.getReturn_order_ticket())));
            }

            refundReason.setText(order.getReturn_reason());
            refundTime.setText(order.getReturn_order_time());
            refundNo.setText(order.getReturn_order_no());
        }
    }

    @Override
    public String setAppTitle() {
        return "退款详情";
    }
}
