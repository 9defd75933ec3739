/*
 * Fetches contacts through UserService.getContactsList, adding type "1" to the query. Each page
 * goes to setList unfiltered, with isLoadMore taken from getSubscriber.
 */
package com.raltevia.weixue_rn.vp.company.organization.guest;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.CommanyMangerPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class SelectGuestPresenter extends CommanyMangerPresenter {

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(UserService.class).getContactsList(params);
    }

    @Override
    protected Observer<HttpModel<List<HttpContacts>>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {

            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> httpModel) {
                List<HttpContacts> result = httpModel.getData();
                setList(result, isLoadMore);
            }
        };
    }

    @Override
    protected void setMap(WxMap params) {
        super.setMap(params);
        // This is put after super.setMap, so it replaces any "type" the base class set.
        params.put("type", "1");
    }
}
