/*
 * Runs the order payment screen, where the user pays an order by Alipay, WeChat Pay or a learning
 * card. When the view is created, getPayCard asks the service which cards can pay the order and
 * picks the default method. The pay button reads the checked method: card payments go through a
 * trade-password dialog and a CARDPAY handler message, and the other two fetch pay info and start
 * the chosen SDK. Each outcome is sent as a named broadcast and handled in
 * handlerBoradCastReceiver, which calls the OrderDelegate host to show the result.
 */
package com.raltevia.weixue.fragment.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.ToastUtils;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.PayCardAdapter;
import com.raltevia.weixue.activities.enterprise.EnterpriseActivity;
import com.raltevia.weixue.activities.enterprise.LearningCardMallActivity;
import com.raltevia.weixue.definedview.passwordDialog.PasswordDialog;
import com.raltevia.weixue.entity.PayInfoEntity;
import com.raltevia.weixue.entity.enterprise.OrderDelegate;
import com.raltevia.weixue.entity.enterprise.PayCardInfoEntity;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.LinkMovementHelper;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.payUtils.AliPayUtils;
import com.raltevia.weixue.utils.payUtils.WxPayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Relies on its host activity implementing OrderDelegate for service calls and result display.
 * Most flows call delegate without a null check, so other hosts are only partly supported.
 */
