/*
 * Supplies data for the department picker: it fetches one department with its children by id and
 * passes it to the view, converts picked departments into HttpGroup values, and saves a group's
 * department and staff membership to the server. mDepartment holds the department last requested
 * or returned, and staffList, set through setBasicList, goes into each save request.
 */
package com.raltevia.weixue_rn.vp.user.mine.staff_group.add_depart;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.LiveDataBus;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CompanyService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickPresenter;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.active.selectgroup.HttpGroup;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class AddDepartPresenter extends WxListQuickPresenter<AddDepartView> {

    HttpDepartment mDepartment;
    List<HttpGroup> list;
    List<HttpContacts> staffList;

    /**
     * Copies name, id and count from each department into a new HttpGroup, keeping the order; when
     * Pub.isListExists rejects the input the result is null rather than an empty list.
     */
    protected List<HttpGroup> convertList(HttpGroup groupDepartment, List<HttpDepartment> data) {
        List<HttpGroup> list = null;
        if (Pub.isListExists(data)) {
            list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                HttpGroup ll = new HttpGroup();
                ll.setName(data.get(i).getName());
                ll.setDepartment_id(data.get(i).getDepartment_id());
                ll.setCount(data.get(i).getCount());
                list.add(ll);
            }
        }
        return list;
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return null;
    }

    @Override
    protected void setMap(WxMap map) {

    }

    @Override
    protected Observer getSubscriber(boolean isCache, boolean isLoadMore) {
        return null;
    }

    public HttpDepartment getmDepartment() {
        return mDepartment;
    }

    public void setmDepartment(HttpDepartment mDepartment) {
        this.mDepartment = mDepartment;
    }

    /**
     * Requests mDepartment by id, or id "0" when none is set, which the activity uses for the
     * root. On success the returned department replaces mDepartment and goes to the view's
     * setDepartment.
     */
    public void getDepart() {
        WxMap wxMap = new WxMap();
        if (mDepartment == null) {
            wxMap.put("department_id", "0");
        } else {
            wxMap.put("department_id", mDepartment.getDepartment_id());
        }
        Observable observable = RetrofitClient.createApi(CompanyService.class).getDepartList(wxMap);

        doHttp(observable, new AppPresenter<AddDepartView>.WxNetWorkObserver<HttpModel<HttpDepartment>>() {
            @Override
            public void onSuccess(HttpModel<HttpDepartment> res) {
                setmDepartment(res.getData());
                getView().setDepartment(res.getData());
            }
        });
    }

    /**
     * Builds the saveGroup form with the group's grouping_id and name, edit_type 1, and indexed
     * keys: two departments give departments[0][department_id] and departments[1][department_id],
     * and staff add users[i][customer_id] the same way. A null group sends nothing.
     */
    public void addDepart(List<HttpDepartment> data, HttpGroup department) {

        if (department == null) return;
        String grouping_id = department.getGrouping_id();
        WxMap wxMap = new WxMap();
        wxMap.put("grouping_id", grouping_id);
        wxMap.put("name", department.getName());
        wxMap.put("edit_type", "1");

        if (Pub.isListExists(data)) {
            for (int i = 0; i < data.size(); i++) {
                wxMap.put(String.format("departments[%s][department_id]", i), data.get(i).getDepartment_id());
            }
        }
        if (Pub.isListExists(staffList)) {
            for (int i = 0; i < staffList.size(); i++) {
                wxMap.put(String.format("users[%s][customer_id]", i), staffList.get(i).getCustomer_id());
            }
        }

        Observable observable = RetrofitClient.createApi(CompanyService.class).saveGroup(wxMap);

        doHttp(observable, new AppPresenter<AddDepartView>.WxNetWorkObserver<HttpModel<Object>>() {
            @Override
            public void onSuccess(HttpModel<Object> res) {
                super.onSuccess(res);
                // After a successful save it posts 0 on the ADD_DEPART_SUCCESS bus channel and
                // closes the holding activity; if the view is already gone it does neither.
                if (getView() == null) return;
                LiveDataBus.get().with("ADD_DEPART_SUCCESS").setValue(0);
                if (getHoldingActivity() != null)
                    getHoldingActivity().finish();
            }
        });
    }


    /**
     * Must run before addDepart for the staff to be included in the save.
     */
    public void setBasicList(List<HttpGroup> list, List<HttpContacts> staffList) {
        this.list = list;
        this.staffList = staffList;
    }
}
