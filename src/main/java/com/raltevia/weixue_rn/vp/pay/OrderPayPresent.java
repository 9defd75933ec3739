/*
 * Presenter for the payment screen. It builds request maps from the OrderModel and routes each
 * call to either the company line-course service or the regular order service. The company route
 * is chosen only when Config.isCompany and orderModel.isCompanyPay are both true. Results go to
 * ViewOrderPay; cancellation reports event 1000 on both success and error, so the screen closes
 * either way.
 */
package com.raltevia.weixue_rn.vp.pay;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.User;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

import io.reactivex.Observable;

public class OrderPayPresent extends AppPresenter<ViewOrderPay> {

    /**
     * The response data is handed straight to pay_OK, where the fragment decides how to complete
     * the payment.
     */
    public void moneyPay(final OrderModel orderModel, String type, String action_type) {
        doHttp(getCurrentObservable(orderModel, type, action_type), new WxNetWorkObserver<HttpModel<HttpPay>>() {
            @Override
            public void onSuccess(HttpModel<HttpPay> model) {

                HttpPay pay = model.getData();
                getView().pay_OK(pay);
            }
        });
    }

    public Observable getCurrentObservable(OrderModel orderModel, String type, String action_type) {
        WxMap wxMap = new WxMap();
        wxMap.put("order_id", orderModel.getOrder_id());
        wxMap.put("type", type);
        // action_type is forwarded only for "2", "6" or "7"; any other value such as "1" is left
        // out of the request.
        if ("2".equals(action_type) || "6".equals(action_type) || "7".equals(action_type)) {
            wxMap.put("action_type", action_type);
        }

        if (Config.isCompany() && orderModel.isCompanyPay()) {
            LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
            return courseService.companyPayMoney(wxMap);
        }

        OrderService orderService = RetrofitClient.createApi(OrderService.class);
        return orderService.moneyPay(wxMap);
    }

    /**
     * Both onSuccess and onError raise event 1000, so a failed cancel still removes the payment
     * screen.
     */
    public void cancelOrder(final OrderModel orderModel) {
        doHttp(getCancelObservable(orderModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                if (getView() != null) {
                    getView().event(1000);
                }


            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().event(1000);

                }
            }
        });
    }

    private Observable getCancelObservable(OrderModel orderModel) {
        WxMap wxMap = new WxMap();
        wxMap.put("order_id", orderModel.getOrder_id());

        if (Config.isCompany() && orderModel.isCompanyPay()) {
            LineCourseService courseService = RetrofitClient.createApi(LineCourseService.class);
            return courseService.lineCourseCancelOrder(wxMap);
        }
        OrderService orderService = RetrofitClient.createApi(OrderService.class);
        return orderService.cancelOrder(wxMap);
    }

    public void getUserInfo() {
        ApiService apiService = RetrofitClient.createApi(ApiService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("is_all", "1");
        // The request asks for the full user record ("is_all" is "1") scoped to the current
        // organization id.
        wxMap.put("organization_id", Config.getUserOrganization_id());
        Observable httpUserObservable = apiService.getUserInfo(wxMap);
        doHttp(httpUserObservable, new WxNetWorkObserver<HttpModel<User>>() {
            @Override
            public void onSuccess(HttpModel<User> model) {
                // The fetched user is stored globally in Config before the balance is shown.
                Config.setUser(model.getData());

                getView().setUserInfo(model.getData());

            }
        });
    }

    /**
     * 企业中心接口
     */
    public void getInfoCenter() {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        doHttp(companyService.getInfoCenter(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                if (getView() != null) {
                    getView().setOrgInfoMap(model.getData());
                }
            }
        });
    }
}
