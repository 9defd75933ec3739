/*
 * Presenter for the course registration application screen. It builds a query map for each of
 * three course-service calls, sends it through doHttp, and passes the parsed result to the
 * attached ApplyForRegistrationView. setApply loads application data into setApplyData. saveApply
 * submits a reason and an online flag, then asks the view to refresh. organizationApplyInfo loads
 * one application's detail into setDetailData. Organization ids read from Config are added only
 * when present, so each request also works without an organization context.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.common.BaseEntity;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpApplyForRegistration;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApplyDetail;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class ApplyForRegistrationPresenter extends AppPresenter<ApplyForRegistrationView> {
    /**
     * Stores both ids under the keys "course_id" and "applyId", so any code reading these
     * arguments must use exactly those keys.
     */
    public static ApplyForRegistrationFragment newInstance(String course_id, String applyId) {
        Bundle b = new Bundle();
        b.putString("course_id", course_id);
        b.putString("applyId", applyId);
        ApplyForRegistrationFragment fragment = new ApplyForRegistrationFragment();
        fragment.setArguments(b);
        return fragment;
    }

    public void setApply(String course_id) {
        WxMap queryMap = new WxMap();
        queryMap.put("course_id", course_id);
        // The user organization id is sent only when it is non-empty; a user with no organization
        // sends a request carrying just course_id.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            queryMap.put("user_organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).setApply(queryMap), new WxNetWorkObserver<HttpModel<HttpApplyForRegistration>>() {
            @Override
            public void onSuccess(HttpModel<HttpApplyForRegistration> httpApplyForRegistrationHttpModel) {
                super.onSuccess(httpApplyForRegistrationHttpModel);
                getView().setApplyData(httpApplyForRegistrationHttpModel.getData());
            }
        });
    }

    public void saveApply(String course_id, String apply_reason, String isOnline) {
        WxMap queryMap = new WxMap();
        queryMap.put("course_id", course_id);
        queryMap.put("apply_reason", apply_reason);
        queryMap.put("is_online", isOnline);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            queryMap.put("user_organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).saveApply(queryMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpApplyForRegistrationHttpModel) {
                super.onSuccess(httpApplyForRegistrationHttpModel);
                // The response body is not passed on; on success the view is only told to refresh.
                getView().onRefresh();
            }

            @Override
            protected void onFailure(BaseEntity httpModel) {
                super.onFailure(httpModel);
                // Only code "304" is handled here, by showing the server message in an alert. Any
                // other failure code gets nothing beyond what super.onFailure does.
                switch (httpModel.getCode()) {
                    case "304": {//提示
                        getView().showApplyAlert(httpModel.getMessage());
                    }
                    break;
                }
            }
        });
    }

    public void organizationApplyInfo(String applyId) {
        WxMap queryMap = new WxMap();
        queryMap.put("apply_id", applyId);
        // The organization id is sent only when a company is configured, its id is non-empty and
        // Config.isCompany() is false. The null check comes first, so getOrganization_id is never
        // called on a null company.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            queryMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).organizationApplyInfo(queryMap), new WxNetWorkObserver<HttpModel<HttpStaffCourseApplyDetail>>() {
            @Override
            public void onSuccess(HttpModel<HttpStaffCourseApplyDetail> course) {
                super.onSuccess(course);
                getView().setDetailData(course.getData());
            }
        });
    }
}
