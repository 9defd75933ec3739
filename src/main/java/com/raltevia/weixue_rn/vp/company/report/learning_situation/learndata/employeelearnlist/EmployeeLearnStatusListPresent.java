/*
 * Builds and runs the paged request for one user's learning-log list, then sends the result to an
 * EmployeeLearnStatusListView. An EmployeeLearnStatusModel arrives in the arguments under
 * "employee_learn_status_model", and newInstance writes it under that same key. setMap turns the
 * model's fields into request parameters, and getObservable sends them through UserService. The
 * subscriber pushes the status counts first and then the rows. getBrandList and reChangeList build
 * the status tabs for the model's type and fill in their counts.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.employeelearnlist;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.service.UserService;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLearnStatusListPresent extends WxListPresenter<EmployeeLearnStatusListView> {

    /**
     * Filter set shared by setMap and getBrandList; it stays null until handleArguments, setModel
     * or getModel assigns it.
     */
    protected EmployeeLearnStatusModel mModel;

    /**
     * The bundle key must match the one handleArguments reads back, or mModel stays unset and
     * setMap sends no filters.
     */
    public static EmployeeLearnStatusListFragment newInstance(EmployeeLearnStatusModel model) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("employee_learn_status_model", model);
        EmployeeLearnStatusListFragment fragment=new EmployeeLearnStatusListFragment();
        fragment.setArguments(mBundle);
        return fragment;
    }
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        mModel = (EmployeeLearnStatusModel)getParams("employee_learn_status_model");
    }

    @Override
    protected Observer<HttpHasStatusPageModel<HttpUserLearningLog>> getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> model) {
                super.onSuccess(model);
                getView().setStatusNum(model.getData());
                getView().setList(model.getData().getData(), isLoadMore);

            }
        };
    }


    @Override
    protected Observable getObservable(WxMap wxMap) {
        // The map arrives already filled by setMap, so this only chooses the endpoint.
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningList(wxMap);
    }

    @Override
    protected void setMap(WxMap map) {
        // With no model no filter keys are added, so the request carries only what the map already
        // held.
        if (mModel == null) {
            return;
        }

        map.put("student_id", mModel.getStudent_id());
        map.put("style", mModel.getStyle());
        map.put("type", mModel.getType());
        map.put("status", mModel.getStatus());
        map.put("start_date", mModel.getStart_date());
        map.put("end_date", mModel.getEnd_date());
        map.put("sale", mModel.getSale());
        // organization_id is sent only outside company mode, when a company is set and the user's
        // organization id is non-empty.
        if (!Config.isCompany() && Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            map.put("organization_id", Config.getUserOrganization_id());
        }
    }

    public EmployeeLearnStatusModel getModel() {
        // The new model is stored, not just returned, so later setMap and getBrandList calls see
        // what callers write into it.
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel mModel) {
        this.mModel = mModel;
    }


    /**
     * Returns an empty list with no model or with a type other than 1, 2 or 3. Type "2" gives
     * three tabs: the first with status "3,4", sort "1" and selected; then status "5", sort "0";
     * then status "" and sort "2". Each count starts at "0".
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> tabList = new ArrayList<>();
        if (mModel == null) {
            return tabList;
        }
        final HttpTagList HttpTagList = new HttpTagList();
        HttpTagList.setCourse_num("0");
        HttpTagList.setStatus("3,4");
        HttpTagList.setSelect(true);
        HttpTagList.setSort("");
        final HttpTagList normalList = new HttpTagList();
        normalList.setCourse_num("0");
        normalList.setStatus("5");
        normalList.setSelect(false);
        normalList.setSort("0");
        final HttpTagList own = new HttpTagList();
        own.setSelect(false);
        own.setName("已下架");
        own.setCourse_num("0");
        own.setStatus("");
        own.setSort("2");

        if (Pub.getInt(mModel.getType()) == 1) {
            HttpTagList.setName("课程安排中");
            normalList.setName("已完成");
            tabList.add(HttpTagList);
            tabList.add(normalList);
        } else if (Pub.getInt(mModel.getType()) == 2) {
            HttpTagList.setName("直播安排中");
            HttpTagList.setSort("1");
            normalList.setName("在线");
            normalList.setSort("0");
            tabList.add(HttpTagList);
            tabList.add(normalList);
            tabList.add(own);
        } else if (Pub.getInt(mModel.getType()) == 3) {
            // For type 3 the first tab is never added, so the status-5 tab becomes the only
            // selected one, followed by the status-"" tab.
            HttpTagList.setSelect(false);
            normalList.setName("在线");
            normalList.setSort("1");
            normalList.setSelect(true);
            tabList.add(normalList);
            tabList.add(own);
        }
        return tabList;

    }

    /**
     * Pairs counts with tabs by index and changes the tab objects in place. With counts ["4","7"]
     * and two tabs, the tabs get course_num "4" and "7". An empty list or a size mismatch returns
     * an empty list and leaves every tab untouched.
     */
    protected List<HttpTagList> reChangeList(List<String> list, List<HttpTagList> tabList) {
        List<HttpTagList> models = new ArrayList<>();
        if (!Pub.isListExists(tabList)) {
            return models;
        }
        if (!Pub.isListExists(list) || Pub.getListSize(list) != Pub.getListSize(tabList)) {
            return models;
        }

        for (int i = 0; i < Pub.getListSize(list); i++) {
            tabList.get(i).setCourse_num(list.get(i));
            models.add(tabList.get(i));
        }
        return models;
    }


}
