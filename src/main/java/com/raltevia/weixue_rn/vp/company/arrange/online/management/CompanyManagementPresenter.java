/*
 * Loads attendee data for one course and passes it to the view. The search name stored by setName
 * is sent with every request, so callers set it before calling one of the three loaders; before
 * any setName it is null. Each loader builds a WxMap of course_id and name, calls its own
 * CompanyService endpoint through doHttp, and on success passes the response's data to
 * setDataInfo.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;

public class CompanyManagementPresenter extends AppPresenter<CompanyManagementView> {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Used for series courses; the fragment calls this when isSeries is set.
     */
    public void getSeriesAttendStudentList(String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        wxMap.put("name", name);
        doHttp(RetrofitClient.createApi(CompanyService.class).getSeriesAttendStudentList(wxMap), new WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> model) {
                super.onSuccess(model);
                getView().setDataInfo(model.getData());
            }
        });
    }

    public void getAttendStudentList(String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        wxMap.put("name", name);
        doHttp(RetrofitClient.createApi(CompanyService.class).getAttendStudentList(wxMap), new WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> model) {
                super.onSuccess(model);
                getView().setDataInfo(model.getData());
            }
        });
    }

    /**
     * The fragment chooses this when public_type parses to 7 and the course is not a series.
     */
    public void getCollegeAttendStudentList(String course_id) {
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", course_id);
        wxMap.put("name", name);
        doHttp(RetrofitClient.createApi(CompanyService.class).getCollegeAttendStudentList(wxMap), new WxNetWorkObserver<HttpModel<HttpOnlineStudentCount>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineStudentCount> model) {
                super.onSuccess(model);
                getView().setDataInfo(model.getData());
            }
        });
    }
}
