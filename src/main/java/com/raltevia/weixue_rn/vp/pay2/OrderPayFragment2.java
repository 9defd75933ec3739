/*
 * Shows the payment screen for one course: the price, a cancel-deadline hint, the balance and
 * three pay-method checkboxes. Pressing pay asks OrderPayPresent2 to create an order. Its callback
 * then either completes a balance payment or fetches payment data through moneyPay, and pay_OK
 * hands that data to PayWrapper to open the WeChat or Alipay client. Outcomes arrive as bus events
 * or presenter event ids and close this fragment. Config.isCompany picks the organization or
 * customer calls each time.
 */
package com.raltevia.weixue_rn.vp.pay2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.paylibrary.PayWrapper;
import com.raltevia.paylibrary.alipay.PayResult;
import com.raltevia.paylibrary.common.MchPayInfo;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.pay.HttpPay;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import org.apache.commons.lang3.StringUtils;

public class OrderPayFragment2 extends WxFragment<HttpPay2 ,ViewOrderPay2, OrderPayPresent2> implements ViewOrderPay2{

    private OrderModel orderModel = new OrderModel();
    @BindView(R.id.checkbox_wxpay)
    WxCheckBox mCheckboxWxpay;
    @BindView(R.id.checkbox_alipay)
    WxCheckBox mCheckboxAlipay;
    @BindView(R.id.checkbox_xxb)
    WxCheckBox mCheckboxXxb;
    @BindView(R.id.hint_message)
    TextView hintMessage;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.price)
    TextView priceTv;

    private String courseId;
    private String price;
    public OnBackPressedListener onBackPressedListener;

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * getParamsFromBundle reads the arguments back under the same keys, so both places must change
     * together.
     */
    public static OrderPayFragment2 newInstance(String courseId ,String price){
        Bundle bundle = new Bundle();
        bundle.putString("courseId" , courseId);
        bundle.putString("price" , price);
        OrderPayFragment2 orderPayFragment = new OrderPayFragment2();
        orderPayFragment.setArguments(bundle);


        return orderPayFragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("courseId");
        price = getParamsString("price");
    }

    @Override
    protected void init() {
        super.init();
        orderModel.setPrice(price);
        // The price string is divided by 100 for display, so a price of "1990" shows as 19.9元.
        priceTv.setText(Pub.parseFloat(price)/100 + "元");
        if (orderModel != null && orderModel.getCourseDetail() != null) {
            HttpCourseDetail courseDetail = orderModel.getCourseDetail();
            String hint = "";
            // With no-cancel set, the hint is always visible; otherwise it shows only if a cancel
            // deadline exists.
            if (orderModel.isShowNoCancel()){
                hint = getContext().getString(R.string.notice_course_enroll_no_cancel);
                hintMessage.setVisibility(View.VISIBLE);
            } else {
                if(Pub.isStringExists(courseDetail.getCancel_time())){
                    hintMessage.setVisibility(View.VISIBLE);
                } else {
                    hintMessage.setVisibility(View.GONE);
                }
            }
            // A cancel deadline replaces any hint chosen above, even the no-cancel notice, so the
            // no-cancel text shows only when no deadline is set.
            hint = Pub.isStringExists(courseDetail.getCancel_time())? String.format("注意：课程取消报名截止日期%s" , courseDetail.getCancel_time()):hint;
            hintMessage.setText(hint);
        }
        // Company accounts read the balance from the organization info center, others from the
        // user profile; either way the tips text gets filled.
        if (Config.isCompany()){
            getPresenter().getInfoCenter();
        } else {
            getPresenter().getUserInfo();
        }
    }

    @Override
    public OrderPayPresent2 createPresenter() {
        return new OrderPayPresent2();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_pay2;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @OnClick(R.id.cancel_order)
    public void cancelOrder(View view){
        getPresenter().cancelOrder(orderModel);
    }


    /**
     * Needs at least one method checked. For personal orders, balance sends pay_type 0 and any
     * other choice sends 2. Company orders take no pay type here and branch on the balance box in
     * makeOrgOrderSuccess.
     */
    @OnClick(R.id.fragment_pay_layout_button)
    public void pay(){
        if (!mCheckboxWxpay.isCheck() && !mCheckboxAlipay.isCheck() && !mCheckboxXxb.isCheck()){
            showToast("请选择支付方式");
            return;
        }
        if(Config.isCompany()){
            getPresenter().makeOrganizationOrder(courseId);
        }else{
            if(mCheckboxXxb.isCheck()){
                getPresenter().makeCustomerCourseOrder(courseId, "0");
            }else{
                getPresenter().makeCustomerCourseOrder(courseId, "2");
            }
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Hides the loading view shown by pay_OK for every event, including ones the switch
        // ignores.
        closeLoadingView();
        switch (event._id){
            case R.id.ali_pay_result:
                // Alipay reports back through the event bus; only a SUCCESS result counts as paid,
                // and any other result is a failure with the default message.
                setPayResult(event.getParam(PayResult.class).getResultType() == PayResult.Result.SUCCESS, null);
                break;
            case R.id.wx_pay_uninstalled:
                setPayResult(false ,"请安装客户端");
                break;
            default:
                break;
        }
    }
    /**
     * Both outcomes close this fragment 500 ms later through a Handler on the calling thread.
     * Success notifies other pages with refresh code 2005, failure with 2047. A null or empty
     * message falls back to the generic failure toast.
     */
    private void setPayResult(boolean isSuccess, String message){
        if (isSuccess){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyOtherOnRefresh(2005);
                    getFragmentManagerDelegate().removeFragmentsTop(1);
                }
            },500);
        }else{
            showToast(StringUtils.isEmpty(message)?"付款失败，请重新尝试" : message);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyOtherOnRefresh(2047);
                    getFragmentManagerDelegate().removeFragmentsTop(1);
                }
            },500);
        }
    }

    @Override
    public void pay_OK(HttpPay httpPay) {
        // When the response carries neither WeChat nor Alipay data, no loading view is shown and
        // no client opens.
        if (httpPay.getWechat() != null || httpPay.getAlipay() != null) {
            showLoadingView();
            MchPayInfo.Builder builder = new MchPayInfo.Builder().payInstant(true);
            PayWrapper.PayType payType = null;
            if (httpPay.getAlipay() != null) {
                builder = builder.alipayInfo(httpPay.getAlipay());
                payType = PayWrapper.PayType.ALI;
            }
            if (httpPay.getWechat() != null) {
                // If both payloads are present, WeChat wins because it is checked last, though the
                // Alipay info stays in the builder.
                payType = PayWrapper.PayType.WEIXIN;
            }
            PayWrapper.pay(payType, getHoldingActivity(), builder.payInfo(httpPay.getWechat()).build());
        }
    }

    @Override
    public void makeOrderSuccess(WxMap wxMap) {

        // A balance order needs no further call here: success is reported as soon as the order has
        // been created.
        if (mCheckboxXxb.isCheck()) {
            setPayResult(true, null);
            return;
        }
        String orderId = wxMap.get("order_id");
        orderModel.setOrder_id(orderId);
        // Code 1 is WeChat and 2 is Alipay. With several boxes checked the later check wins, and 0
        // is sent when neither is checked.
        String actionType = "0";
        if (mCheckboxWxpay.isCheck()){
            actionType = "1";
        }
        if (mCheckboxAlipay.isCheck()){
            actionType = "2";
        }
        if (mCheckboxXxb.isCheck()){
            actionType = "6";
        }
        // The third argument comes from orderModel.getAction_type(); getCurrentObservable forwards
        // it only when it is 2, 6 or 7.
        getPresenter().moneyPay(orderModel ,actionType ,orderModel.getAction_type());
    }
    @Override
    public void makeOrgOrderSuccess(WxMap wxMap) {
        // A company balance order needs a second call, makeOrganizationOrderPay, whose success
        // arrives in makeOrgOrderPaySuccess; other methods go through moneyPay as personal orders
        // do.
        if (mCheckboxXxb.isCheck()) {
            String orderId = wxMap.get("order_id");
            orderModel.setOrder_id(orderId);
            getPresenter().makeOrganizationOrderPay(orderId);
        }else{
            String orderId = wxMap.get("order_id");
            orderModel.setOrder_id(orderId);
            String actionType = "0";
            if (mCheckboxWxpay.isCheck()){
                actionType = "1";
            }
            if (mCheckboxAlipay.isCheck()){
                actionType = "2";
            }
            if (mCheckboxXxb.isCheck()){
                actionType = "6";
            }
            getPresenter().moneyPay(orderModel ,actionType, orderModel.getAction_type());
        }
    }
    @Override
    public void makeOrgOrderPaySuccess(WxMap wxMap) {
        setPayResult(true, null);
    }

    @Override
    public void setUserInfo(User user) {
        tips.setText("余额"+user.getXxb_num());
    }
    @Override
    public void setOrgInfoMap(WxMap wxMap) {
        String xxbCount = wxMap.get("xxb_count");
        // A missing xxb_count shows as a zero balance.
        if (Pub.isStringEmpty(xxbCount)){
            xxbCount = "0";
        }
        tips.setText("余额"+xxbCount);
    }



    public interface OnBackPressedListener {
        void onBackPress();
    }

    /**
     * 1000 arrives after cancelOrder whether that request succeeded or failed. 1005 and 1006 mark
     * payment success and failure, 1007 is ignored, and any other id goes to the base class.
     */
    @Override
    public void event(int eventID) {
        switch (eventID){
            case 1000:
                getFragmentManagerDelegate().removeFragmentsTop(1);
                if (onBackPressedListener != null){
                    onBackPressedListener.onBackPress();
                }
                break;
            case 1005:
                Log.e("event", "支付成功");
                setPayResult(true, null);
                break;
            case 1006:
                Log.e("event", "支付失败");
                setPayResult(false, null);
                break;
            case 1007:
                break;
            default:
                super.event(eventID);
                break;
        }
    }

    /**
     * Pops this fragment itself, tells the listener, and returns true so the back press goes no
     * further.
     */
    @Override
    public boolean onBackHandled() {
        getFragmentManagerDelegate().removeFragmentsTop(1);
        if (onBackPressedListener != null){
            onBackPressedListener.onBackPress();
        }
        return true;
    }
}
