/*
 * Sends the study plan requests and reshapes contact lists for the fragment. newInstance packs an
 * AddStudyParam into the bundle under "model", the key that getParamsFromBundle reads. Each
 * request goes through doHttp with a WxNetWorkObserver, and only its onSuccess calls back into the
 * view. Saving and cancelling both end in editPlanSuccess, while fetching ends in setPlanInfo.
 */
package com.raltevia.weixue_rn.vp.company.addplan;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.List;

public class AddStudyPlanPresenter extends AppPresenter<AddStudyPlanView> {

    public static AddStudyPlanFragment newInstance(AddStudyParam param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", param);
        AddStudyPlanFragment fragment = new AddStudyPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void saveStudyPlan(AddStudyParam param) {
        // Sends the whole param as the request body, so the contact ids must be set on it first,
        // as the complete button does.
        doHttp(RetrofitClient.createApi(CompanyService.class).saveStudyPlan(param), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                getView().editPlanSuccess();
            }
        });
    }

    public void getPlanInfo(String planId, String courseId) {
        WxMap param = new WxMap();
        param.put("course_id", courseId);
        param.put("plan_id", planId);
        doHttp(RetrofitClient.createApi(CompanyService.class).getPlanInfo(param), new WxNetWorkObserver<HttpModel<HttpPlanInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpPlanInfo> httpPlanInfoHttpModel) {
                super.onSuccess(httpPlanInfoHttpModel);
                getView().setPlanInfo(httpPlanInfoHttpModel.getData());
            }
        });
    }

    /**
     * Uses the same course_id and plan_id pair as getPlanInfo. For a new plan, plan_id is null
     * here.
     */
    public void cancelPlan(String planId, String courseId) {
        WxMap param = new WxMap();
        param.put("course_id", courseId);
        param.put("plan_id", planId);
        doHttp(RetrofitClient.createApi(CompanyService.class).cancelPlan(param), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                getView().editPlanSuccess();
            }
        });
    }

    /**
     * Changes the given contacts in place and returns the same list. A null or empty list comes
     * back unchanged.
     */
    public List<HttpContacts> reChangeData(List<HttpContacts> plan_student) {
        if (Pub.isListExists(plan_student)) {
            for (HttpContacts contacts : plan_student) {
                contacts.setCustomer_id(contacts.getStudent_id());
            }
        }
        return plan_student;
    }

    /**
     * Always returns a new list in the input's order, empty for null input. Duplicates are kept.
     */
    public List<String> getStudentIds(List<HttpContacts> list) {
        List<String> ids = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (HttpContacts contacts : list) {
                ids.add(contacts.getCustomer_id());
            }
        }
        return ids;
    }
}
