/*
 * Loads department levels for the picker. A sentinel id stands for the company root: loading it
 * fetches id "0" and shows the returned node itself as the only row, then pushes a root crumb
 * named 首页. Any other department is fetched by its id, and its children become the rows.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departselect;

import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

import java.util.ArrayList;
import java.util.List;

class SelectDepartPresenter extends AppPresenter<SelectDepartView> {

    /**
     * Id of the synthetic root crumb, which routes getDepart back to getCompany.
     */
    private static final String COMPANYID = "-100";
    public void getDepart(HttpDepartment department) {
        if(COMPANYID.equals(department.getDepartment_id())){
            getCompany();
            return;
        }
        WxMap params=new WxMap();
        params.put("department_id",department.getDepartment_id());
        doHttp(RetrofitClient.createApi(CompanyService.class).getDepartList(params), new WxNetWorkObserver<HttpModel<HttpDepartment>>() {
            @Override
            public void onSuccess(HttpModel<HttpDepartment> model) {
                // Shows the children of the fetched node, not the node itself.
                getView().setDepartments(model.getData().getChildren());
            }
        });
    }
    public void getCompany() {
        WxMap params=new WxMap();
        params.put("department_id","0");
        doHttp(RetrofitClient.createApi(CompanyService.class).getDepartList(params), new WxNetWorkObserver<HttpModel<HttpDepartment>>() {
            @Override
            public void onSuccess(HttpModel<HttpDepartment> model) {
                List<HttpDepartment> list=new ArrayList<>();
                // The root is shown as a single row so the user can pick it or drill into it.
                list.add(model.getData());
                getView().setDepartments(list);

                HttpDepartment company=new HttpDepartment();
                company.setDepartment_id(COMPANYID);
                company.setName("首页");

                // Runs after the rows are set. setData appends this crumb only if the path is
                // empty or ends with a different id.
                getView().setData(company);
            }
        });
        }
}
