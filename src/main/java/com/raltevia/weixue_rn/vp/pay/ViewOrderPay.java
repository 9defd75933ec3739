/*
 * Callbacks that OrderPayPresent uses to give OrderPayFragment the payment info, the user's
 * balance or the company-center map.
 */
package com.raltevia.weixue_rn.vp.pay;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.vp.base.WxMap;

interface ViewOrderPay extends BaseView<HttpPay> {
    void pay_OK(HttpPay pay);

    void setUserInfo(User user);
    void setOrgInfoMap(WxMap map);
}
