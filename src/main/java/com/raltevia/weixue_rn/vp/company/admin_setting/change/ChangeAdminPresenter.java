/*
 * Runs the change-admin screen's two requests. getAdminInfo loads the current organization user
 * through CompanyService.getOrgUser and passes it to setInfo. checkCode verifies an SMS code
 * through UserService.checkCode and tells the view it succeeded.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.change;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class ChangeAdminPresenter extends AppPresenter<ChangeAdminView> {

    public void getAdminInfo(){

        WxMap wxMap = new WxMap();
        // organization_id is sent only when Config holds a company with a non-empty id and
        // Config.isCompany() is false, the same rule the settings screen applies.
        if (Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()) && !Config.isCompany()){
            wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        }

        RetrofitClient.createApi(CompanyService.class).getOrgUser(wxMap).subscribe(new WxNetWorkObserver2<HttpModel<HttpContacts>>(){
            @Override
            public void onNext(HttpModel<HttpContacts> model) {
                super.onNext(model);

                // A detached view, a null body or null data means nothing reaches setInfo.
                if (getView() == null || model == null || model.getData() == null) return;

                getView().setInfo(model.getData());
            }
        });
    }

    /**
     * Sends mobile and code exactly as given, with no filtering here; the activity checks for
     * empty input before calling. No failure callback is overridden here. checkCodeSuccess is
     * called only while the view is attached.
     */
    public void checkCode(String mobile , String code){

        WxMap wxMap = new WxMap();
        wxMap.put("mobile", mobile);
        wxMap.put("code", code);
        doHttp(RetrofitClient.createApi(UserService.class).checkCode(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel request) {
                super.onSuccess(request);

                if (getView() != null) getView().checkCodeSuccess();
            }
        });
    }
}
