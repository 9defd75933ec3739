/*
 * Loads contacts through UserService.getContactsList and passes each page to setList. When not in
 * add mode, it first removes contacts whose contact_id matches a customer_id in mUserList, and it
 * clears the bottom selection. The activity must call setUserList and setIsAdd before results
 * arrive. addStaff posts the chosen contacts to the group, broadcasts ADD_GROUP_USE_SUCCESS and
 * closes the screen.
 */
package com.raltevia.weixue_rn.vp.company.organization.group;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.organization.CommanyMangerPresenter;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class SelectGroupPresenter extends CommanyMangerPresenter {

    /**
     * Existing members set by the activity; filtering is skipped while this is null or empty.
     */
    List<HttpContacts> mUserList;
    private boolean mIsAdd;

    @Override
    protected Observer<HttpModel<List<HttpContacts>>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpModel<List<HttpContacts>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpContacts>> httpModel) {
                List<HttpContacts> list = httpModel.getData();
                if (!mIsAdd){
                    if (Pub.isListExists(mUserList) && Pub.isListExists(list)){
                        // The loop walks backwards so that removing index i does not shift entries
                        // not yet visited. For example, with [A, B, C] and B matching, C is kept
                        // at i=2, B is removed at i=1, and A is checked at i=0.
                        for (int i = list.size()-1; i >= 0; i--) {
                            for (int j = 0; j < mUserList.size(); j++) {
                                if (TextUtils.equals(list.get(i).getContact_id(), mUserList.get(j).getCustomer_id())){
                                    list.remove(i);
                                    // One match is enough, and carrying on would read index i
                                    // again after the removal.
                                    break;
                                }
                            }
                        }
                    }
                    setList(list, isLoadMore);
                }else {
                    setList(list, isLoadMore);
                }
            }
        };
    }

    @Override
    protected void setBottomSelect() {
        if (!mIsAdd){
            // Outside add mode, null is passed in place of the base class's bottom selection.
            getView().setBottomSelect(null);
        }else{
            super.setBottomSelect();
        }
    }

    public void setIsAdd(boolean isAdd) {
        mIsAdd = isAdd;
    }

    @Override
    protected Observable getObservable(WxMap params) {
        return RetrofitClient.createApi(UserService.class).getContactsList(params);
    }

    public void addStaff(List<HttpContacts> selectAllList, HttpGroup httpGroupDepartment) {
        if (httpGroupDepartment == null) {
            return;
        }
        WxMap wxMap = new WxMap();
        wxMap.put("grouping_id", httpGroupDepartment.getGrouping_id());
        wxMap.put("action_type", "add");
        wxMap.put("type", "1");
        // The first id is put in bare, and each later one is appended as "&object_ids[i]=id". For
        // ids 7, 8 and 9 this gives "7&object_ids[1]=8&object_ids[2]=9", all stored under key
        // "object_ids[0]". An empty list stores an empty string.
        String contacts = "";
        for (int i = 0; i < selectAllList.size(); i++) {
            if (i == 0)
                contacts += selectAllList.get(0).getContact_id();
            else
                contacts += "&" + String.format("object_ids[%s]", i) + "=" + selectAllList.get(i).getContact_id();
        }
        wxMap.put(String.format("object_ids[%s]", 0), contacts);
        doHttp(RetrofitClient.createApi(CompanyService.class).addGroupAndStaff(wxMap), new WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> stringHttpModel) {
                super.onSuccess(stringHttpModel);
                // The broadcast and finish happen only while a view is still attached.
                if (getView() != null) {
                    LiveDataBus.get().with("ADD_GROUP_USE_SUCCESS").postValue(0);
                    getHoldingActivity().finish();
                }
            }


        });
    }

    public void setUserList(List<HttpContacts> userList) {
        mUserList = userList;
    }
}
