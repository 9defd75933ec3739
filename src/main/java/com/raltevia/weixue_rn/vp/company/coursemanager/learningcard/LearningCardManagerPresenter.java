/*
 * Fetches the learning card summary counts with an empty parameter map and passes the returned
 * HttpTicket to the view's setTickModel. The result is dropped if the view is no longer attached.
 * Each call to getTicketCount sends a new request, so it can run again on every refresh.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpTicket;

public class LearningCardManagerPresenter extends AppPresenter<LearningCardManagerView> {

    public void getTicketCount(){
        WxMap map=new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).getTicketCount(map),new WxNetWorkObserver<HttpModel<HttpTicket>>(){
            @Override
            public void onSuccess(HttpModel<HttpTicket> model) {
                super.onSuccess(model);
                if(getView()!=null){
                    getView().setTickModel(model.getData());
                }
            }
        });
    }

}
