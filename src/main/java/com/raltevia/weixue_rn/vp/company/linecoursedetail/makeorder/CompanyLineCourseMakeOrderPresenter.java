/*
 * Sends the company order request for one course. companyMakeOrder puts course_id and order_price
 * into a WxMap, calls LineCourseService.makeCompanyOrder through doHttp, and on success hands the
 * response's data map to the view's makeOrderSuccess.
 */
package com.raltevia.weixue_rn.vp.company.linecoursedetail.makeorder;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CompanyLineCourseMakeOrderPresenter extends AppPresenter<CompanyLineCourseMakeOrderView> {

    public void companyMakeOrder(String courseId, String price) {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        map.put("order_price", price);
        doHttp(RetrofitClient.createApi(LineCourseService.class).makeCompanyOrder(map), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> wxMapHttpModel) {
                // The base handling runs before the view is given the data.
                super.onSuccess(wxMapHttpModel);
                getView().makeOrderSuccess(wxMapHttpModel.getData());
            }
        });
    }
}
