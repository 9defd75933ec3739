/*
 * Loads the company list for CompanyListFragment. getObservable builds the request from the map
 * that the WxListPresenter base supplies. The observer returned by getSubscriber hands the
 * response data to the view together with the isLoadMore flag.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

class CompanyListPresenter extends WxListPresenter<CompanyListView> {
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        // In a company session the request gains is_admin=Y; otherwise the map is sent unchanged.
        if (Config.isCompany()) {
            map.put("is_admin", "Y");
        }
        return RetrofitClient.createApi(CompanyService.class).getCompanyList(map);
    }

    @Override
    protected Observer<HttpListModel<HttpCompanyUser>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpListModel<HttpCompanyUser>>() {

            @Override
            public void onSuccess(HttpListModel<HttpCompanyUser> t) {
                // The view may be gone by the time the response arrives, so the result is dropped
                // when getView returns null.
                CompanyListView view = getView();
                if (view != null) {
                    view.setList(t.getData(), isLoadMore);
                }
            }
        };
    }
}
