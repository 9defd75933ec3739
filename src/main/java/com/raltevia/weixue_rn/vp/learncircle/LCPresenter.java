package com.raltevia.weixue_rn.vp.learncircle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class LCPresenter extends WxListQuickPresenter<LCListView> {

    @Override
    protected void setMap(WxMap params) {

    }

    @Override
    protected Observer<HttpPageModel<HttpLCDetail>> getSubscriber(boolean isLoadMore, boolean isFirst) {
        return new WxNetWorkObserver<HttpPageModel<HttpLCDetail>>(){
            @Override
            public void onSuccess(HttpPageModel<HttpLCDetail> model) {
                super.onSuccess(model);
                if(null!=getView()){
                    getView().setList(model.getData().getData(), isLoadMore, isFirst);
                }
            }

        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(LearnCircleService.class).userLearnCircleList(params);
    }
}
