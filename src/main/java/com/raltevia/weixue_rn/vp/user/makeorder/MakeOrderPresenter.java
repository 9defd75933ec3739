/*
 * Drives the ordering screen's network calls. Each public request method builds its parameters,
 * gets an OrderService from RetrofitClient.createApi and hands the call plus an observer to
 * doHttp; the observer's onSuccess pushes the result into the attached MakeOrderView. Calls that
 * change an order, such as cancel, replace and attendance-method changes, end with a toast and
 * onRefresh so the view reloads. hasSelf and filterUserForTeacherList run locally and make no
 * request.
 */
package com.raltevia.weixue_rn.vp.user.makeorder;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserForTeacher;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.makeorder.CompanyMakeOrderView;
import com.raltevia.weixue_rn.vp.pay.HttpPay;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MakeOrderPresenter extends WxListPresenter<MakeOrderView> {
    @Override
    protected io.reactivex.Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isRefresh) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    public void makeUserOrder(HashMap<String, String> map) {
        // Sends the caller-built map unchanged to the user order endpoint and passes the
        // response's data map to makeOrder.
        doHttp(RetrofitClient.createApi(OrderService.class).makeUserOrder(map),
                new WxNetWorkObserver<HttpModel<WxMap>>() {

                    @Override
                    public void onSuccess(HttpModel<WxMap> model) {
                        getView().makeOrder(model.getData());
                    }
                });
    }

    public void freePay(String order_id) {
        WxMap map = new WxMap();
        map.put("order_id", order_id);
        // The type field is sent empty; on success the response body is ignored and only
        // setPaySuccess is signalled.
        map.put("type", "");
        doHttp(RetrofitClient.createApi(OrderService.class).moneyPay(map), new WxNetWorkObserver<HttpModel<HttpPay>>() {
            @Override
            public void onSuccess(HttpModel<HttpPay> model) {
                getView().setPaySuccess();
            }
        });
    }


    public void getOrderContacts(String order_id) {
        Observable<HttpModel<HttpOrderContacts>> observable;
        OrderService orderService = RetrofitClient.createApi(OrderService.class);
        // Company accounts and individual users use different endpoints, but both return
        // HttpOrderContacts, so one observer serves either.
        if (Config.isCompany()) {
            observable = orderService.getCompanyOrderContacts(order_id);
        } else {
            observable = orderService.getUserOrderContacts(order_id);
        }
        doHttp(observable,
                new BaseNetWorkObserver<HttpModel<HttpOrderContacts>>() {
                    @Override
                    protected BaseView getAttachedView() {
                        return getView();
                    }

                    @Override
                    public void onSuccess(HttpModel<HttpOrderContacts> model) {
                        // Null data pushes nothing. Line-in contacts go to setTraineeList for
                        // every view; line-out contacts are delivered only when the view also
                        // implements CompanyMakeOrderView.
                        if (null != model.getData()) {
                            getView().setTraineeList(model.getData().getLine_in());
                            if (getView() instanceof CompanyMakeOrderView) {
                                ((CompanyMakeOrderView) getView()).setTraineeOutList(model.getData().getLine_out());
                            }
                        }
                    }
                });
    }

    public void makeCommanyOrder(HashMap<String, String> map) {

        // Same flow as makeUserOrder against the company order endpoint; the response map again
        // reaches makeOrder.
        doHttp(RetrofitClient.createApi(OrderService.class).makeCommanyOrder(map),
                new WxNetWorkObserver<HttpModel<WxMap>>() {

                    @Override
                    public void onSuccess(HttpModel<WxMap> model) {
                        getView().makeOrder(model.getData());
                    }
                });
    }

    public void getOrderCourse(String course_id) {
        doHttp(RetrofitClient.createApi(OrderService.class).getOrderCourse(course_id),
                new BaseNetWorkObserver<HttpModel<HttpCourseDetail>>() {
                    @Override
                    protected BaseView getAttachedView() {
                        return getView();
                    }

                    @Override
                    public void onSuccess(HttpModel<HttpCourseDetail> model) {
                        getView().setOrderCourse(model.getData());
                    }
                });
    }

    public boolean hasSelf(List<HttpContacts> list) {
        // A null or empty list cannot contain the current customer, so it yields false without
        // looping.
        if (!Pub.isListExists(list)) {
            return false;
        }
        for (HttpContacts contacts : list) {
            // Ids are compared as integers through Pub.getInt, so a contact id "12" matches a
            // customer id "12"; the first match returns true.
            if (Pub.getInt(contacts.getContact_id()) == Pub.getInt(Config.getCustomer_id())) {
                return true;
            }
        }
        return false;
    }

    public void tickPay(String order_id) {
        WxMap map = new WxMap();
        map.put("order_id", order_id);
        // Posts only the order id; the response data map goes to setPayOk.
        doHttp(RetrofitClient.createApi(OrderService.class).tickPay(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> model) {
                getView().setPayOk(model.getData());
            }
        });
    }

    /*获取报名成功信息*/
    public void getSuccessInfo(String order_id) {
        WxMap map = new WxMap();
        map.put("order_id", order_id);
        // The result arrives as a SuccessInfoModel and is handed to setSuccessInfo unchanged.
        doHttp(RetrofitClient.createApi(OrderService.class).getSuccessInfo(map),
                new WxNetWorkObserver<HttpModel<SuccessInfoModel>>() {
                    @Override
                    public void onSuccess(HttpModel<SuccessInfoModel> model) {
                        getView().setSuccessInfo(model.getData());
                    }
                });
    }

    /**
     * 取消学员
     */
    public void cancelUser(String order_info_id) {
        WxMap map = new WxMap();
        map.put("order_info_id", order_info_id);
        // Goes through the returnOrder endpoint keyed by one order_info_id; on success the view
        // shows a toast and refreshes, so its list reloads after the trainee is cancelled.
        doHttp(RetrofitClient.createApi(OrderService.class).returnOrder(map),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel model) {
                        getView().showToast("取消学员成功");
                        getView().onRefresh();
                    }
                });
    }

    /**
     * 替换学员
     */
    public void replaceUser(String contact_id, String order_info_id) {
        WxMap map = new WxMap();
        map.put("contact_id", contact_id);
        map.put("order_info_id", order_info_id);
        // Sends the replacement contact_id together with the order_info_id it replaces; success
        // again ends with a toast and a refresh.
        doHttp(RetrofitClient.createApi(OrderService.class).changeUser(map),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel model) {
                        getView().showToast("替换学员成功");
                        getView().onRefresh();
                    }
                });
    }

    public void getUser2teacher(WxMap map) {
        // Takes a prepared map, such as the one OrderModel.getUserForTeacherMap builds, and
        // filters the returned teachers before they reach the view.
        doHttp(RetrofitClient.createApi(OrderService.class).getUserForTeacher(map),
                new WxNetWorkObserver<HttpListModel<HttpUserForTeacher>>() {
                    @Override
                    public void onSuccess(HttpListModel<HttpUserForTeacher> model) {
                        getView().getUserForTeacher(filterUserForTeacherList(model.getData()));
                    }
                });
    }

    /**
     * 过滤掉没有学员的老师
     */
    private List<HttpUserForTeacher> filterUserForTeacherList(List<HttpUserForTeacher> data) {
        // Always returns a new list, never null, and keeps the input order. Null entries are
        // skipped, and so are teachers whose user list is null or empty: the input [A with 2
        // users, null, B with 0 users] gives [A].
        List<HttpUserForTeacher> result = new ArrayList<>();
        if (!Pub.isListExists(data)) {
            return result;
        }
        for (int i = 0; i < data.size(); ++i) {
            HttpUserForTeacher httpUserForTeacher = data.get(i);
            if (null == httpUserForTeacher) {
                continue;
            }
            List<HttpUserForTeacher.User> user = httpUserForTeacher.getUser();
            if (user == null || user.isEmpty()) {
                continue;
            }
            result.add(httpUserForTeacher);
        }
        return result;
    }

    /**
     * 变更参课方式
     */
    public void changeOrderMethod(String student_id, String order_info_id) {
        WxMap map = new WxMap();
        map.put("student_id", student_id);
        map.put("order_info_id", order_info_id);
        // Sends student_id with order_info_id; the response data is not used, and success leads
        // only to the toast and refresh.
        doHttp(RetrofitClient.createApi(OrderService.class).changeOrderMethod(map),
                new WxNetWorkObserver<HttpModel<WxMap>>() {
                    @Override
                    public void onSuccess(HttpModel<WxMap> model) {
                        getView().showToast("变更参课方式成功");
                        getView().onRefresh();
                    }
                });
    }
}
