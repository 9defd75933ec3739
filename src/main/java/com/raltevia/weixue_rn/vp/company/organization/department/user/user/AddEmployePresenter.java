/*
 * Sends employee add, update, delete and lookup requests, plus an organization certificate check,
 * for the add/edit employee screen, and hands results to an EditEmployeeView. Each method creates
 * a CompanyService through RetrofitClient, passes the call to doHttp, and acts only in onSuccess.
 * Writes show a toast or not, call notifyOtherOnRefresh(2000) and close the screen with
 * onBackPressed. Reads push their data into the view. Add and update strip sub-departments from
 * the model before sending.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import android.os.Bundle;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddEmployePresenter extends AppPresenter<EditEmployeeView> {

    /**
     * Set from the "isOnlyOnline" argument in handleArguments. It stays false, the boolean
     * default, until that runs.
     */
    boolean isOnlyOnline;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        isOnlyOnline = getParamsBool("isOnlyOnline");
    }


    public void addEmployee(PostEmployeeModel postEmployeeModel) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        // cut changes the caller's model in place. After this call its departments carry no
        // children, even if the request fails.
        postEmployeeModel.cut();
        doHttp(companyService.addUser(postEmployeeModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> data) {
                getView().showToast("添加成功");
                notifyOtherOnRefresh(2000);
                getHoldingActivity().onBackPressed();
            }
        });
    }

    public void getEmployeInfo(String userId) {
        WxMap wxMap = new WxMap();
        // The lookup is keyed by "organization_user_id". The returned model goes straight into the
        // view's form through setUserInfo.
        wxMap.put("organization_user_id", userId);

        doHttp(RetrofitClient.createApi(CompanyService.class).getOrganizationUser(wxMap), new WxNetWorkObserver<HttpModel<PostEmployeeModel>>() {
            @Override
            public void onSuccess(HttpModel<PostEmployeeModel> data) {

                getView().setUserInfo(data.getData());
            }
        });
    }

    public void updateEmployee(PostEmployeeModel postEmployeeModel) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        postEmployeeModel.cut();
        doHttp(companyService.updateUser(postEmployeeModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> data) {
                getView().showToast("编辑成功");
                notifyOtherOnRefresh(2000);
                getHoldingActivity().onBackPressed();
            }
        });
    }



    public void delectUser(String id) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        WxMap wxMap = new WxMap();
        // The remove endpoint expects a list under "organization_user_ids", so the single id is
        // wrapped, for example "42" becomes ["42"]. Unlike add and update, a delete shows no
        // toast.
        List<String> ids = new ArrayList<>(Arrays.asList(id));
        wxMap.putList("organization_user_ids", ids);
        doHttp(companyService.userRemove(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel data) {
                notifyOtherOnRefresh(2000);
                getHoldingActivity().onBackPressed();
            }
        });
    }

    public void checkOrganization() {
        WxMap params = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).checkOrganization(params), new WxNetWorkObserver<HttpModel<CertificateModel>>() {

            @Override
            public void onSuccess(HttpModel<CertificateModel> data) {
                // This is the only callback that checks for an attached view. With no view, the
                // static Config.certificateModel is also left unchanged.
                if (getView() != null) {
                    // Stored in a static field so the certificate data outlives this presenter.
                    Config.certificateModel = data.getData();
                    getView().setCertificateModel(data.getData());
                }
            }
        });
    }


}
