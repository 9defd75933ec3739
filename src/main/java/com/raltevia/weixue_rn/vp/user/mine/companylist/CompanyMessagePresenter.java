/*
 * Backs CompanyMessageFragment with two requests: loading an organization's details and leaving an
 * organization. Leaving the company currently in Config triggers a status change and a reload of
 * the company list, whose first entry becomes the new current company. Leaving any other
 * organization posts event 2035 so the company list refreshes. Both paths end by calling the
 * view's exitSuccess.
 */
package com.raltevia.weixue_rn.vp.user.mine.companylist;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;

import java.util.ArrayList;
import java.util.List;

public class CompanyMessagePresenter extends AppPresenter<CompanyMessageView> {


    /**
     * Stores the id under "organization_id", the key getParamsFromBundle reads.
     */
    public static CompanyMessageFragment newInstance(String organizationId) {
        Bundle args = new Bundle();
        args.putString("organization_id", organizationId);
        CompanyMessageFragment fragment = new CompanyMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void getOrganizationMessage(String organization_id) {
        WxMap map = new WxMap();
        map.put("organization_id", organization_id);
        doHttp(RetrofitClient.createApi(UserService.class).getOrgaizationMessage(map), new WxNetWorkObserver<HttpModel<HttpOrganization>>() {
            @Override
            public void onSuccess(HttpModel<HttpOrganization> model) {
                // Passes the payload straight on; setCompanyData ignores null.
                getView().setCompanyData(model.getData());
            }
        });
    }

    public void exitOrganization(String organization_id) {
        doHttp(RetrofitClient.createApi(UserService.class).exitOrganization(organization_id), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel model) {
                super.onSuccess(model);
                // Both ids go through Pub.getInt before comparing, so the check is on the
                // converted int values.
                if (Config.getCompany() != null && Pub.getInt(Config.getCompany().getOrganization_id()) == Pub.getInt(organization_id)) {
                    // Only when the left organization is the current company does
                    // Config.statueChange run and a new current company get chosen.
                    Config.statueChange();
                    getCompanyInfo();
                } else {
                    // Event R.id.event_notify_onrefresh carrying 2035 reaches
                    // AffiliatedEnterpriseFragment.event, which reloads its list.
                    Event event = Event.create(R.id.event_notify_onrefresh);
                    event.putParam(Integer.class, 2035);
                    EventWrapper.post(event);
                    getView().exitSuccess();
                }
            }
        });
    }

    /**
     * 更新企业信息
     */
    private void getCompanyInfo() {
        // An empty map asks for the whole company list.
        WxMap map = new WxMap();
        doHttp(RetrofitClient.createApi(CompanyService.class).getCompanyList(map), new WxNetWorkObserver<HttpListModel<HttpCompany>>(){
            @Override
            public void onSuccess(HttpListModel<HttpCompany> model) {

                // The first company in the list becomes current. An empty or missing list sets
                // Config's company to null.
                Config.setCompany(Pub.isListExists(model.getData()) ? model.getData().get(0) : null);
                getView().exitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // exitSuccess also runs on failure, so the screen still closes after the
                // organization was left.
                getView().exitSuccess();
            }
        });

    }

    /**
     * Returns a new list holding only departments whose id is above zero under Pub.getInt. Null
     * input gives an empty list. For example, ids "3" and "0" yield a list with just the first.
     */
    public List<HttpDepartment> getDepartmentLis(List<HttpDepartment> department_list) {
        List<HttpDepartment> departmentLis = new ArrayList<>();
        if (department_list == null) {
            return departmentLis;
        }
        for (HttpDepartment httpDepartment : department_list) {
            if (Pub.getInt(httpDepartment.getDepartment_id()) > 0) {
                departmentLis.add(httpDepartment);
            }
        }
        return departmentLis;
    }
}
