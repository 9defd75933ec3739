/*
 * Sends a practice answer to the server and, once it is stored, notifies both the view and event
 * listeners; it also holds the factory that creates PracticeFragment. newInstance stores the
 * question under the "HttpQuestion" key that PracticeFragment.getParamsFromBundle reads, so the
 * two strings must stay equal.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestionStatus;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class PracticePresenter extends AppPresenter<PracticeView> {
    // 参数为习题
    public static PracticeFragment newInstance(HttpQuestion question) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HttpQuestion", question);
        PracticeFragment fragment = new PracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Copies four fields of the status into the request map; score_status is sent as the status
     * object holds it, and PracticeFragment never sets it on mStatus.
     */
    public void saveQuestionResponse(HttpQuestionStatus status) {
        WxMap map = new WxMap();
        map.put("status", status.getStatus());
        map.put("score_status", status.getScore_status());
        map.put("question_id", status.getQuestion_id());
        map.put("content", status.getContent());
        doHttp(RetrofitClient.createApi(PracticeService.class).saveQuestionResponse(map),
                new WxNetWorkObserver<HttpModel<Object>>(){
                    @Override
                    public void onSuccess(HttpModel<Object> result) {
                        // 通知列表更新状态
                        Event event = Event.create(R.id.event_notify_onrefresh);
                        // 2011 is the value that QuestionStartFragment.event answers with
                        // onRefresh; the event is posted before saveResponseSuccess runs, so the
                        // list is asked to reload first.
                        event.putParam(Integer.class, 2011);
                        EventWrapper.post(event);
                        getView().saveResponseSuccess();
                    }
                }
        );
    }
}
