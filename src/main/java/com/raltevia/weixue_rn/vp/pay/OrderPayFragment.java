/*
 * Payment screen for a single order. It shows the price, a cancel-deadline hint and the account
 * balance, lets the user pick WeChat, Alipay or balance, and asks OrderPayPresent for payment
 * info. pay_OK then launches the matching SDK through PayWrapper. Results come back as event codes
 * or as Events on the main thread, and setPayResult then notifies other screens and pops this
 * fragment after 500 ms. The cancel button and the back key both cancel the order; the presenter
 * answers with event 1000, which pops the fragment and calls onBackPressedListener.
 */
package com.raltevia.weixue_rn.vp.pay;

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
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxCheckBox;

import org.apache.commons.lang3.StringUtils;

public class OrderPayFragment extends WxFragment<HttpPay, ViewOrderPay, OrderPayPresent> implements ViewOrderPay {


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
    @BindView(R.id.price_tv)
    TextView price_tv;
    /**
     * Filled from the "orderModel" argument in getParamsFromBundle; init checks it for null before
     * using it.
     */
    private OrderModel orderModel;


    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    /**
     * Invoked only from event 1000, after this fragment has been removed.
     */
    public OnBackPressedListener onBackPressedListener;

    public interface OnBackPressedListener {
        public void onBackPress();
    }

    @OnClick(R.id.cancel_order)
    public void cancelOrder(View v) {
        getPresenter().cancelOrder(orderModel);
    }

    public static OrderPayFragment newInstance(OrderModel model) {
        Bundle bundle = new Bundle();
        OrderPayFragment fragment = new OrderPayFragment();
        // The bundle is attached before it is filled; this works because setArguments keeps a
        // reference to the same Bundle object.
        fragment.setArguments(bundle);
        bundle.putSerializable("orderModel", model);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        orderModel = (OrderModel) getParams("orderModel");
    }


    @Override
    protected void init() {
        super.init();
        if (orderModel != null && orderModel.getCourseDetail() != null) {
            HttpCourseDetail courseDetail = orderModel.getCourseDetail();
            String showText = "";
            // With a cancel time present, the deadline notice containing that time replaces any
            // text and the hint is visible on either branch. Without one, isShowNoCancel shows the
            // no-cancel notice, and otherwise the hint is hidden with empty text.
            if (orderModel.isShowNoCancel()) {
                showText = getContext().getString(R.string.notice_course_enroll_no_cancel);
                hintMessage.setVisibility(View.VISIBLE);

            } else {
                hintMessage.setVisibility(Pub.isStringExists(courseDetail.getCancel_time()) ? View.VISIBLE : View.GONE);
            }
            showText = Pub.isStringExists(courseDetail.getCancel_time()) ? String.format("注意：课程取消报名截止日期%s", courseDetail.getCancel_time()) : showText;
            hintMessage.setText(showText);
        }
        if (orderModel != null) {
            // The stored price is divided by 100 for display, so a value of 1990 shows as "19.9元".
            price_tv.setText((orderModel.getCoinPrice() / 100.0F) + "元");
        }

        // The balance source depends on the account type: company accounts go through
        // getInfoCenter into setOrgInfoMap, and everyone else goes through getUserInfo into
        // setUserInfo.
        if (Config.isCompany()) {
            getPresenter().getInfoCenter();
        } else {
            getPresenter().getUserInfo();
        }


    }

    @Override
    public OrderPayPresent createPresenter() {
        return new OrderPayPresent();
    }

