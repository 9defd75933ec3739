/*
 * Loads the data for the college detail screen. The college id comes from the arguments in
 * handleArguments and is used by both requests. The paged course list runs through the
 * WxListPresenter hooks: setMap fills the query, getObservable builds the call and getSubscriber
 * delivers the results. getCollegeDetail fetches the header info on its own and hands it to
 * setCollegeDate.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.college;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpColleges;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 学院详情
 */
public class CollegeDetailPresenter extends WxListPresenter<CollegeDetailView> {
    /**
     * Starts as "" and is replaced by the "college_id" argument in handleArguments, so any request
     * made before that sends an empty id.
     */
    private String collegeId = "";

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        collegeId = getParamsString("college_id");
    }

    public String getCollegeId() {
        return collegeId;
    }

    /**
     * Every list page request carries the user's organisation id together with the college id.
     */
    @Override
    protected void setMap(WxMap map) {
        map.put("organization_id", Config.getUserOrganization_id());
        map.put("college_id", collegeId);
    }

    /**
     * Pushes the total before the list so the view has the count when the rows arrive. When data
     * is null, the view gets a total of 0 and a null list, still tagged with isLoadMore so the
     * view can tell a first page from an appended one.
     */
    @Override
    protected Observer<HttpPageModel<HttpCourseDetail>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpCourseDetail>>() {

            @Override
            public void onSuccess(HttpPageModel<HttpCourseDetail> model) {
                // The view may already be detached when the response arrives, so each callback
                // checks it first.
                if(getView() != null) {
                    getView().setTotal(model.getData()!=null? model.getData().getTotal() : 0);
                    getView().setList(model.getData()!=null? model.getData().getData() : null, isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CourseService.class).getCollegeCourse(map);
    }

    /**
     * Sends only the college id, not the organisation id, through doHttpNoLoading. The result goes
     * straight to setCollegeDate, which ignores null data.
     */
    public void getCollegeDetail() {
        WxMap map = new WxMap();
        map.put("college_id",collegeId);
        doHttpNoLoading(RetrofitClient.createApi(CourseService.class).getCollegeDetail(map), new WxNetWorkObserver<HttpModel<HttpColleges>>() {
            @Override
            public void onSuccess(HttpModel<HttpColleges> model) {
                if(getView() != null)getView().setCollegeDate(model.getData());
            }
        });
    }
}
