/*
 * Loads the learning rank list through the list presenter base class. setMap fills the request
 * parameters, and getObservable sends them in the user-service rank call. The observer from
 * getSubscriber then hands the returned rows and a separate rank entry to the view. The rows go to
 * the list and the rank entry goes to the header.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.model.httpmodel.HttpRankModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 功能：学习排行榜
 */

public class LearningRankPresenter extends WxListPresenter<LearningRankView> {


    @Override
    protected Observer<HttpRankModel<HttpLearningRank>> getSubscriber(final boolean isLoadMore) {
        // isLoadMore is captured from the enclosing call and passed unchanged to setList, so the
        // view learns which kind of load produced this result.
        return new WxNetWorkObserver<HttpRankModel<HttpLearningRank>>() {
            @Override
            public void onSuccess(HttpRankModel<HttpLearningRank> result) {
                super.onSuccess(result);
                //设置数据
                getView().setList(result.getData().getData(), isLoadMore);
                getView().setHeadView(result.getData().getRank());
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap hashMap) {
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningRank(hashMap);
    }

    @Override
    protected void setMap(WxMap hashMap) {
        // Each request asks for 100 rows per page, with the number sent as a string.
        hashMap.put("per_page", "100");
        // organization_id is added only when a company is configured and its id is non-empty;
        // otherwise the request goes out without that key.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            hashMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
    }
}
