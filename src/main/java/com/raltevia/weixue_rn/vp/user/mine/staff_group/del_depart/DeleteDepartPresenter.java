/*
 * Sends the removal of selected departments from a staff group through the addGroupAndStaff
 * endpoint, with action_type "del" and type "0". On success it posts 0 on the
 * "DELETE_DEPART_SUCCESS" LiveDataBus channel and closes the holding activity. The list-loading
 * hooks inherited from WxListQuickPresenter build nothing, since the activity fills its rows from
 * the intent.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.del_depart;

import android.text.TextUtils;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class DeleteDepartPresenter extends WxListQuickPresenter<DeleteDepartView> {

    public void deleteDepart(HttpGroup group, List<HttpGroup> list) {
        // Nothing is sent without a group id and at least one department.
        if (group == null || TextUtils.isEmpty(group.getGrouping_id()) || !Pub.isListExists(list)) {
            return;
        }
        WxMap wxMap = new WxMap();
        wxMap.put("grouping_id", group.getGrouping_id());
        wxMap.put("action_type", "del");
        wxMap.put("type", "0");
        String department_id = "";
        // Packs every id into one value: ids 5, 7, 9 give "5&object_ids[1]=7&object_ids[2]=9",
        // stored under the key object_ids[0].
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                department_id += list.get(0).getDepartment_id();
            } else {
                department_id += "&" + String.format("object_ids[%s]", i) + "=" + list.get(i).getDepartment_id();
            }
        }
        wxMap.put(String.format("object_ids[%s]", 0), department_id);
        Observable<HttpModel<Object>> groupInfo =
                RetrofitClient.createApi(CompanyService.class).addGroupAndStaff(wxMap);

        doHttp(groupInfo, new AppPresenter<DeleteDepartView>.WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> tHttpModel) {
                super.onSuccess(tHttpModel);
                if (null != getView()) {
                    LiveDataBus.get().with("DELETE_DEPART_SUCCESS").postValue(0);
                    // getHoldingActivity() is called here without the null check used in
                    // AddStaffGroupPresenter.
                    getHoldingActivity().finish();

                }
            }
        });
    }


    /**
     * No list request is built; this and the two hooks below return null or do nothing.
     */
    @Override
    protected Observable getObservable(WxMap wxMap) {
        return null;
    }

    @Override
    protected Observer getSubscriber(boolean Refresh, boolean loadmore) {
        return null;
    }

    @Override
    protected void setMap(WxMap wxMap) {

    }
}
