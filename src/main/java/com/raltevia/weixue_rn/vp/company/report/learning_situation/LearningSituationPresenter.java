/*
 * Loads the students of one status for a course and hands them to the list view. setMap builds the
 * request from the arguments, and getObservable picks the endpoint by public type. On success the
 * subscriber fills the list and posts event 2041 with the status and the server's total, which
 * LearningSituationActivity turns into tab counts.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningSituation;
import com.raltevia.weixue_rn.model.service.AttendanceService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LearningSituationPresenter extends WxListPresenter<LearningSituationView> {

    private String status;
    private String course_id;
    private int type;
    private int publicType;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        status = getParamsString("status");
        course_id = getParamsString("course_id");
        type = getParamsInt("type");
        publicType = getParamsInt("public_type");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpLearningSituation>> getSubscriber(boolean isRefresh) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpLearningSituation>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpLearningSituation> httpHasStatusPageModel) {
                getView().setList(httpHasStatusPageModel.getData().getData(), isRefresh);
                Event msg = Event.create(R.id.event_notify_has_json);
                msg.putParam(Integer.class, 2041);
                // For example, status "2" with a total of 4 posts "2;4", which the activity splits
                // on the semicolon.
                msg.putParam(String.class, String.format("%s;%s", status, httpHasStatusPageModel.getData().getTotal()));
                EventWrapper.post(msg);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        AttendanceService service = RetrofitClient.createApi(AttendanceService.class);
        // Public type 7 uses the series endpoint; every other value uses the organization one.
        if (publicType == 7){
            return service.getSeriesLearnInfo(map);
        }
        return service.getOrgLearnInfo(map);
    }

    @Override
    protected void setMap(WxMap map) {

        map.put("status", status);
        map.put("course_id", course_id);
        map.put("type", String.valueOf(type));

        // Both checks can pass; the user organization id then overwrites the one put above, so it
        // wins.
        if (Pub.isStringNotEmpty(Config.getOrganization_id())){
            map.put("organization_id", Config.getOrganization_id());
        }
        if (Pub.isStringNotEmpty(Config.getUserOrganization_id())){
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }

    /**
     * Read by the fragment in doConvert to choose the progress format.
     */
    public int getPublicType() {
        return publicType;
    }
}
