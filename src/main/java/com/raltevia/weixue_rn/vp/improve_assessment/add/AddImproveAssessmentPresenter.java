/*
 * Presenter for the add screen. handleArguments keeps the course and organization ids from the
 * launch extras. addAssessment turns the screen's input into a request map and posts it with
 * createAssessment, then closes the screen and signals a refresh.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.add;

import android.os.Bundle;
import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public class AddImproveAssessmentPresenter extends AppPresenter<AddImproveAssessmentView> {
    private String courseId;
    private String orgId;

    @Override
    public void handleArguments(Bundle data) {
        super.handleArguments(data);
        courseId = (String) getParams("course_id");
        orgId = (String) getParams("orgId");
    }

    /**
     * tv and tv2 are the formatted start and end date texts. The supervisor and organization
     * entries are added only when non-empty, so the request leaves them out rather than sending
     * blank values.
     */
    public void addAssessment(String customer_id, String content, String tv, String tv2, List list) {
        WxMap commentMap = new WxMap();
        commentMap.put("course_id", courseId);
        if (!TextUtils.isEmpty(customer_id)) {
            commentMap.put("supervisor_customer_id", customer_id);
        }
        commentMap.put("content", content);
        commentMap.put("start_time", tv);
        commentMap.put("end_time", tv2);
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            commentMap.put("organization_id", Config.getUserOrganization_id());
        }
        RetrofitClient.createApi(CourseService.class).createAssessment(commentMap).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onNext(HttpModel<Object> model) {
                super.onNext(model);
                // Acts only while the view is attached. It finishes the holding activity and sends
                // refresh code 3035, the same code SetAssessmentPresenter sends after saving.
                if (getView() != null) {
                    getHoldingActivity().finish();
                    notifyOtherOnRefresh(3035);
                }
            }
        });
    }

    /**
     * Read by the activity when it opens the person search.
     */
    public String getOrgId() {
        return orgId;
    }
}
