/*
 * Presenter for the course QR code screen. It takes an order info id from fragment arguments or
 * setOrderInfoId, and once a view attaches it fetches the ticket QR data for that id and passes it
 * to setTicketQr. changeOrderMethod sends a student id and order id and, on success, shows a toast
 * and asks the view to refresh. Both requests run through doHttp, and results reach the view only
 * through onSuccess.
 */
package com.raltevia.weixue_rn.vp.user.qrcode;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CourseQrCodePresenter extends AppPresenter<CourseQrCodeView> {

    /**
     * Starts empty; attachView uses it to decide whether to load, so it has to be set before the
     * view attaches.
     */
    private String orderInfoId = "";

    /**
     * The id is stored under "order_info_id", the same key handleArguments reads back.
     */
    public static CourseQrCodeFragment newInstance(String orderInfoId) {
        Bundle args = new Bundle();
        args.putString("order_info_id", orderInfoId);
        CourseQrCodeFragment fragment = new CourseQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getOrderInfoId() {
        return orderInfoId;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Without the key, orderInfoId keeps its previous value, which is empty unless
        // setOrderInfoId ran.
        if (bundle != null && bundle.containsKey("order_info_id")) {
            orderInfoId = bundle.getString("order_info_id");
        }
    }

    public void setOrderInfoId(String orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    @Override
    public void attachView(CourseQrCodeView view) {
        super.attachView(view);
        // When Pub.isStringExists rejects the id, no request is made and loading depends on
        // calling getTicketQr directly.
        if (Pub.isStringExists(orderInfoId)) {
            getTicketQr(orderInfoId);
        }
    }

    public void getTicketQr(String orderInfoId) {
        doHttp(RetrofitClient.createApi(OrderService.class).getTicketQr(orderInfoId), new WxNetWorkObserver<HttpModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpCourseDetail> httpModel) {
                getView().setTicketQr(httpModel.getData());
            }
        });
    }

    public void changeOrderMethod(String studentId, String orderId) {
        WxMap params = new WxMap();
        params.put("student_id", studentId);
        params.put("order_info_id", orderId);
        doHttp(RetrofitClient.createApi(OrderService.class).changeOrderMethod(params), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                getView().showToast("变更参课方式成功");
                getView().onRefresh();
            }
        });
    }
}
