/*
 * Loads the organization's certificate data for the online course package screen.
 * checkOrganization sends an empty WxMap as its parameters and returns the result through
 * setCertificateModel.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.meal;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

public class OnlineCoursePackagesPresenter extends AppPresenter<OnlineCoursePackagesView> {

    public void checkOrganization() {
        WxMap wxMap = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).checkOrganization(wxMap), new WxNetWorkObserver<HttpModel<CertificateModel>>() {
            @Override
            public void onSuccess(HttpModel<CertificateModel> model) {
                // The result is used only while a view is attached. It is first saved to the
                // shared Config.certificateModel and announced to other screens as refresh event
                // 3021, then passed to the view.
                if (getView() != null) {
                    Config.certificateModel = model.getData();
                    notifyOtherOnRefresh(3021);
                    getView().setCertificateModel(model.getData());
                }
            }
        });
    }

}
