/*
 * Backs the screen that shows, dissolves or creates a staff group. Each action builds a WxMap of
 * form fields, calls a CompanyService endpoint through RetrofitClient and hands the observable to
 * doHttp with a WxNetWorkObserver. Success callbacks act only while a view is attached. Dissolving
 * and saving post 0 on a LiveDataBus channel ("DELETE_GROUP_SUCCESS" or "ADD_GROUP_SUCCESS") and
 * then finish the holding activity. A separate permission flag is set by getPermission and read by
 * getHasPermission.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.add_group;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpGroupInfoModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import io.reactivex.Observable;

import java.util.List;

public class AddStaffGroupPresenter extends AppPresenter<AddStaffGroupView> {
    /**
     * Starts false; in this class it only ever becomes true, through getPermission.
     */
    boolean isGetPermission;

    @Deprecated
    public void getPermission(HttpGroup httpGroup) {
        // Set unconditionally; the httpGroup argument is not read.
        isGetPermission = true;
        if (getView() != null) {
            getView().setIsGetPermission(isGetPermission);
        }
    }

    /**
     * A null group returns without a request; unlike deleteGroup, an empty id is still sent.
     */
    public void getGroupInfo(HttpGroup httpGroup) {
        if (httpGroup == null) {
            return;
        }
        String groupId = httpGroup.getGrouping_id();
        WxMap wxMap = new WxMap();
        wxMap.put("grouping_id", groupId);
        Observable<HttpModel<HttpGroupInfoModel>> groupInfo =
                RetrofitClient.createApi(CompanyService.class).getGroupInfo(wxMap);

        doHttp(groupInfo, new WxNetWorkObserver<HttpModel<HttpGroupInfoModel>>() {
            @Override
            public void onSuccess(HttpModel<HttpGroupInfoModel> tHttpModel) {
                super.onSuccess(tHttpModel);
                if (null != getView()) {
                    // Only the payload from getData() reaches the view, not the HttpModel wrapper.
                    getView().setData(tHttpModel.getData());
                }
            }
        });
    }

    /**
     * 解散分组
     */
    public void deleteGroup(HttpGroup httpGroup) {
        // Without a group id no request is sent and the screen stays open.
        if (httpGroup == null || TextUtils.isEmpty(httpGroup.getGrouping_id())) {
            return;
        }
        String groupId = httpGroup.getGrouping_id();
        WxMap wxMap = new WxMap();
        wxMap.put("grouping_id", groupId);
        Observable<HttpModel<Object>> groupInfo =
                RetrofitClient.createApi(CompanyService.class).deleteGroupAndStaff(wxMap);

        doHttp(groupInfo, new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> tHttpModel) {
                super.onSuccess(tHttpModel);
                if (null != getView()) {
                    getView().showToast("分组已解散");
                    // The posted 0 only marks the event. It is posted before finish() so it still
                    // goes out even though this screen closes.
                    LiveDataBus.get().with("DELETE_GROUP_SUCCESS").postValue(0);
                    if (getHoldingActivity() != null) {
                        getHoldingActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Requires a non-null group and a non-empty name, otherwise nothing is sent. Departments and
     * users are optional.
     */
    public void addGroup(HttpGroup httpGroup, String groupName, List<HttpGroup> departmentList, List<HttpContacts> userList) {
        if (httpGroup == null || TextUtils.isEmpty(groupName)) {
            return;
        }
        String groupId = httpGroup.getGrouping_id();
        WxMap wxMap = new WxMap();
        wxMap.put("grouping_id", "");
        wxMap.put("name", groupName);
        if (Pub.isListExists(departmentList)) {
            for (int i = 0; i < departmentList.size(); i++) {
                // Each entry gets an indexed, bracketed key; two departments give
                // departments[0][department_id] and departments[1][department_id].
                wxMap.put(String.format("departments[%s][department_id]", i), departmentList.get(i).getDepartment_id());
            }
        }
        if (Pub.isListExists(userList)) {
            for (int i = 0; i < userList.size(); i++) {
                // Same indexing for members: users[0][customer_id], users[1][customer_id], and so
                // on.
                wxMap.put(String.format("users[%s][customer_id]", i), userList.get(i).getCustomer_id());
            }
        }
        Observable<HttpModel<Object>> httpModelObservable =
                RetrofitClient.createApi(CompanyService.class).saveGroup(wxMap);

        doHttp(httpModelObservable, new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> tHttpModel) {
                super.onSuccess(tHttpModel);
                if (null != getView()) {
                    // Unlike deleteGroup, no toast is shown; only the bus signal and the finish
                    // follow.
                    LiveDataBus.get().with("ADD_GROUP_SUCCESS").postValue(0);
                    if (getHoldingActivity() != null) {
                        getHoldingActivity().finish();
                    }
                }
            }
        });
    }

    public boolean getHasPermission() {
        return isGetPermission;
    }
}
