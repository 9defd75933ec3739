/*
 * Loads the authorization list for the current organization and marks the entries that were chosen
 * before. handleArguments keeps the bean the activity received as an extra, and setMap fills the
 * parameters that getObservable's request uses. The observer from getSubscriber flags the matching
 * items before it hands the list to the view.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class SelectAdminAuthPresenter extends WxListQuickPresenter<SelectAdminAuthView> {

    /**
     * Holds the caller's earlier choices; it stays null when the extra is absent, and then the
     * marking step is skipped.
     */
    private HttpAdminAuthBean httpAdminAuthBean;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        httpAdminAuthBean = (HttpAdminAuthBean) getParams("httpAdminAuthBean");
    }

    @Override
    protected Observer getSubscriber(boolean isLoadMore, boolean isShowDialog) {
        return new WxNetWorkObserver<HttpListModel<HttpAdminAuth>>() {

            @Override
            public void onSuccess(HttpListModel<HttpAdminAuth> model) {
                super.onSuccess(model);
                // The view may be gone by the time the response arrives, and then the result is
                // dropped.
                if(getView() == null)return;
                List<HttpAdminAuth> data = null;
                if (model != null && model.getData() != null) {
                     data = model.getData();
                }
                if(Pub.isListExists(data)){
                    if (httpAdminAuthBean!=null&&Pub.isListExists(httpAdminAuthBean.getList())) {
                        for (int i = 0; i < httpAdminAuthBean.getList().size(); i++) {
                            // Matching uses contains and indexOf, so it depends on
                            // HttpAdminAuth.equals. The fetched instance is the one flagged, not
                            // the caller's object.
                            if(data.contains(httpAdminAuthBean.getList().get(i))){
                                int index = data.indexOf(httpAdminAuthBean.getList().get(i));
                                if(index!=-1){
                                    HttpAdminAuth httpAdminAuth = data.get(index);
                                    httpAdminAuth.setSelected(true);
                                    data.set(index,httpAdminAuth);
                                }
                            }
                        }
                    }
                }
                // A missing body reaches the view as null data.
                getView().setList(data, isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(CompanyService.class).getAdminAuthList(map);
    }

    @Override
    protected void setMap(WxMap map) {

        // organization_id is sent only when a company with a non-empty id is set and
        // Config.isCompany() is false; otherwise the request goes without it.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())&&!Config.isCompany()) {
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }

    }

}
