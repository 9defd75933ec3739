/*
 * Sends department requests for the department screens and reports the outcome to the attached
 * DepartmentView. Each method gets a CompanyService from RetrofitClient, passes the call to doHttp
 * together with a WxNetWorkObserver, and overrides only onSuccess. Add, update and remove all
 * answer with event(1000), so the view cannot tell which one finished, and each fragment decides
 * what 1000 means for it. Fetching details passes the payload to setData instead.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departs;

import android.util.Log;

import com.google.gson.Gson;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

public class DepartmentPresenter extends AppPresenter<DepartmentView> {

    /**
     * 创建子部门
     *
     * @param name
     */
    public void addDepartment(HttpDepartment parentDepartment, String name) {
        WxMap wxMap = new WxMap();
        // The body holds parent_id and name; parentDepartment must be non-null or getDepartment_id
        // throws a NullPointerException.
        wxMap.put("parent_id", parentDepartment.getDepartment_id());
        wxMap.put("name", name);
        doHttp(RetrofitClient.createApi(CompanyService.class).addDepartment(wxMap)
                , new WxNetWorkObserver<HttpModel<WxMap>>() {
                    @Override
                    public void onSuccess(HttpModel<WxMap> data) {
                        getView().event(1000);
                    }

                });
    }

    /**
     * 更新部门
     *
     * @param wxMap
     */
    public void updateDepartment(HttpDepartment wxMap) {
        CompanyService companyService = RetrofitClient.createApi(CompanyService.class);
        // Logs the whole department as JSON at error level with an empty tag before sending it.
        Log.e("",new Gson().toJson(wxMap));
        // Unlike the other calls, the department object itself is passed to departmentUpdate, so
        // the changes the caller made on it go with it.
        doHttp(companyService.departmentUpdate(wxMap)
                , new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel data) {
                        getView().event(1000);
                    }

                });
    }

    /**
     * 获取部门详情
     *
     * @param departmentId
     */
    public void getDepartmentInfo(String departmentId) {
        WxMap wxMap = new WxMap();
        wxMap.put("department_id", departmentId);

        doHttp(RetrofitClient.createApi(CompanyService.class).getDepartmentInfo(wxMap)
                , new WxNetWorkObserver<HttpModel<HttpDepartment>>() {
                    @Override
                    public void onSuccess(HttpModel<HttpDepartment> data) {
                        // The details reach the view through setData; EditDepartFragment fills its
                        // form from them.
                        getView().setData(data.getData());
                    }

                });

    }

    public void delectDepart(String department_id) {
        WxMap wxMap = new WxMap();
        // Removal needs only the id, and its success reuses event(1000) like the other write
        // calls.
        wxMap.put("department_id", department_id);

        doHttp(RetrofitClient.createApi(CompanyService.class).departmentRemove(wxMap)
                , new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel data) {

                        getView().event(1000);

                    }

                });

    }
}
