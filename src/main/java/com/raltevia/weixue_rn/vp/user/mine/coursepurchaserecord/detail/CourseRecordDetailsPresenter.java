/*
 * Presenter for the purchase and refund detail screens. Static factories build either fragment
 * with the id under the order_id argument, and handleArguments records two flags. The two fetch
 * methods run a request through doHttp and pass the response data to the view's setOrderInfo or
 * setRefundDetail. The flags decide which service serves the order info.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourseInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpRefundDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;

import io.reactivex.Observable;

public class CourseRecordDetailsPresenter extends AppPresenter<CourseRecordDetailsView> {
    private boolean isCompanyBuyCourse = false;
    private boolean isSeries = false;

    /**
     * Neither factory sets isSeries or isCompanyLineCourse; those keys are left to callers that
     * build their own bundle.
     */
    public static CourseRecordDetailsFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        CourseRecordDetailsFragment fragment = new CourseRecordDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RefundRecordDetailsFragment newInstanceRefund(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        RefundRecordDetailsFragment fragment = new RefundRecordDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        isCompanyBuyCourse = getParamsBool("isCompanyLineCourse");
        isSeries = getParamsBool("isSeries");
    }

    public void getOrderCourseInfo(String orderId) {
        doHttp(getOrderInfoObservable(orderId), new WxNetWorkObserver<HttpModel<HttpOrderCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrderCourseInfo> model) {
                getView().setOrderInfo(model.getData());
            }
        });
    }

    private Observable getOrderInfoObservable(String orderId){
        // The company-line endpoint is used only when the config reports company mode and at least
        // one flag is set. For example, company mode with only isSeries true goes to
        // LineCourseService, while non-company mode always goes to CourseService.
        if (Config.isCompany() && (isCompanyBuyCourse || isSeries)) {
            return RetrofitClient.createApi(LineCourseService.class).getCompanyOrderCourseInfo(orderId);
        } else {
            return RetrofitClient.createApi(CourseService.class).getOrderCourseInfo(orderId);
        }
    }

    public void getRefundDetail(String orderId) {
        // Refund detail always comes from CourseService, whatever the flags.
        doHttp(RetrofitClient.createApi(CourseService.class).getRefundDetail(orderId), new WxNetWorkObserver<HttpModel<HttpRefundDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpRefundDetail> model) {
                getView().setRefundDetail(model.getData());
            }
        });
    }
}
