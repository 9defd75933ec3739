/*
 * Supplies the participants list of a series course to SeriesPersonManagerView and acts on it.
 * WxListPresenter drives the load: setMap adds course_id to the request, getObservable picks the
 * endpoint, and getSubscriber hands the response data to setInfo. getAddStudentModel builds the
 * model for the user-selection page, and orderCloseOnlineOrderAdmin cancels one student and has
 * the view refresh.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class SeriesPersonManagerPresenter extends WxListPresenter<SeriesPersonManagerView> {

    private String course_id;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // setMap and the other requests read course_id, which stays null until this runs.
        course_id = getParamsString("course_id");
    }
    @Override
    protected Observer<HttpModel<HttpOnlineStudentCount>> getSubscriber(boolean isLoadMore) {
        // isLoadMore is not used, so each response goes whole to setInfo.
        return new AppPresenter<SeriesPersonManagerView>.WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> httpModel) {
                HttpOnlineStudentCount data = httpModel.getData();
                getView().setInfo(data);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap requestParams) {
        return RetrofitClient.createApi(CompanyService.class).getSeriesAttendStudentList(requestParams);
    }

    @Override
    protected void setMap(WxMap requestParams) {
        requestParams.put("course_id", course_id);
    }


    //添加学员到选择页面
    public SelectUserModel getAddStudentModel() {
        SelectUserModel model = new SelectUserModel();
        // Type 1 and the line-course flag are fixed, and only the course id varies.
        model.setType(1);
        model.setCourse_id(course_id);
        model.setLineCourse(true);
        return model;
    }

    public void orderCloseOnlineOrderAdmin(String studentId) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        // The student's id is sent together with the course id read from the arguments.
        wxMap.put("student_id", studentId);
        doHttp(RetrofitClient.createApi(OrderService.class).orderCloseOnlineOrderAdmin(wxMap), new AppPresenter<SeriesPersonManagerView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> resp) {
                // On success the view's onRefresh reloads the list, and on failure nothing here
                // refreshes.
                getView().onRefresh();
            }
        });
    }
}
