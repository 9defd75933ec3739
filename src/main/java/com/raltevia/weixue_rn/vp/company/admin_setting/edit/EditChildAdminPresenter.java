/*
 * Turns the edit screen's members, range type and auth list into company-service calls: create,
 * update, fetch and delete of a child-admin group. Create and update first pass checkNull. They
 * then build an EditChildAdmin with member user ids and selected auth ids, and add the
 * organization id only when a company is configured, its id is non-empty and Config.isCompany() is
 * false. Each response is ignored when the view is gone or the data is null. Otherwise the holding
 * activity is finished and other screens are notified to refresh: code 3033 after create or
 * update, 3034 after delete.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting.edit;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.HttpAdminGroup;
import com.raltevia.weixue_rn.vp.company.admin_setting.edit.auth.HttpAdminAuth;

import java.util.ArrayList;
import java.util.List;

public class EditChildAdminPresenter extends AppPresenter<EditChildAdminView> {


    /**
     * httpAdminGroup must be non-null, since its id is read below; the activity calls this only in
     * edit mode.
     */
    public void update(HttpAdminGroup httpAdminGroup, List<HttpContacts> list, int type, List<HttpAdminAuth> listAuth) {
        if (checkNull(list, type, listAuth)) return;
        List<String> ids = new ArrayList<>();
        List<String> authIds = new ArrayList<>();
        EditChildAdmin httpBindMemberReq = new EditChildAdmin();
        // The organization id is set on the request only when all three nested conditions hold;
        // otherwise it stays unset.
        if (Config.getCompany() != null)
            if (Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
                if (!Config.isCompany())
                    httpBindMemberReq.setOrganization_id(Config.getCompany().getOrganization_id());
        // Collects each member's organization user id in list order; null ids are added as they
        // are.
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getOrganization_user_id());
            }
        }
        // Only selected auths are sent. A list where nothing is selected is rejected by
        // checkNull.
        if (Pub.isListExists(listAuth)) {
            for (int i = 0; i < listAuth.size(); i++) {
                if (listAuth.get(i).isSelected())
                    authIds.add(listAuth.get(i).getAuth_id());
            }
        }
        httpBindMemberReq.setAdmin_group_id(httpAdminGroup.getAdmin_group_id());
        httpBindMemberReq.setOrganization_user_ids(ids);
        httpBindMemberReq.setAuth_ids(authIds);
        // Sends the range as a decimal string; after checkNull it is never -1.
        httpBindMemberReq.setDomain(String.valueOf(type));
        RetrofitClient.createApi(CompanyService.class).updateAdminGroup2(httpBindMemberReq).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onNext(HttpModel<Object> data) {
                super.onNext(data);
                // The screen may have closed while the request was in flight; returning here
                // avoids finishing an activity that is gone.
                if (getView() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // A response without data counts as not done, so the screen stays open for another
                // try.
                if (data.getData() == null) {
                    return;
                }
                ToastTool.showShort(MainApplication.getContext(), "更新成功");
                // Finishes before notifying, so the listening screen refreshes after this one
                // closes.
                getHoldingActivity().finish();
                notifyOtherOnRefresh(3033);
            }
        });
    }

    /**
     * Same steps as update but without a group id, and it calls the create endpoint; no toast is
     * shown on success.
     */
    public void save(List<HttpContacts> list, int type, List<HttpAdminAuth> listAuth) {
        if (checkNull(list, type, listAuth)) return;
        List<String> ids = new ArrayList<>();
        List<String> authIds = new ArrayList<>();
        EditChildAdmin httpBindMemberReq = new EditChildAdmin();
        if (Config.getCompany() != null)
            if (Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
                if (!Config.isCompany())
                    httpBindMemberReq.setOrganization_id(Config.getCompany().getOrganization_id());
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                ids.add(list.get(i).getOrganization_user_id());
            }
        }
        if (Pub.isListExists(listAuth)) {
            for (int i = 0; i < listAuth.size(); i++) {
                if (listAuth.get(i).isSelected())
                    authIds.add(listAuth.get(i).getAuth_id());
            }
        }
        httpBindMemberReq.setOrganization_user_ids(ids);
        httpBindMemberReq.setAuth_ids(authIds);
        httpBindMemberReq.setDomain(String.valueOf(type));
        RetrofitClient.createApi(CompanyService.class).createAdminGroup2(httpBindMemberReq).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onNext(HttpModel<Object> data) {
                super.onNext(data);
                if (getView() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                getHoldingActivity().finish();
                notifyOtherOnRefresh(3033);
            }
        });

    }


    /**
     * Returns true when input is invalid, and shows a toast only for the first failing check:
     * members, then range, then auths.
     */
    private boolean checkNull(List<HttpContacts> list, int type, List<HttpAdminAuth> listAuth) {
        if (!Pub.isListExists(list)) {
            ToastTool.showShort(MainApplication.getContext(), "成员不能为空");
            return true;
        }
        if (type == -1) {
            ToastTool.showShort(MainApplication.getContext(), "管理范围不能为空");
            return true;
        }
        // The auth list may be non-empty yet have nothing selected; that still fails this check.
        boolean anySelected = false;
        if (Pub.isListExists(listAuth)) {
            for (int i = 0; i < listAuth.size(); i++) {
                if (listAuth.get(i).isSelected())
                    anySelected = true;
            }
        }
        if (!anySelected) {
            ToastTool.showShort(MainApplication.getContext(), "分配权限不能为空");
            return true;
        }
        return false;
    }


    /**
     * Fetches the group by id. Responses with a missing view or missing data end early, and the
     * method hands nothing back to the view.
     */
    public void getGroupInfo(HttpAdminGroup httpAdminGroup) {
        WxMap wxMap = new WxMap();
        wxMap.put("admin_group_id", httpAdminGroup.getAdmin_group_id());
        RetrofitClient.createApi(CompanyService.class).getAdminGroupInfo(wxMap).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onNext(HttpModel<Object> data) {
                super.onNext(data);
                if (getView() == null) {
                    return;

                }
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
            }
        });
    }


    /**
     * Deletes by group id, adding the organization id under the same three conditions used for
     * create and update.
     */
    public void deleteGroup(HttpAdminGroup httpAdminGroup) {

        WxMap wxMap = new WxMap();
        wxMap.put("admin_group_id", httpAdminGroup.getAdmin_group_id());
        if (Config.getCompany() != null)
            if (Pub.isStringNotEmpty(Config.getCompany().getOrganization_id()))
                if (!Config.isCompany())
                    wxMap.put("organization_id", Config.getCompany().getOrganization_id());
        RetrofitClient.createApi(CompanyService.class).removeGroup(wxMap).subscribe(new WxNetWorkObserver2<HttpModel<Object>>() {
            @Override
            public void onNext(HttpModel<Object> data) {
                super.onNext(data);
                if (getView() == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                // As in create and update, the screen closes only when the response carries data.
                getHoldingActivity().finish();
                //通知带入的Activity刷新
                notifyOtherOnRefresh(3034);
            }
        });
    }
}
