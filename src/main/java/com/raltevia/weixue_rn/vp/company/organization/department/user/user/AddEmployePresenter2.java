/*
 * Sends the same employee requests as AddEmployePresenter but reports to EditEmployeeView2, and a
 * successful add behaves differently. Add keeps the screen open and passes the new record's
 * customer_id to saveSuccess. Update and delete still call notifyOtherOnRefresh(2000) and close
 * the screen with onBackPressed. There is no argument handling or organization check here.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddEmployePresenter2 extends AppPresenter<EditEmployeeView2> {


    public void addEmployee(PostEmployeeModel postEmployeeModel) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        // cut strips nested sub-departments from the caller's own model before it is sent.
        postEmployeeModel.cut();
        doHttp(companyService.addUser(postEmployeeModel), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> data) {
                // The new id comes from the "customer_id" entry of the response map. The toast is
                // shown before saveSuccess, and what happens next is left to the view.
                String customer_id = data.getData().get("customer_id");
                getView().showToast("添加成功");
                getView().saveSuccess(customer_id);
            }
        });
    }

    public void getEmployeInfo(String userId) {
        WxMap wxMap = new WxMap();
        wxMap.put("organization_user_id", userId);

        doHttp(RetrofitClient.createApi(CompanyService.class).getOrganizationUser(wxMap), new WxNetWorkObserver<HttpModel<PostEmployeeModel>>() {
            @Override
            public void onSuccess(HttpModel<PostEmployeeModel> data) {

                // Fills the form with the record fetched by organization_user_id.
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
        // A single id is sent as a one-element list under "organization_user_ids", because the
        // remove call takes a list.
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


}
