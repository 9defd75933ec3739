/*
 * Loads answers for one course practice, filtered by score status, and passes each page to
 * AllPracticeFragment. newInstance packs course_id, practice_id and status into the arguments, and
 * handleArguments reads them back into fields. setMap copies the fields into each request, and
 * getObservable issues PracticeService.getAnswerList. Each successful page is also serialised with
 * Gson and posted as event code 2021 so that PracticeResponseFragment can update its tab counts.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AllPracticePresenter extends WxListPresenter<AllPracticeView> {

    /**
     * score_status is stored under the key "status" and later sent to the server as
     * "score_status". PracticeResponsePresenter passes an empty value for the first tab and "0"
     * for the second.
     */
    public static AllPracticeFragment newInstance(String course_id, String score_status, String practice_id)
    {
        Bundle bundle = new Bundle();
        bundle.putString("course_id",course_id);
        bundle.putString("practice_id",practice_id);
        bundle.putString("status",score_status);
        AllPracticeFragment fragment = new AllPracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    String courseId = "";
    String scoreStatus = "";
    String practiceId = "";

    /**
     * Until this runs, the three fields are empty strings and setMap would send empty ids and
     * status.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        courseId = getParamsString("course_id");
        scoreStatus = getParamsString("status");
        practiceId = getParamsString("practice_id");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpResponse>> getSubscriber(final boolean bIsLoadMore) {
        return new AppPresenter<AllPracticeView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpResponse>>() {
            @Override
            public void onSuccess(final HttpHasStatusPageModel<HttpResponse> wxGoodsListModelHttpModel) {
                super.onSuccess(wxGoodsListModelHttpModel);
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2021);
                // The whole data object is serialised, not just the rows, because the listener
                // reads all_num and wait_num from it.
                event.putParam(String.class, new Gson().toJson(wxGoodsListModelHttpModel.getData()));
                EventWrapper.post(event);
                getView().setList(wxGoodsListModelHttpModel.getData().getData(), bIsLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(PracticeService.class).getAnswerList(map);
    }

    @Override
    protected void setMap(WxMap wxMap) {
        wxMap.put("course_id",courseId);
        wxMap.put("practice_id",practiceId);
        wxMap.put("score_status",scoreStatus);

    }

    /**
     * AllPracticeFragment reads these getters when it builds a PracticeDetailModel for a clicked
     * row.
     */
    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }
}
