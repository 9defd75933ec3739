/*
 * Builds AddScoreFragment instances and submits a score for a response. newInstance stores the
 * response id under "response_id", the key the fragment reads back. addPractice sends response_id
 * and score through PracticeService.addScore. On success it broadcasts a refresh event and then
 * tells the view to close.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.os.Bundle;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.PracticeService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class AddScorePresenter extends AppPresenter<AddScoreView> {
    public static AddScoreFragment newInstance(String response_id)
    {
        Bundle bundle = new Bundle();
        bundle.putString("response_id",response_id);
        AddScoreFragment fragment = new AddScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void addPractice(String responseId,String Score)
    {
        WxMap wxMap = new WxMap();
        wxMap.put("response_id",responseId);
        // The score arrives as a string, because the fragment converts its int by string
        // concatenation.
        wxMap.put("score",Score);
        doHttp(RetrofitClient.createApi(PracticeService.class).addScore(wxMap),new WxNetWorkObserver<HttpModel<Object>>(){
            @Override
            public void onSuccess(HttpModel<Object> model){
                // 通知所有状态修改数量
                Event event = Event.create(R.id.event_notify_onrefresh);
                // 2022 is the number that the event(int) overrides in this package compare against
                // before they call onRefresh.
                event.putParam(Integer.class, 2022);
                EventWrapper.post(event);
                // The event is posted before this view callback, so the list screens get the
                // refresh even though this fragment then leaves.
                getView().addPracticeSuccess();
            }
        });
    }
}
