/*
 * Reads the fragment's arguments, picks one of four report endpoints from teacher_id and isAll,
 * posts id and teacher_id, and passes the returned detail to the view's setInfo. handleArguments
 * must run before a request so that setMap and getObservable see the parsed fields; type is only
 * stored for the fragment's title.
 */
package com.raltevia.weixue_rn.vp.company.report.detail.assessment;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AssessmentDetailPresenter extends WxListPresenter<AssessmentDetailView> {
    private boolean isall;
    private String id;
    private String teacher_id;

    String type;

    public String getType() {
        return type;
    }

    public boolean isIsall() {
        return isall;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    @Override
    public void handleArguments(Bundle paras) {
        super.handleArguments(paras);
        // Keys match those written by AssessmentDetailFragment.newInstance; type is absent when
        // the shorter overload was used.
        isall = getParamsBool("isAll");
        teacher_id = getParamsString("teacher_id");
        id = getParamsString("id");
        type = getParamsString("type");
    }

    @Override
    protected Observer<HttpModel<HttpAssessmentDetail>> getSubscriber(boolean isRefresh) {
        return new WxNetWorkObserver<HttpModel<HttpAssessmentDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpAssessmentDetail> getData) {
                super.onSuccess(getData);
                // A response without data, or one arriving after the view is detached, is dropped
                // without touching the UI.
                if (getData.getData() != null && getView() != null) {
                    getView().setInfo(getData.getData());
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // An empty teacher_id selects the serve endpoints, otherwise the teacher ones; isAll picks
        // the overall path and false the org_ path, e.g. teacher_id t1 with isAll false posts to
        // org_teacher_assessment.
        return RetrofitClient.createApi(CompanyService.class).orgAssessment(Pub.isStringEmpty(teacher_id)?(isall?"/v1/course/report/serve_assessment":"/v1/course/report/org_serve_assessment"):(isall?"/v1/course/report/teacher_assessment":"/v1/course/report/org_teacher_assessment"), map);
    }

    @Override
    protected void setMap(WxMap map) {
        // teacher_id is sent even when empty, the same value that chose the endpoint.
        map.put("id", id);
        map.put("teacher_id", teacher_id);
    }


}
