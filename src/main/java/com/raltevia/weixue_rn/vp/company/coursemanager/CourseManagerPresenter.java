/*
 * Sends course-management requests for CourseManagerView and hands each response to the matching
 * view callback. Each request goes through doHttp with a WxNetWorkObserver whose onSuccess
 * forwards the payload. getCourseInfo feeds setCourseInfo, the two online-course calls both feed
 * setOnlineCourseInfo, and getCustomerScopeList feeds setContactsList. newInstance builds the
 * fragment with the argument key it reads, and getScopeName turns a scope code into a label.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationInCourse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpOnlineCourseManage;
import com.raltevia.weixue_rn.model.service.AttendanceService;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class CourseManagerPresenter extends AppPresenter<CourseManagerView> {

    /**
     * Stores the id under "course_id", the same key getParamsFromBundle reads, so the fragment can
     * load the course on refresh.
     */
    public static CourseManagerFragment newInstance(String course_id) {
        Bundle args = new Bundle();
        args.putString("course_id", course_id);
        CourseManagerFragment fragment = new CourseManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void getCourseInfo(String courseId) {
        doHttp(RetrofitClient.createApi(AttendanceService.class).getOrganizationInCourse(courseId), new WxNetWorkObserver<HttpModel<HttpOrganizationInCourse>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrganizationInCourse> model) {
                // The payload may be null; setCourseInfo then leaves the screen unchanged.
                getView().setCourseInfo(model.getData());
            }
        });
    }

    /**
     * Called after a valid scan with the course id and mobile parsed from the QR text; only the
     * success path is handled here, by a toast.
     */
    public void getCheckInUser(String course_id, String mobile) {
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("mobile", mobile);
        doHttp(RetrofitClient.createApi(AttendanceService.class).getCheckInForUser(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel data) {
                super.onSuccess(data);
                getView().showToast("签到成功");
            }
        });
    }

    public void getOnlineCourseInfo(String courseId) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap postMap = new WxMap();
        postMap.put("course_id", courseId);
        doHttp(service.getOnlineCourseManage(postMap), new WxNetWorkObserver<HttpModel<HttpOnlineCourseManage>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineCourseManage> model) {
                getView().setOnlineCourseInfo(model.getData());
            }
        });
    }

    /**
     * Same request shape and callback as getOnlineCourseInfo, but calls a different CourseService
     * endpoint.
     */
    public void v2OrgCollegeCourseManage(String courseId) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap postMap = new WxMap();
        postMap.put("course_id", courseId);
        doHttp(service.v2OrgCollegeCourseManage(postMap), new WxNetWorkObserver<HttpModel<HttpOnlineCourseManage>>() {
            @Override
            public void onSuccess(HttpModel<HttpOnlineCourseManage> model) {
                getView().setOnlineCourseInfo(model.getData());
            }
        });
    }

    public void getCustomerScopeList(String courseId) {
        WxMap postMap = new WxMap();
        postMap.put("course_id", courseId);
        doHttp(RetrofitClient.createApi(CompanyService.class).getCustomerScopeList(postMap), new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> listHttpModel) {
                super.onSuccess(listHttpModel);
                getView().setContactsList(listHttpModel.getData());
            }
        });
    }

    /**
     * Maps the value from Pub.getInt to a label: 1, 2 and 3 each have their own label, and any
     * other result falls to the default label.
     */
    public String getScopeName(String custom_scope) {
        switch (Pub.getInt(custom_scope)) {
            case 1:
                return "仅限内部报名";
            case 2:
                return "部分人员报名";
            case 3:
                return "支持内外部人员报名";
            default:
                return "不开放报名";
        }
    }
}
