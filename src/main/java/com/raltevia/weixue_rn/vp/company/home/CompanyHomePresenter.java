/*
 * Loads organisation home data and caches organisation and user info. getObservable supplies the
 * home-data request, setMap adds no parameters, and the observer from getSubscriber passes each
 * result to the view's setInfo. getCompanyInfos and getCompanyUserInfos each send one request and
 * store the response data in Config without updating the view.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpCompanyHomeData;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class CompanyHomePresenter extends WxListPresenter<CompanyHomeView> {
    @Override
    protected void setMap(WxMap map) {
    }

    @Override
    protected Observer<HttpModel<HttpCompanyHomeData>> getSubscriber(boolean isRefresh) {
        // The same observer serves refresh and load-more, since isRefresh is unused; the null
        // check skips results that arrive after the view is detached.
        return new AppPresenter<CompanyHomeView>.WxNetWorkObserver<HttpModel<HttpCompanyHomeData>>() {
            @Override
            public void onSuccess(HttpModel<HttpCompanyHomeData> httpModel) {
                if(getView()!=null){
                    getView().setInfo(httpModel.getData());
                }
            }

        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getHomeData(map);
    }

    public void getCompanyInfos(){
        doHttp(RetrofitClient.createApi(CompanyService.class).getOrganizationInfo(), new AppPresenter<CompanyHomeView>.WxNetWorkObserver<HttpModel<HttpCompanyInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpCompanyInfo> model) {
                // Only Config is updated here; the view is not notified.
                Config.setCompanyInfo(model.getData());
            }
        });
    }

    public void getCompanyUserInfos(){
        doHttp(RetrofitClient.createApi(CompanyService.class).getOrgUser(), new AppPresenter<CompanyHomeView>.WxNetWorkObserver<HttpModel<HttpContacts>>(){
            @Override
            public void onSuccess(HttpModel<HttpContacts> model)
            {
                Config.setCompanyUser(model.getData());
            }
        });
    }
}
