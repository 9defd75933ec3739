/*
 * Creates the course-information fragment with its arguments and loads the course datum it
 * displays. newInstance puts course_id and source into a Bundle. getLineCourseDatum sends
 * course_id through OrderService.getCourseDatum, adding organization_id under the condition below,
 * and on success passes the response data to the view's setLineCourseDatum.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.coursesinformation;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.OrderService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CourseInformationDialogPresenter extends AppPresenter<CourseInformationDialogView> {

    public static CourseInformationDialog newInstance(String courseId, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("source", source);
        CourseInformationDialog courseInformationDialog = new CourseInformationDialog();
        courseInformationDialog.setArguments(bundle);
        return courseInformationDialog;
    }

    public void getLineCourseDatum(String courseId) {
        WxMap map = new WxMap();
        map.put("course_id", courseId);
        // Both conditions must hold; with no company, or with an empty organization id, the
        // request carries course_id alone.
        if (Config.getCompany()!= null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
        doHttp(RetrofitClient.createApi(OrderService.class).getCourseDatum(map), new AppPresenter<CourseInformationDialogView>.WxNetWorkObserver<HttpModel<HttpCourseDatum>>() {

            @Override
            public void onSuccess(HttpModel<HttpCourseDatum> t) {
                // A null data value still reaches the view, whose setLineCourseDatum then returns
                // without changing anything.
                getView().setLineCourseDatum(t.getData());
            }
        });
    }
}
