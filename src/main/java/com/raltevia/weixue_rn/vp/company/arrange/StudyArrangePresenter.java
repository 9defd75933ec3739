/*
 * Loads the four data sets shown on the company study-arrangement screen and passes each one to
 * the attached StudyArrangeView. Each public method builds a WxMap of request parameters, creates
 * a Retrofit service through RetrofitClient, and hands the call to doHttp with a WxNetWorkObserver
 * whose onSuccess forwards the payload. The methods do not depend on each other and can be called
 * in any order. Every callback checks getView() for null, so a response that arrives after the
 * view has detached is dropped.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpMapDetail;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

class StudyArrangePresenter extends AppPresenter<StudyArrangeView> {

    //学习计划
    public void orgOnlineCoursePlanCourses(){
        WxMap map = new WxMap();
        // Sent with an empty parameter map; of the response, only the course list reaches the
        // view.
        doHttp(RetrofitClient.createApi(CompanyService.class).orgOnlineCoursePlanCourses(map), new WxNetWorkObserver <HttpModel<HttpLearnPreview>> () {
            @Override
            public void onSuccess(HttpModel<HttpLearnPreview> httpModel) {
                if(httpModel.getData() != null && getView() != null) {
                    getView().showPlanCourses(httpModel.getData().getList_course());
                }
            }

        });
    }


    //学习圈列表
    public void orgLearnCircleList(){
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(LearnCircleService.class).orgLearnCircleList(map), new WxNetWorkObserver <HttpPageModel<HttpLCDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpLCDetail> httpModel) {
                // HttpPageModel wraps a page object, so getData().getData() is the item list of
                // that page.
                if(httpModel.getData() != null && getView() != null) {
                    getView().showLearnCircles(httpModel.getData().getData());
                }
            }

        });
    }

    //学习地图列表
    public void orgLearnMapList(){
        WxMap map = new WxMap();
        // Unlike the other requests, this one is scoped to the current organization from Config
        // and asks for 3 items per page with status "2".
        map.put("organization_id", Config.getOrganization_id());
        map.put("per_page", "3");
        map.put("status", "2");
        doHttp(RetrofitClient.createApi(LearnCircleService.class).orgMapList(map), new WxNetWorkObserver<HttpPageModel<HttpMapDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpMapDetail> httpModel) {
                if(httpModel.getData() != null && getView() != null) {
                    getView().showMapList(httpModel.getData().getData());
                }
            }

        });
    }

    public void getCompanyIndex(){
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).getCompanyIndexModel(map), new WxNetWorkObserver<HttpModel<CompanyIndexModel>>() {
            @Override
            public void onSuccess(HttpModel<CompanyIndexModel> httpModel) {
                // The payload is not checked for null here, so setCompanyIndex can receive null
                // and must cope with it.
                if(getView() != null) {
                    getView().setCompanyIndex(httpModel.getData());
                }
            }
        });
    }
}
