package com.raltevia.weixue_rn.vp.company.newhome.work;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class WaitingForGradingListPresenter extends WxListPresenter<WaitingForGradingListView> {

    @Override
    protected Observer<HttpPageModel<HttpPracticeScoreModel>> getSubscriber(boolean isLoadMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpPracticeScoreModel>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpPracticeScoreModel> httpPageModel) {
                super.onSuccess(httpPageModel);
                // broadcast the number of answers waiting for a score (code 3020)
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, Integer.valueOf(3020));
                String data = httpPageModel.getData() != null ? httpPageModel.getData().getTotal() + "" : "0";
                event.putParam(String.class, data);
                EventWrapper.post(event);
                if (getView() != null)
                    getView().setList(httpPageModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getAnswerList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // score_status "0" is the only filter this waiting list sends.
        map.put("score_status", "0");
    }
}
