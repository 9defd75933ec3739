/*
 * Confirms an order for a learning card before payment. onAttach reads the card id from the CARDID
 * argument and casts the host activity to OrderDelegate, and onCreate asks the delegate's service
 * for that card's details. A non-null reply is stored in entity and drives initView, which fills
 * the title bar, company, image, name, info line and unit price, then calls initListener. That
 * listener recomputes the total whenever the quantity picker changes. The confirm button creates a
 * card order and, once it gets a non-empty order id, hands it to delegate.showPay with the
 * displayed total.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.OrderNumPicker;
import com.raltevia.weixue.entity.enterprise.CardEntity;
import com.raltevia.weixue.entity.enterprise.OrderDelegate;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

/**
 * 确认订单fragment
 */
@InjectedActivity
@ContentLayout(value = R.layout.makesure_card_order_layout)
public class CreateCardOrderFragment extends BaseFragment {

    @ViewInject(value = R.id.company_name_tv)
    TextView companyName;
    @ViewInject(value = R.id.iv_card)
    ImageView cardImage;
    @ViewInject(value = R.id.tv_card_name)
    TextView cardName;
    @ViewInject(value = R.id.card_info_tv)
    TextView cardInfo;
    @ViewInject(value = R.id.card_price_tv)
    TextView cardSiglePrice;
    @ViewInject(value = R.id.order_num_picker)
    OrderNumPicker cardNum;
    @ViewInject(value = R.id.makesure_pay_bt)
    Button sureButton;
    @ViewInject(value = R.id.total_price_num_tv)
    TextView cardTotalPrice;

    private OrderDelegate delegate;
    private String cardId;
    private CardEntity entity;
    /**
     * The first %s is the card count and the second is the validity in days; for example, 5 and 30
     * give "5张*套 有效期30天".
     */
    private static String s_cardInfoFormat = "%s张*套 有效期%s天";

    @Override
    public void onAttach(Activity activity) {
        // Without arguments cardId stays null and is still sent in the detail request.
        Bundle bundle = getArguments();
        if(bundle != null)
            cardId = bundle.getString(CARDID);

        try {
            // Casts getActivity() rather than the parameter; a failed cast is swallowed, leaving
            // delegate null so getCardInfo returns without a request.
            delegate = (OrderDelegate)getActivity();
        }catch (Exception e){}
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCardInfo();

    }

    private void getCardInfo(){
        if(delegate == null)
            return;
        delegate.getEntService().cardDetailInfo(cardId, new SplitSimpleServiceCallback<CardEntity>(){
            @Override
            public void callOnUiThread(CardEntity entity) {
                if(entity != null) {
                    // Stored in the field because the image line and the listeners built in
                    // initListener read this.entity, not the callback parameter.
                    CreateCardOrderFragment.this.entity = entity;
                    initView(entity);
                }
            }
        });
    }

    private void initView(CardEntity entity){
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(getActivity(),"确认订单");
        companyName.setText(entity.getServ_name());
        // The class name is passed as the loader's tag, and xuexika_default is the fallback
        // drawable.
        ImageLoader2.displayImage(getClass().getName(), this.entity.getCard_img(),  cardImage, true, R.drawable.xuexika_default);
        cardName.setText(entity.getCard_name());
        String cardStr = String.format(s_cardInfoFormat, entity.getCard_num(), entity.getValid_time());
        cardInfo.setText(cardStr);
        cardSiglePrice.setText(StringUtils.formatPrice(entity.getPrice()));
        initListener();
    }

    private void initListener(){
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Precondition: the picker's number must parse as an int.
                int num = Integer.valueOf(cardNum.getNumber());
                // Price is treated as hundredths of the displayed unit, so 3 cards at price "1990"
                // give 3 * 1990 / 100 = 59.7, shown as "59.7".
                float tmp = num * Float.valueOf(entity.getPrice()) / 100;
                cardTotalPrice.setText(String.valueOf(tmp));
            }
        };

        // The watcher is registered before the initial value of 1 is set, so any change the picker
        // reports for that value already reaches the total.
        cardNum.setChangeTextWatcher(watcher);
        cardNum.setNumber("1");
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(delegate == null)
                    return;
                // Sends the card id and the picker's number string; the reply is the new order id.
                delegate.getEntService().createCardOrder(entity.getCard_id(), cardNum.getNumberStr(), new SplitSimpleServiceCallback<String>(){
                    @Override
                    public void callOnUiThread(String orderId) {
                        // A null or empty order id means no order, so payment is not shown.
                        if(!TextUtils.isEmpty(orderId)){
                            CreateCardOrderFragment.this.orderId = orderId;
                            // The price passed is the total text written by the watcher, not a
                            // value from StringUtils.formatPrice.
                            delegate.showPay(orderId, entity.getCard_name(), entity.getCard_name(), cardTotalPrice.getText().toString(), true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Argument key whose value onAttach reads as the card id.
     */
    public static final String CARDID = "CARDID";
    /**
     * Holds the most recent order id returned by createCardOrder.
     */
    String orderId;
}
