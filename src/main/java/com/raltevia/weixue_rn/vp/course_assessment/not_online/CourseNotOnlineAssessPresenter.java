/*
 * Fetches the scoring options for an assessment type and sends a filled-in assessment back to the
 * server. getOption and submit each build a WxMap of form fields, adding organization_id only when
 * the user's organization id is non-empty, and subscribe through WxNetWorkObserver2. Results reach
 * the view only while getView() is non-null. After a successful submit, the screen is closed and
 * refresh signals 3042 and 3043 go to other screens.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.course.HttpAssessmentIndex;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CourseNotOnlineAssessPresenter extends AppPresenter<CourseNotOnlineAssessView> {

    public void getOption(String type) {
        WxMap map = new WxMap();
        map.put("type", type);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
        RetrofitClient.createApi(CourseService.class)
                .getAssessmentOption(map)
                .subscribe(new WxNetWorkObserver2<HttpModel<HttpAssessOption>>() {
                    @Override
                    public void onNext(HttpModel<HttpAssessOption> baseModel) {
                        super.onNext(baseModel);
                        // If the view has detached before the reply arrives, the options are
                        // dropped.
                        if (getView() != null) {
                            getView().setBasicData(baseModel.getData());
                        }
                    }
                });
    }

    public void submit(String content, String type, String course_Id, HttpAssessmentIndex httpAssessmentIndex, List<HttpAssessChildOption> data) {
        // The LinkedHashMap keeps list order in the JSON. A duplicate key keeps its first
        // position, but the last point wins. Example: keys 1 and 2 with points 8 and 6 give
        // {"1":"8","2":"6"}.
        Map<String, String> score_json = new LinkedHashMap<>();
        if (Pub.isListExists(data)) {
            for (int i = 0; i < data.size(); i++) {
                score_json.put(data.get(i).getKey(), data.get(i).getPoint());
            }
        }
        String json = new Gson().toJson(score_json);
        WLog.debug(" score_json=", json);
        // Type "t" posts to teacherAssessment with the index's teacher id. Every other type,
        // including null, posts to serveAssessment without a teacher id.
        if (TextUtils.equals(type, "t")) {
            WxMap map = new WxMap();
            map.put("type", type);
            map.put("teacher_id", httpAssessmentIndex.getTeacher_id());
            map.put("course_id", course_Id);
            if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                map.put("organization_id", Config.getUserOrganization_id());
            }
            map.put("score_json", json);
            map.put("content", content);
            RetrofitClient.createApi(CourseService.class)
                    .teacherAssessment(map)
                    .subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
                        @Override
                        public void onNext(HttpModel<Object> baseModel) {
                            super.onNext(baseModel);
                            if (getView() != null) {
                                // In this branch the refresh signals go out before the activity
                                // finishes; the other branch finishes first.
                                notifyOtherOnRefresh(3042);
                                notifyOtherOnRefresh(3043);
                                getHoldingActivity().finish();
                            }
                        }
                    });
        } else {
            WxMap map = new WxMap();
            map.put("type", type);
            map.put("course_id", course_Id);
            if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                map.put("organization_id", Config.getUserOrganization_id());
            }
            map.put("score_json", json);
            map.put("content", content);
            RetrofitClient.createApi(CourseService.class)
                    .serveAssessment(map)
                    .subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
                        @Override
                        public void onNext(HttpModel<Object> baseModel) {
                            super.onNext(baseModel);
                            if (getView() != null) {
                                getHoldingActivity().finish();
                                notifyOtherOnRefresh(3042);
                                notifyOtherOnRefresh(3043);
                            }
                        }
                    });
        }
    }
}
