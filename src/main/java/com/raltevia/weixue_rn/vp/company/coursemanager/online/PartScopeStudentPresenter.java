/*
 * Fetches a course's scope list over HTTP for PartScopeStudentFragment and also builds that
 * fragment. newInstance stores the id under course_id, the same key the fragment reads back.
 * getCustomerScopeList sends the id to CompanyService and delivers the data to the view on
 * success.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.online;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class PartScopeStudentPresenter extends WxListPresenter<PartScopeStudentView> {

    public static PartScopeStudentFragment newInstance(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);

        PartScopeStudentFragment fragment = new PartScopeStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sends only course_id through doHttp, with no paging parameters. On success the base
     * onSuccess runs first, then the whole list from data.getData() goes to the view in one call.
     */
    public void getCustomerScopeList(String id) {
        WxMap map = new WxMap();
        map.put("course_id", id) ;

        doHttp(RetrofitClient.createApi(CompanyService.class).getCustomerScopeList(map),
                new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
                    @Override
                    public void onSuccess(HttpModel<List<HttpContacts>> data) {
                        super.onSuccess(data);
                        getView().setContactsList(data.getData());
                    }
                });
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer getSubscriber(boolean head) {
        return null;
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }
}
