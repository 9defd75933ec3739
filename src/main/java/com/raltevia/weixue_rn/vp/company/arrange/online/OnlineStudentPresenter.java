/*
 * Loads and changes the attendee data for one course, sending course_id from the fragment
 * arguments with every request. The overridden setMap, getObservable and getSubscriber supply the
 * parameter, the request and the result handler for the base list flow, which ends in setInfo.
 * getOnlineUserStudent fetches from a different endpoint and delivers to the same setInfo.
 * orderCloseOnlineOrderAdmin removes one student and then asks the view to refresh.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.SelectUserModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class OnlineStudentPresenter extends WxListPresenter<OnlineStudentView> {

    private String course_id;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Every request map below uses course_id, so this has to run before any request.
        course_id = getParamsString("course_id");
    }

    @Override
    protected Observer<HttpModel<HttpOnlineStudentCount>> getSubscriber(boolean isRefresh) {
        return new AppPresenter<OnlineStudentView>.WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> t) {
                getView().setInfo(t.getData());
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getAttendStudentList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        map.put("course_id", course_id);
    }

    public SelectUserModel getAddStudentModel() {
        SelectUserModel model = new SelectUserModel();
        model.setType(1);
        model.setCourse_id(course_id);
        model.setLineCourse(true);
        return model;
    }

    /**
     * Called from OnlineUserStudentFragment.onRefresh. It sends the same course_id but uses a
     * different endpoint, and that fragment's setInfo picks the student list out of the result.
     */
    public void getOnlineUserStudent() {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        doHttp(RetrofitClient.createApi(CompanyService.class).getUserAttendStudentList(map), new AppPresenter<OnlineStudentView>.WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> t) {
                getView().setInfo(t.getData());
            }
        });
    }

    /**
     * On success onRefresh is dispatched on the view, so in OnlineUserStudentFragment it reloads
     * through getOnlineUserStudent.
     */
    public void orderCloseOnlineOrderAdmin(String student_id) {

        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("student_id", student_id);
        doHttp(RetrofitClient.createApi(OrderService.class).orderCloseOnlineOrderAdmin(map), new AppPresenter<OnlineStudentView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> t) {
                getView().onRefresh();
            }
        });

    }
}
