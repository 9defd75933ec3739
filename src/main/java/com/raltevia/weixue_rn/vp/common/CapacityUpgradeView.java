/*
 * Callbacks the capacity presenter uses to hand its quote to the screen and to open payment for a
 * newly created order.
 */
package com.raltevia.weixue_rn.vp.common;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCertChange;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

public interface CapacityUpgradeView extends BaseView<Object>{

    void setCertChange(HttpCertChange cert);

    void openPayModule(OrderModel order);



}
