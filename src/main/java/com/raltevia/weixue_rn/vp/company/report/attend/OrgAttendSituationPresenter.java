/*
 * Loads the attendance report for the course whose id arrives in the screen arguments and hands it
 * to the view. handleArguments must run before getInfo or getSeriesInfo, since both send the
 * stored course_id, which stays null until then. The two loaders differ only in the CompanyService
 * endpoint they call; each passes the response's data to setData unchanged.
 */
package com.raltevia.weixue_rn.vp.company.report.attend;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class OrgAttendSituationPresenter extends AppPresenter<OrgAttendSituationView> {
    private String course_id;
    public String getCourse_id() {
        return course_id;
    }

    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        course_id =getParamsString("course_id");
    }

    public void getInfo(){
        CompanyService companyService= RetrofitClient.createApi(CompanyService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        // Only the success path is handled here; getData may return null, and that null reaches
        // setData as is.
        doHttp(companyService.getOrgAttendSituation(map), new WxNetWorkObserver<HttpModel<OrgAttendSituationData>>() {
            @Override
            public void onSuccess(HttpModel<OrgAttendSituationData> orgAttendSituationDataHttpModel) {
                getView().setData(orgAttendSituationDataHttpModel.getData());
            }
        });
    }
    /**
     * Same request body as getInfo, sent to the series endpoint; the caller chooses which one
     * applies.
     */
    public void getSeriesInfo(){
        CompanyService companyService= RetrofitClient.createApi(CompanyService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        doHttp(companyService.getOrgSeriesAttendSituation(map), new WxNetWorkObserver<HttpModel<OrgAttendSituationData>>() {
            @Override
            public void onSuccess(HttpModel<OrgAttendSituationData> orgAttendSituationDataHttpModel) {
                getView().setData(orgAttendSituationDataHttpModel.getData());
            }
        });
    }

}
