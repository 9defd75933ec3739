/*
 * Loads the company list for AffiliatedEnterpriseFragment through CompanyService.getCompanyList
 * and hands the data to the view. The base WxListPresenter takes the request parameters from
 * setMap, the call from getObservable and the result handling from getSubscriber.
 */
package com.raltevia.weixue_rn.vp.user.mine.companylist;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 所属企业
 */
public class AffiliatedEnterprisePresenter extends WxListPresenter<AffiliatedEnterpriseView> {

    /**
     * Adds no parameters, so the map goes out as the base class built it.
     */
    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer<HttpListModel<HttpCompany>> getSubscriber(boolean noData) {
        return new AppPresenter<AffiliatedEnterpriseView>.WxNetWorkObserver<HttpListModel<HttpCompany>>() {
            @Override
            public void onSuccess(HttpListModel<HttpCompany> model) {
                // The base observer's success handling runs before the rows are handed to the
                // view.
                super.onSuccess(model);
                getView().setList(model.getData(),false);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getCompanyList(map);
    }

    /**
     * Creates the fragment with an empty argument bundle, since it reads no arguments.
     */
    public static AffiliatedEnterpriseFragment newInstance() {
        Bundle args = new Bundle();
        AffiliatedEnterpriseFragment fragment = new AffiliatedEnterpriseFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
