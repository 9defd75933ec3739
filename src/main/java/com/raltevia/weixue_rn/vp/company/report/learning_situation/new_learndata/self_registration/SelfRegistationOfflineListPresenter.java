/*
 * Fetches learning records from UserService.v1UserHomeLearningList, always sending type "1" and
 * taking the other filters from an EmployeeLearnStatusModel. The model comes from the arguments or
 * from setModel. On each successful page, the observer sets the tab on the page data, posts that
 * data as JSON with an event, then updates the view's counts and list.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

class SelfRegistationOfflineListPresenter extends WxListPresenter<SelfRegistrationOfflineListView> {

    /**
     * Filter model for the request; it stays null when the argument is absent, in which case
     * setMap adds nothing and onSuccess skips the tab.
     */
    protected EmployeeLearnStatusModel mModel;


    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> httpLearnCourseStatusModel) {
                super.onSuccess(httpLearnCourseStatusModel);
                // The tab is set before serialising, so both the posted JSON and the view get it;
                // it is set only when a model is present.
                if (mModel != null) {
                    httpLearnCourseStatusModel.getData().setTab(mModel.getType());
                }
                Event event = Event.create(R.id.event_notify_has_json);
                // The event carries the fixed integer 2034 and the page data as a Gson JSON
                // string; it is posted before the view is updated.
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(httpLearnCourseStatusModel.getData()));
                EventWrapper.post(event);
                getView().setStatusNum(httpLearnCourseStatusModel.getData());
                getView().setList(httpLearnCourseStatusModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningList(map);
    }

    public EmployeeLearnStatusModel getModel() {
        // Lazily creates an empty model so callers always get an object to fill; the new instance
        // becomes mModel and so feeds later requests.
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel model) {
        this.mModel = model;
    }

    @Override
    protected void setMap(WxMap params) {
        // Without a model no filters are added, and the request goes out with whatever params
        // already holds.
        if (mModel == null) {
            return;
        }
        params.put("student_id", mModel.getStudent_id());
        params.put("style", mModel.getStyle());
        // type is fixed here rather than read from the model, so the model's type only affects the
        // tab set in onSuccess.
        params.put("type", "1");//线下课程
        params.put("status", mModel.getStatus());
        params.put("start_date", mModel.getStart_date());
        params.put("end_date", mModel.getEnd_date());
        params.put("sale", mModel.getSale());
        params.put("course_type", mModel.getCourse_type());
        // organization_id is added only for a non-company session that has a company and a
        // non-empty user organization id.
        if (!Config.isCompany() && Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            params.put("organization_id", Config.getUserOrganization_id());
        }
    }

}