public class PayOrderFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout alipayRl,weixinRl;

    private RadioButton alipayTv, weixinPayTv;

    private TextView totalPrice;

    private ListView listView;

    private Button payButton;

    private LinearLayout cardLinearLayout;

    private TextView chooseWay;

    private TextView soonBuyTv;


    /**
     * Built with getHandler(), so Alipay results come back as what == 1 messages on that handler.
     */
    private AliPayUtils payUtil;

    private WxPayUtils wxPayUtil;

    /**
     * Created lazily by getHandler(); always read it through that method, never directly.
     */
    private Handler mHandler;


    /**
     * Broadcast action names, matched against the "action" extra in handlerBoradCastReceiver.
     */
    public static final String UPDATELIST = "UPDATELIST";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_NAME = "ORDER_NAME";
    public static final String ORDER_DECRIBE = "ORDER_DECRIBE";
    public static final String ORDER_PRICE = "ORDER_PRICE";
    public static final String PRODUCTID = "PRODUCTID";
    public static final String SERVICEID = "SERVICEID";
    private static final String TITLE = "支付订单";
    public static final String PAYBYCARD = "PAYBYCARD";
    public static final String SHOWRESULTSUCCESS = "SHOWRESULTSUCCESS";
    public static final String SHOWRESULTFAILED = "SHOWRESULTFAILED";
    public static final String SHOWCARDRESULTSUCCESS = "SHOWCARDRESULTSUCCESS";
    public static final String SHOWCARDRESULTFAILED = "SHOWCARDRESULTFAILED";
    public static final String DELPASSWORD = "DELPASSWORD";


    /**
     * Filled from the fragment arguments in onAttach. A comma in orderId switches the receiver to
     * its multi-order branch.
     */
    private String orderId = "",orderName = "",orderDescribe = "",orderPrice = "";

    private String buyNoCardStr = "您当前暂无支持购买该课程的学习卡，立即购买学习卡享受更多优惠",
                   buyHasCardStr = "您当前学习卡不足支付本次课程购买，立即购买",
                   soonBuyStr = "立即购买";

    private static final int flushCardId = 0;

    /**
     * Whether the user already has a trade password. It starts true, is overwritten by the
     * server's isTrade_pass, and is set true again after a password is created in isPass.
     */
    private boolean isSetPaw = true;

    private List<PayCardInfoEntity.Card> cardList;
    private PayCardAdapter adapter;
    private PayInfoEntity payInfo;
    OrderDelegate delegate;

    /**
     * payType is one of "A" (Alipay), "W" (WeChat) or "C" (card). password holds the last trade
     * password confirmed in the dialog, for the PAYBYCARD call.
     */
    String payType="",password ="";

    /**
     * Id of the card to charge. It is set when a card is auto-selected, or by the adapter observer
     * from whichever card is checked.
     */
    private String cardId;

    String productId = "",serviceId = "";

    /**
     * Message code for handler messages that start the card payment. It is kept apart from 1,
     * which carries Alipay results.
     */
    private static final int CARDPAY = 0x3;

    private PasswordDialog passwordDialog;

    /**
     * Given to the adapter so that checking a card unchecks both radio buttons and switches
     * payType to "C". The observer then scans every card and keeps the id of the last checked one.
     */
    Observer observer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement OrderDelegate, the cast fails, the error is
            // ignored and delegate stays null. getPayCard then does nothing.
            delegate = (OrderDelegate) activity;
        } catch (Exception e) { }

        payUtil = new AliPayUtils(activity,getHandler());
        wxPayUtil = new WxPayUtils(activity);
        // Assumes arguments were set. A fragment created without them fails here with a
        // NullPointerException.
        Bundle bundle = getArguments();

        orderId = bundle.getString(ORDER_ID);
        orderName = bundle.getString(ORDER_NAME);
        orderDescribe = bundle.getString(ORDER_DECRIBE);
        orderPrice = bundle.getString(ORDER_PRICE);

        productId = bundle.getString(PRODUCTID);
        serviceId = bundle.getString(SERVICEID);

        cardList = new ArrayList<>();
        adapter = new PayCardAdapter(getActivity(), cardList);
            observer = new Observer() {
                @Override
                public void update(Observable observable, Object data) {
                    alipayTv.setChecked(false);
                    weixinPayTv.setChecked(false);
                    payType = "C";
                    for (PayCardInfoEntity.Card card: cardList) {
                        if (card.isChecked()) cardId = card.getCard_id();
                    }
                }
            };
            adapter.setObserver(observer);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("debug","payorderfragment onDetach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setDecorView must run before initView, since initView sets the title bar through
        // TitleBarUtils on this fragment.
        View view = inflater.inflate(R.layout.pay_order_layout,container,false);
        setDecorView(view);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads cards only after initView has bound every view, because the callback writes into
        // those views.
        getPayCard();
    }

    private void initView(View view){

        TitleBarUtils.setLeftButton("返回", PayOrderFragment.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setTitle(PayOrderFragment.this,TITLE);
        alipayRl = (RelativeLayout)view.findViewById(R.id.alipay_rl);
        alipayTv = (RadioButton) view.findViewById(R.id.alipay_tv);
        // Alipay is checked until getPayCard's callback resets the choice.
        alipayTv.setChecked(true);
        weixinRl = (RelativeLayout)view.findViewById(R.id.weixin_rl);
        weixinPayTv = (RadioButton) view.findViewById(R.id.weixin_tv);
        payButton = (Button) view.findViewById(R.id.makesure_pay_bt);
        totalPrice = (TextView) view.findViewById(R.id.total_price_num_tv);
        listView = (ListView) view.findViewById(R.id.card_list_lv);
        cardLinearLayout = (LinearLayout) view.findViewById(R.id.pay_by_card_ll);
        chooseWay = (TextView)view.findViewById(R.id.choose_pay_way_tv);
        soonBuyTv = (TextView)view.findViewById(R.id.soon_buy_tv);
        listView.setAdapter(adapter);

        totalPrice.setText(orderPrice);

        initListener();

    }

    /**
     * Picks the default payment method from the server's card data. If the order allows cards and
     * one has enough balance, that card is checked and payType becomes "C". Otherwise Alipay
     * becomes the default and a "buy now" link to the card mall appears. It runs again from
     * onActivityResult after the user returns from the mall.
     */
    private void getPayCard(){
        if (delegate != null){
            delegate.getEntService().getViewPay(orderId, new SplitSimpleServiceCallback<PayCardInfoEntity>() {
                @Override
                public void callOnUiThread(PayCardInfoEntity payCardInfoEntity) {

                    // Clears every earlier choice, so a reload never leaves an old card or radio
                    // checked.
                    clearCheck();
                    if (payCardInfoEntity != null && payCardInfoEntity.isUse_card()){
                        PayOrderFragment.this.isSetPaw = payCardInfoEntity.isTrade_pass();
                        cardLinearLayout.setVisibility(View.VISIBLE);
                        // 是否有一张学习卡足够支付本次订单
                        boolean isUse = false;
                        if (payCardInfoEntity.getCards() != null){
                            chooseWay.setText("其他支付");
                            cardList.clear();
                            cardList.addAll(payCardInfoEntity.getCards());
                            adapter.notifyDataSetChanged();

                            for (PayCardInfoEntity.Card card : payCardInfoEntity.getCards()){
                                // A card can pay when its last_num is at least its mumber. For
                                // example, "5" against "3" passes and "2" against "3" fails. Both
                                // are parsed with Integer.valueOf, so a non-numeric value throws
                                // NumberFormatException. Only the first card that passes is
                                // selected.
                                if (Integer.valueOf(card.getLast_num()) >= Integer.valueOf(card.getMumber())){

                                    payType = "C";
                                    cardId = card.getCard_id();
                                    card.setIsChecked(true);
                                    isUse = true;
                                    break;
                                }
                            }
                        }else {
                            // Card use is allowed but the list is null, so Alipay is the default.
                            // The !isUse branch below shows the buy link again anyway.
                            alipayTv.setChecked(true);
                            payType = "A";
                            soonBuyTv.setVisibility(View.GONE);

                        }
                        // No card can cover the order. Cards are shown but not checkable, and the
                        // text explains the situation with a clickable link.
                        if (!isUse){
                            adapter.setCheckable(false);
                            soonBuyTv.setVisibility(View.VISIBLE);
                            SpannableString one = null;
                            String message = "";
                            // An empty list hides the ListView and uses the "no card" text. A
                            // non-empty list shows the cards with the "not enough balance" text.
                            if (payCardInfoEntity.getCards() == null || payCardInfoEntity.getCards().size() == 0){
                                listView.setVisibility(View.GONE);
                                one = new SpannableString(buyNoCardStr);
                                message = buyNoCardStr;
                            }else {
                                listView.setVisibility(View.VISIBLE);
                                one = new SpannableString(buyHasCardStr);
                                message = buyHasCardStr;
                            }

                            alipayTv.setChecked(true);
                            payType = "A";

                            // Both messages contain soonBuyStr, so start is found. Only those four
                            // characters become the clickable span.
                            int start = message.indexOf(soonBuyStr);
                            int end = start+soonBuyStr.length();
                            one.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), LearningCardMallActivity.class);
                                    
                                    // Passes the delegate's server and product ids so the mall can
                                    // show cards for this course. Request code 0 is what
                                    // onActivityResult listens for.
                                    intent.putExtra("service",delegate.getServerId());  
                                    
                                    intent.putExtra("lessonId",delegate.getProductId());  
                                    
                                    startActivityForResult(intent,0);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                    // Removes the default link underline and colours the link with
                                    // user_name_bg.
                                    ds.setColor(getActivity().getResources().getColor(R.color.user_name_bg));
                                }
                            },start,end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            soonBuyTv.setText(one);
                            soonBuyTv.setMovementMethod(LinkMovementHelper.getInstance());
                        }else {
                            adapter.setCheckable(true);
                            listView.setVisibility(View.VISIBLE);
                            soonBuyTv.setVisibility(View.GONE);
                        }
                    }else {
                        LogUtil.d("debug","no carddddddddddd");
                        // The order can't use cards, so the whole card section is hidden and
                        // Alipay is used.
                        cardLinearLayout.setVisibility(View.GONE);
                        alipayTv.setChecked(true);
                        payType = "A";
                    }
                }
            });
        }

    }

    private void initListener(){
        alipayRl.setOnClickListener(this);
        alipayTv.setOnClickListener(this);
        weixinRl.setOnClickListener(this);
        weixinPayTv.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /**
     * Unchecks every card and both radios but leaves payType alone. getOrderInfo sets payType from
     * the radios later.
     */
    private void clearCheck(){
        for (PayCardInfoEntity.Card card : cardList){
            card.setIsChecked(false);
        }
        adapter.notifyDataSetChanged();
        alipayTv.setChecked(false);
        weixinPayTv.setChecked(false);
    }

    @Override
    public void onClick(View view) {
        // Picking Alipay or WeChat, either on its row or on its radio button, first clears any
        // checked card. The radio then decides payType at pay time.
        switch (view.getId()){
            case R.id.alipay_rl:
            case R.id.alipay_tv:
                clearCheck();
                alipayTv.setChecked(true);
                break;
            case R.id.weixin_rl:
            case R.id.weixin_tv:
                clearCheck();
                weixinPayTv.setChecked(true);
                break;
            case R.id.makesure_pay_bt:
                getOrderInfo();
                break;
        }
    }

    /**
     * Shows the trade-password dialog for a card payment. With an existing password, one field is
     * shown and its value is stored, then CARDPAY is posted. Without one, a second confirmation
     * field is shown, and the password is created on the server before CARDPAY is posted. A wrong
     * password, reported by the receiver, calls this method again.
     */
    private void isPass(){

        passwordDialog = new PasswordDialog(getActivity(), R.style.MyPasswordDialog);

        if (isSetPaw){
            passwordDialog.HiddenTitleZone(false);
            passwordDialog.HiddenSecondLineZone(false);
            passwordDialog.HiddenThirdLineZone(true);

            passwordDialog.setForgetPawText("忘记交易密码？",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Broadcasts DELPASSWORD, which the receiver turns into opening
                    // EnterpriseActivity with destination 4.
                    sendBroadCastSuper(DELPASSWORD);
                    dialog.dismiss();
                }
            });

            passwordDialog.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This local shadows the password field, so the field is set explicitly
                    // through PayOrderFragment.this.
                    String password = passwordDialog.getFirstLineEditText();
                    if (TextUtils.isEmpty(password)){
                        ToastUtils.showToast(getActivity(),"密码不能为空");
                    }else {

                        PayOrderFragment.this.password = password;

                        // Posted through the handler rather than paying here. The CARDPAY case
                        // broadcasts PAYBYCARD, and the receiver then makes the service call.
                        getHandler().sendMessage(getHandler().obtainMessage(CARDPAY));

                        passwordDialog.dismiss();

                    }
                }
            });

        }else {

            passwordDialog.HiddenThirdLineZone(false);

            passwordDialog.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String firstLine = passwordDialog.getFirstLineEditText(),
                            secondLine = passwordDialog.getSecondLineEditText();
                    // StringUtils.checkPassword compares the two entries and decides whether to go
                    // on. When it returns false, the dialog stays open.
                    boolean isSure = StringUtils.checkPassword(getActivity(),firstLine,secondLine);
                    if (isSure) {
                        // The success callback stores the new password, marks it as set and starts
                        // the card payment. It does this without reading params.
                        delegate.getEntService().addDealPassword(getActivity(), ApplicationInfo.entId, firstLine, secondLine, new AbsService.ServiceCallback() {
                            @Override
                            public void callback(Object... params) {

                                PayOrderFragment.this.password = firstLine;
                                PayOrderFragment.this.isSetPaw = true;

                                getHandler().sendMessage(getHandler().obtainMessage(CARDPAY));

                                passwordDialog.dismiss();

                            }
                        });
                    }
                }
            });
        }

        // Closing the dialog cancels the card payment. No state changes, so pressing pay again
        // reopens the dialog.
        passwordDialog.setNegativeButton("放弃",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                passwordDialog.dismiss();
            }
        });
        passwordDialog.show();
    }

    /**
     * Starts the third-party payment using the out_id and notify_url from getPayInfo. The radio
     * state picks Alipay or WeChat, and the order id and price are also stored on the delegate's
     * card order info.
     */
    private void PayByWay(){

        if (payInfo != null){

            LogUtil.d("lazy","payInfo == "+payInfo.getOut_id()+"orderId ==="+orderId);

            // If neither radio is checked, no SDK is called, but the order info below is still
            // saved.
            if (alipayTv.isChecked()){
                payUtil.pay(payInfo.getOut_id(),orderName,orderName,orderPrice,payInfo.getNotify_url());
            }else if (weixinPayTv.isChecked()){
                wxPayUtil.pay(payInfo.getOut_id(),payInfo.getNotify_url(),orderName,orderPrice);
            }

            delegate.getCardOrderInfo().setOrderId(orderId);
            delegate.getCardOrderInfo().setPrice(orderPrice);
        }
    }

    /**
     * Radios win over an earlier card choice: a checked Alipay or WeChat radio replaces payType
     * before it is saved. With neither radio checked, payType keeps the card value "C" set by
     * getPayCard or the observer.
     */
    private void getOrderInfo(){

        if (alipayTv.isChecked()){
            payType = "A";
        }else if (weixinPayTv.isChecked()){
            payType = "W";
        }

        delegate.getCardOrderInfo().setPayWay(payType);

        // Cards need the password dialog. Alipay and WeChat need server pay info first.
        if (TextUtils.equals(payType,"C")){
            isPass();
        }else {
             getPayBefore();
        }

    }

    /**
     * Gets the pay info for orderId and payType. A null reply is ignored, so nothing happens and
     * the user can tap pay again.
     */
    private void getPayBefore() {
        delegate.getEntService().getPayInfo(orderId, payType,new SplitSimpleServiceCallback<PayInfoEntity>() {
            @Override
            public void callOnUiThread(PayInfoEntity payInfoEntity) {
                if (payInfoEntity != null){
                    PayOrderFragment.this.payInfo = payInfoEntity;
                    PayByWay();
                }
            }
        });

    }

    /**
     * Handles two message types. what == 1 carries the raw Alipay result string from AliPayUtils,
     * and CARDPAY starts a card payment. Both are turned into broadcasts rather than acted on
     * here.
     */
    private Handler getHandler(){

        if (mHandler == null){
            mHandler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what){
                        // 支付宝支付结果
                        case 1:{
                            // The result string is parsed by AliPayUtils.PayResult. Only
                            // resultStatus is read for the check below.
                            AliPayUtils.PayResult payResult = new AliPayUtils.PayResult((String) msg.obj);
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // resultStatus 为“9000”代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                ToastUtils.showToast(getActivity(), "支付成功");
                                // The delegate's getIsBuyCard picks the card-purchase result
                                // actions over the ordinary order ones, so the receiver can show
                                // the matching result screen.
                                if (delegate.getIsBuyCard()){
                                    sendBroadCastSuper(SHOWCARDRESULTSUCCESS);
                                }else {
                                    sendBroadCastSuper(SHOWRESULTSUCCESS);
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), "支付失败");
                                if (delegate.getIsBuyCard()){
                                    sendBroadCastSuper(SHOWCARDRESULTFAILED);
                                }else {
                                    sendBroadCastSuper(SHOWRESULTFAILED);
                                }
                            }
                            break;
                        }
                        // Sent from the password dialog once a password is known.
                        case CARDPAY:{
                            sendBroadCastSuper(PAYBYCARD);
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
        }
        return mHandler;
    }

    /**
     * Request code 0 is the card-mall launch from the buy link. Cards are reloaded whatever
     * resultCode is, since a card may have been bought.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0:{
                getPayCard();
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles this fragment's own action broadcasts. A single orderId goes through the full flow.
     * An orderId with a comma only reacts to order success or failure, by sending UPDATELIST and
     * closing the activity.
     */
    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        super.handlerBoradCastReceiver(intent);

        if (orderId.indexOf(",") == -1){

            if (TextUtils.equals(intent.getStringExtra("action"), SHOWRESULTSUCCESS)){
                delegate.getCardOrderInfo().setIsSuccess(true);
                delegate.showResult(orderId,true);
            }else if (TextUtils.equals(intent.getStringExtra("action"), SHOWRESULTFAILED)){
                delegate.getCardOrderInfo().setIsSuccess(false);
                delegate.showResult(orderId,false);
            } else if (TextUtils.equals(intent.getStringExtra("action"), PAYBYCARD)){
                // Charges the chosen card with the stored password and cardId. The reply string
                // decides the outcome.
                delegate.getEntService().cardPayOrder(ApplicationInfo.entId, orderId, password, cardId, new SplitSimpleServiceCallback<String>() {
                    @Override
                    public void callOnUiThread(String object) {
                            // An empty reply means success, and it is reported through the same
                            // SHOWRESULTSUCCESS path as Alipay.
                            if (TextUtils.isEmpty(object)){
                                sendBroadCastSuper(SHOWRESULTSUCCESS);
                            }else if (TextUtils.equals(object,"-10645")){
                                if (getActivity() != null){
                                    ToastUtils.showToast(getActivity(),"交易密码错误，请重新输入");
                                }
                                isPass();
                            }else {
                                if (getActivity() != null){
                                    ToastUtils.showToast(getActivity(),"支付失败");
                                }
                                sendBroadCastSuper(SHOWRESULTFAILED);
                            }
                    }
                });
            }else if (TextUtils.equals(intent.getStringExtra("action"), DELPASSWORD)){
                // Opens the enterprise screen for ApplicationInfo.entId with destination 4,
                // reached from the dialog's forgot-password link.
                Intent intent1 = new Intent(getActivity(), EnterpriseActivity.class);
                intent1.putExtra("ent_id", ApplicationInfo.entId);
                intent1.putExtra("destination", 4);
                startActivity(intent1);
            }else if (TextUtils.equals(intent.getStringExtra("action"), SHOWCARDRESULTSUCCESS)){
                // Card-purchase results are applied only when the delegate says this is a card
                // purchase. Otherwise they are ignored.
                if (delegate.getIsBuyCard()){
                    delegate.getCardOrderInfo().setIsSuccess(true);
                    delegate.showCardResult();
                }
            }else if (TextUtils.equals(intent.getStringExtra("action"), SHOWCARDRESULTFAILED)){
                if (delegate.getIsBuyCard()){
                    delegate.getCardOrderInfo().setIsSuccess(false);
                    delegate.showCardResult();
                }
            }
        }else if (TextUtils.equals(intent.getStringExtra("action"), SHOWRESULTSUCCESS)
                || TextUtils.equals(intent.getStringExtra("action"), SHOWRESULTFAILED)){
            // Sends UPDATELIST before closing, so a listener can refresh its list after a
            // multi-order payment.
            sendBroadCast();
            getActivity().finish();
        }

    }

    /**
     * Only sends UPDATELIST, through the base class's broadcast helper.
     */
    private void sendBroadCast(){
        sendBroadCastSuper(UPDATELIST);
    }
}
