/*
 * Loads pages of a student's learning records for the batch-cancel screen and sends the batch
 * cancel request. The student id comes from the screen arguments, and the type filter comes from
 * the model the activity stores through setModel. setMap turns these into query parameters for the
 * learning list call, and each successful page is passed to the view together with its load-more
 * flag. After a successful cancel, the view is asked to refresh.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class BatchCancelCoursePresenter extends WxListPresenter<BatchCancelCourseView> {
    protected EmployeeLearnStatusModel mModel;
    String studentId;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        studentId = getParamsString("studentId");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpUserLearningLog>> getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<BatchCancelCourseView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> model) {
                super.onSuccess(model);
                getView().setList(model.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // With no model set, no parameters are added at all, not even student_id.
        if(null == mModel){
            return;
        }
        map.put("student_id",studentId);
        map.put("style","1");
        map.put("type", mModel.getType());
        map.put("action", "1");
        // organization_id is sent only for a non-company account that has a company and a
        // non-empty user organization id.
        if (!Config.isCompany() && Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }

    public void setModel(EmployeeLearnStatusModel model) {
        this.mModel = model;
    }

    /**
     * Creates and keeps a default model on the first call, so the result is never null.
     */
    public EmployeeLearnStatusModel getModel() {
        if (null == mModel) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }


    public void submitCancelRequest(List<String> selectedCourses) {
        WxMap map = new WxMap();
        map.put("student_id", studentId);
        map.putList("course_ids", selectedCourses);

        // Here the organization id comes from the company object, not the user organization id
        // used in setMap.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()) {
            map.put("organization_id",Config.getCompany().getOrganization_id());
        }
        Observable<HttpListModel> httpModelObservable =   RetrofitClient.createApi(CourseService.class).closeBatchOrderAdmin(map);
        doHttpGoError(httpModelObservable, new AppPresenter<BatchCancelCourseView>.WxNetWorkObserver<HttpListModel>() {
            @Override
            public void onSuccess(HttpListModel model) {
                super.onSuccess(model);
                // The view may be detached by the time the response arrives, so it is checked
                // before refreshing.
                if (getView() != null) {
                   getView().onRefresh();
                }
            }
        });
    }

}
