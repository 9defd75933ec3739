/*
 * Supplies both data sources of the earnings screen. Transaction pages come from
 * v1UserLiveTransaction, and the observer passes each page's records to setList with the load-more
 * and force flags of its request. A separate summary request from v1UserLiveRevenue hands its data
 * to setRevenue.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncome;
import com.raltevia.weixue_rn.model.httpmodel.LiveRoomIncomeRecord;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LiveRoomIncomPresenter extends WxListQuickPresenter<LiveRoomIncomeView> {

    @Override
    protected Observer<HttpPageModel<LiveRoomIncomeRecord>> getSubscriber(boolean isLoadMore, boolean isForce) {
        return new WxNetWorkObserver<HttpPageModel<LiveRoomIncomeRecord>>() {
            @Override
            public void onSuccess(HttpPageModel<LiveRoomIncomeRecord> httpModel) {
                super.onSuccess(httpModel);
                getView().setList(httpModel.getData().getData(), isLoadMore, isForce);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).v1UserLiveTransaction(map);
    }

    @Override
    protected void setMap(WxMap map) {

    }

    public void v1UserLiveRevenue() {
        // The summary request sends an empty map. Its result goes only to setRevenue, not to the
        // list.
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(UserService.class).v1UserLiveRevenue(map), new WxNetWorkObserver<HttpModel<LiveRoomIncome>>() {
            @Override
            public void onSuccess(HttpModel<LiveRoomIncome> httpModel) {
                super.onSuccess(httpModel);
                getView().setRevenue(httpModel.getData());
            }
        });
    }
}
