/*
 * Sends the new-course request for the fragment and passes the returned LearningModel back to the
 * view. Loading goes through getNewCourse, which the fragment calls on refresh, rather than
 * through the base list hooks.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.LearningModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class NewOrganizationPresenter extends WxListQuickPresenter<NewOrganizationView> {
    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer getSubscriber(boolean isRefresh, boolean isLoadMore) {
        return null;
    }

    public void getNewCourse() {
        WxMap wxMap = new WxMap();
        // organization_id is sent only when a company with a non-empty id is configured; otherwise
        // the request goes out with no parameters.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())) {
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CourseService.class).getNewCourse(wxMap),new WxNetWorkObserver<HttpModel<LearningModel>>(){
            @Override
            public void onSuccess(HttpModel<LearningModel> model) {
                // The base success handling runs first. The data is forwarded only while getView()
                // is non-null, so a reply that arrives after the view is gone is dropped.
                super.onSuccess(model);
                if (getView() != null) {
                    getView().setNewCourse(model.getData());
                }

            }
        });
    }


}
