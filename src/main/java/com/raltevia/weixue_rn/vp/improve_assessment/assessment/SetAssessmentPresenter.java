/*
 * Presenter for the score screen. save turns the score, text and ids into a request map and posts
 * it with saveAssessment. On success it closes the screen and sends refresh code 3035.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class SetAssessmentPresenter extends AppPresenter<SetAssessmentView> {

    public void save(int progress, String content, String course_id, String course_improve_id) {
        WxMap commentMap = new WxMap();
        commentMap.put("course_id", course_id);
        commentMap.put("course_improve_id", course_improve_id);
        commentMap.put("content", content);
        // The score goes out as a decimal string; for example, progress 8 becomes "8".
        commentMap.put("score", String.valueOf(progress));
        // Added only when the user's organization id is non-empty.
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            commentMap.put("organization_id", Config.getUserOrganization_id());
        }
        RetrofitClient.createApi(CourseService.class).saveAssessment(commentMap).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onNext(HttpModel<Object> model) {
                super.onNext(model);
                // Skipped when the view is detached, so nothing is finished or refreshed after the
                // screen is gone.
                if (getView() != null) {
                    getHoldingActivity().finish();
                    notifyOtherOnRefresh(3035);
                }
            }
        });
    }
}
