/*
 * Loads admin log pages for the list screen. The base list presenter fills request parameters
 * through setMap, builds the request with getObservable, and hands the response to the observer
 * from getSubscriber, which pushes the inner list to the view.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.log;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpPageModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AdminLogPresenter extends WxListQuickPresenter<AdminLogView> {
    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isMore) {
        return new WxNetWorkObserver<HttpPageModel<HttpAdminLog>>(){
            @Override
            public void onSuccess(HttpPageModel<HttpAdminLog> result) {
                super.onSuccess(result);
                // The view may be gone by the time the response arrives, and then nothing is set.
                if (getView()!=null){
                    getView().setList((result!=null&&result.getData()!=null)?result.getData().getData():null,isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getAdminLogs(map);
    }

    @Override
    protected void setMap(WxMap map) {
        // organization_id is added only when a company is configured with a non-empty organization
        // id and Config.isCompany() is false; otherwise the request goes out without it.
        if (Config.getCompany() != null
                && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())
                && !Config.isCompany()) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
    }
}
