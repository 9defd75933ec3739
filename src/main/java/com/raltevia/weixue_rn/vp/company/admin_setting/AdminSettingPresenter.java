/*
 * Fetches the admin information for the settings screen through CompanyService.getAdminInfo and
 * hands the data to the view's setInfo.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class AdminSettingPresenter extends AppPresenter<AdminSettingView> {

    /**
     * 获取管理员信息
     */
    public void getAdminInfo(){

        WxMap wxMap = new WxMap();
        // organization_id is added only when Config holds a company with a non-empty organization
        // id and Config.isCompany() is false. In every other case the request goes out with an
        // empty map.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()){
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }

        RetrofitClient.createApi(CompanyService.class).getAdminInfo(wxMap).subscribe(new WxNetWorkObserver2<HttpModel<HttpAdminInfo>>(){
                    @Override
                    public void onNext(HttpModel<HttpAdminInfo> httpAdminInfoHttpModel) {
                        super.onNext(httpAdminInfoHttpModel);

                        // The result is dropped if the view has detached, or if the body or its
                        // data is null.
                        if (getView() == null || httpAdminInfoHttpModel == null || httpAdminInfoHttpModel.getData() == null) return;

                        getView().setInfo(httpAdminInfoHttpModel.getData());
                    }
                });
    }
}
