/*
 * Runs the network calls behind the order payment page and reports each result back to the
 * ViewOrderPay2 view. Each public action pairs a builder that fills a WxMap of request fields with
 * doHttp and an observer whose onSuccess calls the matching view method. Config.isCompany chooses
 * between company and personal endpoints and organization ids, so the fields sent depend on the
 * account type.
 */
package com.raltevia.weixue_rn.vp.pay2;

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
import com.raltevia.weixue_rn.vp.pay.HttpPay;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;

import io.reactivex.Observable;

public class OrderPayPresent2 extends AppPresenter<ViewOrderPay2>{
    /**
     * Fetches payment data for an order that already exists and passes it to pay_OK, which opens
     * the payment client.
     */
    public void moneyPay(OrderModel orderModel , final String PayType, final String Action){
        doHttp(getCurrentObservable(orderModel , PayType , Action), new WxNetWorkObserver<HttpModel<HttpPay>>() {
            @Override
            public void onSuccess(HttpModel<HttpPay> f) {
                HttpPay orderInfo = f.getData();
                getView().pay_OK(orderInfo);
            }
        });
    }

    public Observable getCurrentObservable(OrderModel orderModel , String PayType, String Action){
        WxMap map = new WxMap();
        map.put("order_id" , orderModel.getOrder_id());
        map.put("type" , PayType);
        // Personal accounts default to action_type 81, and an Action of 2, 6 or 7 overrides it for
        // either account type. A personal order with Action "6" sends 6, one with Action null
        // sends 81, and a company order with Action null sends no action_type.
        if (!Config.isCompany()){
            map.put("action_type" , "81");
        }
        if("2".equals(Action) || "6".equals(Action) || "7".equals(Action) ){
            map.put("action_type" , Action);
        }
        // Company accounts pay through the line-course service, others through the order service.
        if (Config.isCompany()){
            return RetrofitClient.createApi(LineCourseService.class).companyPayMoney(map);
        }
        OrderService api = RetrofitClient.createApi(OrderService.class);
        return api.moneyPay(map);
    }

    public void makeCustomerCourseOrder(String courseID , String payType){
        doHttp(getXxbObservable(courseID, payType), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> f) {
                getView().makeOrderSuccess(f.getData());
            }
        });
    }

    public Observable getXxbObservable(String Id , String payType){
        WxMap map = new WxMap();
        map.put("course_id" , Id);
        map.put("pay_type" , payType);
        // organization_id comes from the company settings for company accounts and from the user's
        // organization otherwise; the same rule repeats in the two organization builders below.
        if (Config.isCompany()){
            map.put("organization_id" , Config.getOrganization_id());
        } else {
            map.put("organization_id" , Config.getUserOrganization_id());
        }
        return RetrofitClient.createApi(OrderService.class).makeCustomerCourseOrder(map);
    }
    public void makeOrganizationOrder(String courseID){
        doHttp(getOrgXxbObservable(courseID), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> f) {
                getView().makeOrgOrderSuccess(f.getData());
            }
        });
    }

    public Observable getOrgXxbObservable(String Id){
        WxMap map = new WxMap();
        map.put("course_id" , Id);
        if (Config.isCompany()){
            map.put("organization_id" , Config.getOrganization_id());
        } else {
            map.put("organization_id" , Config.getUserOrganization_id());
        }
        return RetrofitClient.createApi(OrderService.class).makeOrganizationOrder(map);
    }
    public void makeOrganizationOrderPay(String orderId){
        doHttp(getOrgXxbPayObservable(orderId), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> f) {
                getView().makeOrgOrderPaySuccess(f.getData());
            }
        });
    }
    public Observable getOrgXxbPayObservable(String orderId){
        WxMap map = new WxMap();
        map.put("order_id" , orderId);
        // Type 6 is sent for the second step of a company balance order.
        map.put("type" , "6");
        if (Config.isCompany()){
            map.put("organization_id" , Config.getOrganization_id());
        } else {
            map.put("organization_id" , Config.getUserOrganization_id());
        }
        return RetrofitClient.createApi(OrderService.class).companyPayMoney(map);
    }

    public void cancelOrder(OrderModel orderModel){
        // Success and failure both raise event 1000, so the page closes whether or not the cancel
        // request went through.
        doHttp(getCancelObservable(orderModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> f) {
                if (getView() != null){
                    getView().event(1000);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null){
                    getView().event(1000);
                }
            }
        });
    }

    private Observable getCancelObservable(OrderModel orderModel) {
        WxMap wxMap = new WxMap();
        wxMap.put("order_id", orderModel.getOrder_id());
        // The line-course cancel endpoint is used only when a company account holds a company-paid
        // order; all other orders use the order service.
        if (Config.isCompany() && orderModel.isCompanyPay()) { // 企业单独支付
            return RetrofitClient.createApi(LineCourseService.class).lineCourseCancelOrder(wxMap);
        } else {
            return RetrofitClient.createApi(OrderService.class).cancelOrder(wxMap);
        }
    }

    public void getUserInfo(){
        ApiService service = RetrofitClient.createApi(ApiService.class);
        WxMap map = new WxMap();
        map.put("is_all" , "1");
        map.put("organization_id" , Config.getUserOrganization_id());
        doHttp(service.getUserInfo( map), new WxNetWorkObserver<HttpModel<User>>() {
            @Override
            public void onSuccess(HttpModel<User> userHttpModel) {
                // The fetched user is stored in Config before the view shows its balance.
                Config.setUser(userHttpModel.getData());
                getView().setUserInfo(userHttpModel.getData());
            }
        });
    }

    public void getInfoCenter(){
        CompanyService service = RetrofitClient.createApi(CompanyService.class);
        doHttp(service.getInfoCenter(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                if (getView() != null){
                    getView().setOrgInfoMap(wxMapHttpModel.getData());
                }

            }
        });
    }



}
