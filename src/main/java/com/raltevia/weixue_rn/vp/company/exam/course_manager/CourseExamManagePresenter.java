/*
 * Fetches the exam papers of a single course for CourseExamManageActivity, using the same paper
 * list endpoint as the general exam list but with no keyword. handleArguments reads the course
 * from the "model" argument. setMap turns it into a course_id filter alongside the optional
 * organization filter, and the subscriber passes each page to the view.
 */
package com.raltevia.weixue_rn.vp.company.exam.course_manager;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class CourseExamManagePresenter extends WxListQuickPresenter<CourseExamManageView> {

    /**
     * Null when no "model" argument was given, and requests then carry no course filter.
     */
    private HttpCourseDetail courseDetail;

    @Override
    protected Observer<HttpPageModel<HttpExamInfo>> getSubscriber(boolean isLoadMore, boolean isShowHead) {
        return new WxNetWorkObserver<HttpPageModel<HttpExamInfo>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpExamInfo> httpExamInfoHttpPageModel) {
                super.onSuccess(httpExamInfoHttpPageModel);
                if (getView() != null) {
                    List<HttpExamInfo> data = null;
                    // A response without a page body yields a null list, and isLoadMore is passed
                    // through unchanged.
                    if (httpExamInfoHttpPageModel.getData() != null) {
                        data = httpExamInfoHttpPageModel.getData().getData();
                    }
                    getView().setList(data, isLoadMore);
                }
            }
        };
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        super.handleArguments(savedInstanceState);
        courseDetail = (HttpCourseDetail) getParams("model");
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getPaperList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // organization_id is sent only for non-company users whose config has a non-empty
        // organization id.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        if (courseDetail != null) {
            map.put("course_id", courseDetail.getCourse_id());
        }
    }


}