    /**
     * Pay-type code last sent by pay(); pay_OK reads it to recognise a balance payment.
     */
    String type = "0";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay_layout;
    }

    @Override
    public void event(int eventCode) {
        // 1005 and 1006 report payment success and failure, 1007 is ignored, and 1000 comes from
        // OrderPayPresent.cancelOrder after either success or error. Every other code goes to the
        // base class.
        switch (eventCode) {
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
            case 1000:
                getFragmentManagerDelegate().removeFragmentsTop(1);
                if (onBackPressedListener != null) {
                    onBackPressedListener.onBackPress();
                }
                break;
            default:
                super.event(eventCode);
                break;
        }

    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @OnClick(R.id.fragment_pay_layout_button)
    public void pay() {
        // If no method is checked, a toast is shown and no request is sent.
        if (!mCheckboxWxpay.isCheck() && !mCheckboxAlipay.isCheck() && !mCheckboxXxb.isCheck()) {
            showToast("请选择支付方式");
            return;
        } else {
            // Later checks overwrite earlier ones, so when several boxes are checked the priority
            // is balance "6", then Alipay "2", then WeChat "1". With WeChat and balance both
            // checked, "6" is sent.
            type = "0";
            if (mCheckboxWxpay.isCheck()) {
                type = "1";
            }
            if (mCheckboxAlipay.isCheck()) {
                type = "2";
            }
            if (mCheckboxXxb.isCheck()) {
                type = "6";
            }
            getPresenter().moneyPay(orderModel, type, orderModel.getAction_type());
        }

    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        closeLoadingView();
        switch (event._id) {
            case R.id.wx_pay_uninstalled:
                setPayResult(false, "请安装客户端");
                break;
            case R.id.ali_pay_result:
                PayResult aliPayResult = event.getParam(PayResult.class);
                if (aliPayResult.getResultType() == PayResult.Result.SUCCESS) {
                    setPayResult(true, null);
                } else {
                    setPayResult(false, null);
                }
                break;
        }
    }

    /**
     * Both outcomes post a 500 ms delayed task that broadcasts a refresh code and pops the top
     * fragment: 2005 on success, 2047 on failure. Failure also shows a toast, using a default
     * message when msg is empty.
     */
    private void setPayResult(boolean status, String msg) {
        if (status) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyOtherOnRefresh(2005);
                    getFragmentManagerDelegate().removeFragmentsTop(1);
                }
            }, 500);
        } else {
            if (StringUtils.isEmpty(msg)) {
                msg = "付款失败，请重新尝试";
            }
            showToast(msg);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyOtherOnRefresh(2047);
                    getFragmentManagerDelegate().removeFragmentsTop(1);
                }
            }, 500);

        }
    }

    @Override
    public void pay_OK(HttpPay pay) {
        // A reference comparison holds here because type is only ever assigned string literals,
        // which Java interns. A balance payment has no SDK step and counts as an immediate
        // success.
        if (type == "6") {
            setPayResult(true, null);
            return;
        }
        // With neither WeChat nor Alipay info present there is nothing to launch, so the method
        // returns quietly.
        if (pay.getWechat() == null && pay.getAlipay() == null) {
            return;
        }

        showLoadingView();
        PayWrapper.PayType payType = null;
        // If both WeChat and Alipay info are present, WEIXIN wins because it is checked last. The
        // WeChat info is passed to payInfo even when it is null.
        MchPayInfo.Builder builder = new MchPayInfo.Builder().payInstant(true);
        if (pay.getAlipay() != null) {
            payType = PayWrapper.PayType.ALI;
            builder = builder.alipayInfo(pay.getAlipay());
        }
        if (pay.getWechat() != null) {
            payType = PayWrapper.PayType.WEIXIN;
        }
        builder = builder.payInfo(pay.getWechat());
        PayWrapper.pay(payType, getHoldingActivity(), builder.build());
    }

    @Override
    public void setUserInfo(User user) {
        tips.setText("余额" + user.getXxb_num());
    }

    @Override
    public void setOrgInfoMap(WxMap map) {
        // A missing or empty "xxb_count" is shown as a balance of "0".
        String xxb_count = map.get("xxb_count");
        xxb_count = Pub.isStringEmpty(xxb_count) ? "0" : xxb_count;
        tips.setText("余额" + xxb_count);
    }


    @Override
    public boolean eventEnable() {
        return true;
    }

    /**
     * The back key is consumed, and the order is cancelled first; the fragment is removed only
     * when the presenter later raises event 1000.
     */
    @Override
    public boolean onBackHandled() {

        getPresenter().cancelOrder(orderModel);
        return true;
    }

}
