/*
 * Issues the network calls behind the exam detail screen. getDetail fetches one exam by id and
 * pushes the result into the attached view's setData. deleteExam removes it, asks other screens to
 * refresh and closes the holding activity. Both build a WxMap of parameters, create a
 * CompanyService through RetrofitClient and run the call with doHttp.
 */
package com.raltevia.weixue_rn.vp.company.exam.detail;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class ExamDetailPresenter extends AppPresenter<ExamDetailView> {

    /**
     * Precondition: model is non-null, since its exam id is read at once.
     */
    public void getDetail(HttpExamInfo model) {

        WxMap wxMap = new WxMap();
        wxMap.put("exam_id", model.getExam_id());
        // The organization id is sent only when a company config exists, its organization id is
        // non-empty, and Config.isCompany() is false.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        CompanyService api = RetrofitClient.createApi(CompanyService.class);

        doHttp(api.getExamsInfo(wxMap), new WxNetWorkObserver<HttpModel<HttpExamInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpExamInfo> httpExamInfoHttpModel) {
                super.onSuccess(httpExamInfoHttpModel);
                // The view may have detached while the request ran, in which case the result is
                // dropped.
                if (getView() != null) {
                    getView().setData(httpExamInfoHttpModel.getData());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Nothing is added beyond the base observer's handling.
                super.onError(throwable);
            }
        });
    }

    public void deleteExam(HttpExamInfo model){
        WxMap wxMap = new WxMap();
        wxMap.put("exam_id", model.getExam_id());
        CompanyService api = RetrofitClient.createApi(CompanyService.class);
        // There is no onError override, so failures are left to the base observer and the screen
        // stays open.
        doHttp(api.deleteExam(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {

            @Override
            public void onSuccess(HttpModel<Object> model) {
                super.onSuccess(model);
                if (getView() != null) {
                    // Every success step runs only while the view is attached; if it is gone,
                    // nothing is refreshed or closed.
                    getView().showToast("删除成功");
                    // refresh codes for the pages showing exam lists
                    notifyOtherOnRefresh(2089);
                    notifyOtherOnRefresh(2090);
                    notifyOtherOnRefresh(2091);
                    // Finishing after the notifications sends the user back to a list that has
                    // already been asked to reload.
                    if (getHoldingActivity() != null) {
                        getHoldingActivity().finish();
                    }
                }
            }
        });
    }
}
