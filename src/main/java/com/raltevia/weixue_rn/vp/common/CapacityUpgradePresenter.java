/*
 * Presenter that sends a staff-count and capacity choice to OrderService in two calls. One call
 * fetches the change quote and passes it to the view's setCertChange. The other creates an order
 * and passes an OrderModel to openPayModule. Both calls build the same two-key request map and
 * ignore replies whose data is null.
 */
package com.raltevia.weixue_rn.vp.common;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCertChange;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

public class CapacityUpgradePresenter extends AppPresenter<CapacityUpgradeView> {


    /**
     * 机构人数和空间的变更提示接口
     */
    public void getOrganizationCertChange(String staffNum, String capacity) {
        OrderService service = RetrofitClient.createApi(OrderService.class);
        WxMap reqData = new WxMap();
        reqData.put("staff_num", staffNum);
        reqData.put("capacity", capacity);
        doHttp(service.getOrganizationCertChange(reqData), new WxNetWorkObserver<HttpModel<HttpCertChange>>() {
            @Override
            public void onSuccess(HttpModel<HttpCertChange> t) {
                if (t.getData() != null) {
                    getView().setCertChange(t.getData());
                }
            }
        });
    }

    /**
     * 生成机构变更扩容订单
     * @param staffNum
     * @param capacity
     */
    public void makeCertOrder(String staffNum, String capacity) {
        OrderService service = RetrofitClient.createApi(OrderService.class);
        WxMap reqData = new WxMap();
        reqData.put("staff_num", staffNum);
        reqData.put("capacity", capacity);
        doHttp(service.makeCertOrder(reqData), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> t) {
                if (t.getData() != null) {
                    OrderModel order = new OrderModel();
                    // Only order_id is taken from the reply; the action type "2" and company
                    // payment are fixed values for this kind of order.
                    order.setOrder_id(t.getData().get("order_id"));
                    order.setAction_type("2");
                    order.setCompanyPay(true);
                    getView().openPayModule(order);
                }
            }
        });
    }
}
