/*
 * Loads the manager-center data for MangerCenterView: company info, an info map, the current
 * user's admin and edit-organization flags, and the organization's certificate data. Company info
 * is served from the Config cache when present, otherwise fetched and cached. Each request goes
 * through doHttp with a success callback that checks getView() before pushing results, so a
 * response arriving after the view detaches is dropped. The list hooks inherited from
 * WxListPresenter return nothing here.
 */
package com.raltevia.weixue_rn.vp.company.mangercenter;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganizationAdminInfo;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompanyInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class MangerCenterPresenter extends WxListPresenter<MangerCenterView> {

    /**
     * A cached value is delivered synchronously with no request. Only a missing cache triggers
     * getCompanyInfos, whose success fills Config so the next call takes the cached path.
     */
    public void getInfos() {
        HttpCompanyInfo companyInfo = Config.getCompanyInfo();
        if(companyInfo != null){
            if(getView() != null){
                getView().setCompanyInfo(companyInfo);
            }
        } else {
            getCompanyInfos();
        }
    }

    private void getCompanyInfos() {
        doHttp(RetrofitClient.createApi(CompanyService.class).getOrganizationInfo(), new WxNetWorkObserver<HttpModel<HttpCompanyInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpCompanyInfo> httpModel) {
                // The cache is written before the view check, so the data is kept even when no
                // view is attached to show it.
                Config.setCompanyInfo(httpModel.getData());
                if(getView() != null){
                    getView().setCompanyInfo(httpModel.getData());
                }
            }
        });
    }

    public void getInfoCenter(){
        doHttp(RetrofitClient.createApi(CompanyService.class).getInfoCenter(), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                if(getView() != null){
                    getView().setInfoMap(httpModel.getData());
                }
            }
        });
    }

    public void getOrgAdminInfo(String tag){
        UserService api = RetrofitClient.createApi(UserService.class);
        // The organization id comes from Config at call time, so the flags describe the current
        // user's admin rights in whichever organization is stored there.
        doHttp(api.getOrganizationAdminInfo(Config.getUserOrganization_id()), new WxNetWorkObserver<HttpModel<HttpOrganizationAdminInfo>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrganizationAdminInfo> model) {
                if(getView() == null){
                    return;
                }
                // Each flag falls back to false when the data, its admin object or the flag is
                // missing or not true. So whenever a view is attached, it gets exactly one true or
                // false call per flag on success.
                if(model.getData() != null && model.getData().getAdmin() != null && BoolEnum.isTrue(model.getData().getAdmin().getIs_admin())){
                    getView().showAdminEnter(true);
                } else {
                    getView().showAdminEnter(false);
                }
                if(model.getData() != null && model.getData().getAdmin() != null && BoolEnum.isTrue(model.getData().getAdmin().getIs_edit_org())){
                    getView().setHasGroupPermission(true);
                } else {
                    getView().setHasGroupPermission(false);
                }
            }
        });
    }

    public void checkOrganization() {
        WxMap map = new WxMap();
        // organization_id is sent only when the cached company exists and its id is non-empty.
        // Otherwise the request goes out with an empty map.
        if(Config.getCompany() != null && Pub.isStringNotEmpty(Config.getCompany().getOrganization_id())){
            map.put("organization_id", Config.getCompany().getOrganization_id());
        }
        doHttp(RetrofitClient.createApi(CompanyService.class).checkOrganization(map), new WxNetWorkObserver<HttpModel<CertificateModel>>() {
            @Override
            public void onSuccess(HttpModel<CertificateModel> model) {
                if(getView() != null){
                    getView().setCertificateModel(model.getData());
                }
            }
        });
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean isLoadmore) {
        return null;
    }
}
