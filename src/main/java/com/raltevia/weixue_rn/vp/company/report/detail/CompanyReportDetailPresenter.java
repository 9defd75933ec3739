/*
 * Presenter for the report detail screen. handleArguments must run first: it copies id, course_id
 * and public_type from the incoming bundle. getData then sends course_id and id to
 * OrderService.getCourseReportDetailV2 and hands the resulting HttpReportDetail to the view.
 */
package com.raltevia.weixue_rn.vp.company.report.detail;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CompanyReportDetailPresenter extends AppPresenter<CompanyReportDetailView> {
    private String id;

    private String course_id;
    /**
     * Read from the bundle key "public_type", but used here only through getPublicType.
     */
    private String publicType;

    public String getId() {
        return id;
    }

    @Override
    public void handleArguments(Bundle params) {
        super.handleArguments(params);

        id = getParamsString("id");

        course_id = getParamsString("course_id");
        publicType = getParamsString("public_type");
    }

    public void getData() {
        OrderService apiService = RetrofitClient.createApi(OrderService.class);
        WxMap param = new WxMap();
        param.put("course_id", course_id);
        param.put("id", id);
        doHttp(apiService.getCourseReportDetailV2(param), new WxNetWorkObserver<HttpModel<HttpReportDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpReportDetail> model) {
                // Delivery is skipped when no view is attached at the moment the response arrives.
                if(getView()!=null){
                    getView().setData(model.getData());
                }
            }
        });
    }

    public String getPublicType() {
        return publicType;
    }
}
