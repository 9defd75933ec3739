/*
 * Lists the callbacks OrderPayPresent2 uses to hand results to the payment page: payment data,
 * created orders, the finished company balance payment, and balance info for either account type.
 */
package com.raltevia.weixue_rn.vp.pay2;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.pay.HttpPay;

public interface ViewOrderPay2 extends BaseView<HttpPay2> {
    void pay_OK(HttpPay httpPay);
    void makeOrderSuccess(WxMap httpPay);
    void makeOrgOrderSuccess(WxMap httpPay);
    void makeOrgOrderPaySuccess(WxMap httpPay);
    void setUserInfo(User user);
    void setOrgInfoMap(WxMap wxMap);
}
