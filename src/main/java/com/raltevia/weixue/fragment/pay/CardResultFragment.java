/*
 * Shows the result of a card purchase. On attach the host activity is taken as an OrderDelegate,
 * and on create the title bar is set and the order detail is requested by the delegate's current
 * card order id. When the service returns a non-null entity, it is stored and flushView fills the
 * views. Which branch flushView takes depends on the delegate's success flag: failure offers
 * paying again through delegate.showPay, while success opens the order detail screen and sends the
 * UPDATELIST broadcast. The invoice screen is started with request code 1, and a RESULT_OK reply
 * hides the invoice icon.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.OrderDetailActivity;
import com.raltevia.weixue.activities.TakeInvoseActivity;
import com.raltevia.weixue.entity.enterprise.OrderDelegate;
import com.raltevia.weixue.entity.enterprise.OrderDetailEntity;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.payUtils.PayWayUtils;

/**
 * 购卡结果页面fragment
 */
@InjectedActivity
@ContentLayout(value = R.layout.card_result_layout)
public class CardResultFragment extends BaseFragment {

    @ViewInject(value = R.id.order_num)
    TextView orderNum;
    @ViewInject(value = R.id.pay_way_tv)
    TextView payWay;
    @ViewInject(value = R.id.pay_time_tv)
    TextView payTime;
    @ViewInject(value = R.id.join_result_tv)
    CheckedTextView checkedTextView;
    @ViewInject(value = R.id.take_invoices_tv)
    ImageView takeInvoseIv;
    @ViewInject(value = R.id.check_order)
    Button checkOrder;
    @ViewInject(value = R.id.total_price_num_tv)
    TextView totalNum;
    @ViewInject(value = R.id.pay_bt)
    Button payButton;
    OrderDelegate delegate;
    OrderDetailEntity entity;

    @Override
    public void onAttach(Activity activity) {
        try {
            // If the host does not implement OrderDelegate, the ClassCastException is swallowed
            // and delegate stays null, so initView and flushView return early and nothing is
            // loaded.
            delegate = (OrderDelegate)activity;
        }catch (Exception e){}
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so delegate is already set when initView checks it.
        initView();
    }

    private void initView(){
        if(delegate == null)
            return;
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(this, "购买结果");
        // getOrderDetail has no null check of its own and relies on the delegate guard in initView
        // above.
        getOrderDetail();
    }

    private void flushView(){
        if(delegate == null)
            return;
        // The success flag comes from the delegate's card order info, not from the fetched
        // OrderDetailEntity.
        if(!delegate.getCardOrderInfo().isSuccess()){
            checkedTextView.setChecked(true);
            checkedTextView.setText("购买失败");
            takeInvoseIv.setVisibility(View.GONE);
            checkOrder.setVisibility(View.GONE);
            payButton.setText("重新支付");
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entity field when clicked, which flushView's caller has already
                    // set, and passes the order name as both title and description with the pay
                    // amount formatted by StringUtils.formatPrice.
                    delegate.showPay(entity.getOrder_id(),entity.getName(),
                            entity.getName(), StringUtils.formatPrice(entity.getPay_amount()),true);
                }
            });
            payButton.setVisibility(View.VISIBLE);
        }else {
            checkedTextView.setChecked(false);
            takeInvoseIv.setVisibility(View.VISIBLE);
            checkedTextView.setText("购买成功");
            checkOrder.setVisibility(View.VISIBLE);
            checkOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("GETORDERID", entity.getOrder_id());
                    intent.putExtra("ISFROMENT", delegate.isFromEnt());
                    startActivity(intent);
                }
            });
            payButton.setVisibility(View.GONE);
            // The broadcast is sent on each flushView that takes the success branch.
            sendBroadCast();
        }
        // Attached in both branches, though on failure the icon has just been hidden.
        takeInvoseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TakeInvoseActivity.class);
                intent.putExtra("ISFROMENT", delegate.isFromEnt());
                intent.putExtra("ENTID", delegate.getEntId());
                // Order id and price come from the delegate's card order info rather than the
                // fetched entity.
                intent.putExtra("ORDERID", delegate.getCardOrderInfo().getOrderId());
                intent.putExtra("TOTALPRICE", delegate.getCardOrderInfo().getPrice());
                startActivityForResult(intent, 1);
            }
        });
        // The order number comes from the fetched entity, but the total comes from the delegate,
        // and the pay time is the device's current time at render rather than a time stored on the
        // order.
        orderNum.setText(entity.getOrder_num());
        totalNum.setText(delegate.getCardOrderInfo().getPrice());
        payTime.setText(DateUtils.getCurrentTime());
        payWay.setText(PayWayUtils.getPayWayName(delegate.getCardOrderInfo().getPayWay()));
    }

    private void getOrderDetail(){
        delegate.getEntService().getOrderDetail(delegate.getCardOrderInfo().getOrderId(),
                new SplitSimpleServiceCallback<OrderDetailEntity>(){
                    @Override
                    public void callOnUiThread(OrderDetailEntity entity) {
                        // A null result is ignored, leaving the views as laid out and entity null.
                        if(entity != null){
                            CardResultFragment.this.entity = entity;
                            flushView();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // 1 matches the request code used when starting TakeInvoseActivity.
            case 1:
                if(resultCode == Activity.RESULT_OK){
                    takeInvoseIv.setVisibility(View.GONE);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Action name passed to sendBroadCastSuper after a successful purchase.
     */
    public static final String UPDATELIST="UPDATELIST";
    private void sendBroadCast(){
        sendBroadCastSuper(UPDATELIST);
    }
}
