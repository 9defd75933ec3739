/*
 * Loads the organisation learning-circle list for OrgLCircleManagerFragment. getObservable calls
 * LearnCircleService.orgLearnCircleList with the map built by the base presenter. The observer
 * from getSubscriber passes the inner data list of each page to the view's setList, together with
 * the load-more and force flags. setMap adds no parameters of its own.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.service.LearnCircleService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 机构-学习圈管理
 */
public class OrgLCircleManagerPresenter extends WxListQuickPresenter<OrgLCircleManagerView> {

    @Override
    protected Observer<HttpPageModel<HttpLCDetail>> getSubscriber(final boolean isLoadMore, final boolean isForce) {
        return new WxNetWorkObserver<HttpPageModel<HttpLCDetail>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpLCDetail> model) {
                super.onSuccess(model);
                // The view may already be detached when the response arrives; in that case the
                // rows are dropped.
                if (null != getView()) {
                    getView().setList(model.getData().getData(), isLoadMore, isForce);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(LearnCircleService.class).orgLearnCircleList(map);
    }

    @Override
    protected void setMap(WxMap map) {

    }
}
