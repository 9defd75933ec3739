/*
 * Talks to CourseService for the credit screen: getConfigCourse fetches a course's credit settings
 * and setConfigCourse stores new ones. Each request sends organization_id from Config together
 * with course_id. Only success is handled here, and each result goes back to the view through
 * getView().
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursecreate.ConfigCourseInfo;

public class AddCreditPresenter extends AppPresenter<AddCreditView> {

    public void getConfigCourse(String course_id) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        map.put("organization_id", Config.getUserOrganization_id());
        map.put("course_id", course_id);
        // The returned ConfigCourseInfo is handed to the view unchanged so it can fill its form.
        doHttp(service.getConfigCourse(map), new WxNetWorkObserver<HttpModel<ConfigCourseInfo>>() {
            @Override
            public void onSuccess(HttpModel<ConfigCourseInfo> data) {
                getView().getConfigCourse(data.getData());
            }

        });
    }

    /**
     * All five values go to the server as strings. On success the same strings, not the server's
     * reply, are passed to the view's setConfigCourse.
     */
    public void setConfigCourse(String course_id, String make_type0, String make_type1, String condition1, String condition2, String condition3) {
        CourseService service = RetrofitClient.createApi(CourseService.class);
        WxMap map = new WxMap();
        map.put("organization_id", Config.getUserOrganization_id());
        map.put("course_id", course_id);
        map.put("make_type0", make_type0);
        map.put("make_type1", make_type1);
        map.put("condition1", condition1);
        map.put("condition2", condition2);
        map.put("condition3", condition3);
        doHttp(service.setConfigCourse(map), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel data) {
                getView().setConfigCourse(make_type0,make_type1,condition1,condition2,condition3);
            }

        });
    }
}
