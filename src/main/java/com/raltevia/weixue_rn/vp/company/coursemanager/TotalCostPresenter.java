/*
 * Creates the total cost screen with its course id and performs that screen's two network calls:
 * loading the course and saving its costs. Loaded data goes to setInCourseData. A successful save
 * first broadcasts a refresh event keyed 2026 and then calls upDateSuccess.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpInCourse;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.ToTalCostParams;

public class TotalCostPresenter extends AppPresenter<TotalCostView> {

    /**
     * The id is stored under "course_id", the key the fragment reads in getParamsFromBundle.
     */
    public static TotalCostFragment newInstance(String course_id) {

        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);

        TotalCostFragment fragment = new TotalCostFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void getInCourse(String course_id) {

        WxMap params = new WxMap();
        params.put("course_id", course_id);
        // organization_id is sent only when a company is configured and has a non-empty
        // organization id.
        if (Config.getCompany() != null && Pub.isStringExists(Config.getCompany().getOrganization_id())) {

            params.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).getInCourse(params), new WxNetWorkObserver<HttpModel<HttpInCourse>>() {
            @Override
            public void onSuccess(HttpModel<HttpInCourse> httpModel) {
                // The data may be null; setInCourseData returns early in that case.
                getView().setInCourseData(httpModel.getData());
            }
        });
    }

    public void upDateCourse(ToTalCostParams params) {

        // toMap sends only what was placed in params, which is in_course_id plus any non-empty
        // cost fields.
        doHttp(RetrofitClient.createApi(CourseService.class).UpdateInCourse(params.toMap()), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> objectHttpModel) {

                // The refresh event is posted before the view callback, so listeners keyed to 2026
                // learn of the save even though this screen closes right after.
                Event event = Event.create(R.id.event_notify_onrefresh);
                event.putParam(Integer.class, Integer.valueOf(2026));
                EventWrapper.post(event);
                getView().upDateSuccess();
            }
        });
    }
}
