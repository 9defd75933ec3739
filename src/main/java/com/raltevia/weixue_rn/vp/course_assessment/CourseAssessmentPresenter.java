/*
 * Sends one assessment to the course service as three map entries and reacts to the reply. On
 * success it toasts, finishes the host activity and broadcasts an event carrying the course id.
 * Errors are left to the base observer.
 */
package com.raltevia.weixue_rn.vp.course_assessment;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class CourseAssessmentPresenter extends AppPresenter<CourseAssessmentView> {

    public void submit(String courseId, String scoreJson, String content) {
        WxMap map = new WxMap();
        map.put("score_json", scoreJson);
        map.put("course_id", courseId);
        map.put("content", content);
        RetrofitClient.createApi(CourseService.class)
                .assessment(map)
                .subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
                    @Override
                    public void onSuccess(HttpModel<Object> httpModel) {
                        // The base handling runs first; the screen work happens only while a view
                        // is still attached. The event is posted after finish, so listeners learn
                        // of the assessed course even though this screen is closing.
                        super.onSuccess(httpModel);
                        if (getView() != null) {
                            getView().showToast("评估成功");
                            getHoldingActivity().finish();
                            EventWrapper.post(Event.create(R.id.event_course_assemssent_ok).putParam(String.class, courseId));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }


}
