/*
 * Loads one page at a time of a student's learning log from the home learning list endpoint and
 * passes it to the list view. handleArguments pulls the EmployeeLearnStatusModel out of the
 * arguments. setMap turns the model's fields into query parameters, getObservable issues the
 * request, and the observer from getSubscriber hands the result on. Each successful page is also
 * stamped with the model's position as its tab and posted as event 2034. A screen with several
 * tabs can then tell which tab the page data belongs to.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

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
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

class ArrangeOfflineListPresenter extends WxListPresenter<ArrangeOfflineListView> {
    protected EmployeeLearnStatusModel mModel;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // Null if the arguments lack this key, in which case setMap adds no filter parameters at
        // all.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new AppPresenter<ArrangeOfflineListView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> model) {
                // onSuccess reads mModel, so it relies on handleArguments having stored a model
                // before any page arrives.
                super.onSuccess(model);

                // The tab is set before serialising so the JSON carries it; a model at position 1
                // produces tab "1".
                model.getData().setTab(String.valueOf(mModel.getPosition()));

                // 2034: event code carrying the tab's page data (total count)
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, Integer.valueOf(2034));
                event.putParam(String.class, new Gson().toJson(model.getData()));
                EventWrapper.post(event);

                // isLoadMore is captured from getSubscriber, so the same flag that chose this
                // observer reaches the view with the rows.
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
        if (mModel == null) {
            return;
        }
        map.put("student_id", mModel.getStudent_id());
        map.put("style", mModel.getStyle());
        // type is always "1" and sale always empty here, whatever the model holds.
        map.put("type", "1");
        map.put("start_date", mModel.getStart_date());
        map.put("end_date", mModel.getEnd_date());
        map.put("sale", "");
        map.put("course_type", mModel.getCourse_type());

        // organization_id is sent only for a non-company login that has a company set and a
        // non-empty user organization id.
        if (!Config.isCompany() && Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }
}
