/*
 * Loads a paged list of a user's learning-log records and builds the tab lists shown above it.
 * handleArguments reads the filter model, and setMap turns that model into request parameters.
 * getObservable sends each page request to v1UserHomeLearningList. The observer from getSubscriber
 * tags the response with the model's position, broadcasts it as JSON, then passes the status
 * counts and rows to the view. handleArguments must run before any request, or mModel is null and
 * no filter keys are sent.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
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

/**
 * 课程安排 在线课列表
 */

class ArrangeOnlineListFgPresenter extends WxListPresenter<ArrangeOnlineListFgView> {
    /**
     * Filter state shared by setMap, the success handler and every tab builder; it stays null
     * until handleArguments or getModel assigns it.
     */
    protected EmployeeLearnStatusModel mModel;

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // If the bundle has no "employee_learn_status_model" entry, mModel stays null, so setMap
        // adds no filters and every getBrandList method returns an empty list.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> httpPageModel) {
                super.onSuccess(httpPageModel);
                if (mModel != null) {
                    // Copies the model position into the page data as a string before serializing,
                    // so position 1 becomes tab "1" in the posted JSON. With no model, the tab is
                    // left as the server sent it.
                    httpPageModel.getData().setTab(String.valueOf(mModel.getPosition()));
                }
                // Posts the whole page data, serialized with Gson together with the integer 2034,
                // under event_notify_has_json; this happens before the view is updated.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, Integer.valueOf(2034));
                event.putParam(String.class, new Gson().toJson(httpPageModel.getData()));
                EventWrapper.post(event);

                // Status counts are set before the rows, and both come from the same response
                // data.
                getView().setStatusNum(httpPageModel.getData());
                getView().setList(httpPageModel.getData().getData(), isLoadMore);

            }
        };
    }

    @Override
    protected Observable getObservable(WxMap pageMap) {

        // Each page goes to v1UserHomeLearningList with whatever keys pageMap holds.
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningList(pageMap);
    }

    /**
     * Lazily creates an empty model so callers never get null. The new model is kept, so later
     * setMap calls will send its empty fields.
     */
    public EmployeeLearnStatusModel getModel() {
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    @Override
    protected void setMap(WxMap map) {
        if (mModel == null) {
            return;
        }
        // Each model field is put whether or not it holds a value.
        map.put("student_id", mModel.getStudent_id());
        map.put("style", mModel.getStyle());
        map.put("type", mModel.getType());
        map.put("status", mModel.getStatus());
        map.put("start_date", mModel.getStart_date());
        map.put("status_study", mModel.getStatus_study());
        map.put("end_date", mModel.getEnd_date());
        map.put("sale", mModel.getSale());
        map.put("course_type", mModel.getCourse_type());
        // organization_id is added only when all three hold: the account is not a company account,
        // a company is set, and the user organization id is non-empty.
        if (!Config.isCompany()) {
            if (Config.getCompany() != null) {
                if (Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
                    map.put("organization_id", Config.getUserOrganization_id());
                }
            }
        }

    }

    /**
     * Builds the status tabs from the model type. Type 1 gives two tabs, type 2 gives three, type
     * 3 gives two, and any other value gives an empty list. The first tab added is the selected
     * one in types 1 and 2.
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> titles = new ArrayList<>();
        if (mModel == null) {
            return titles;
        }
        HttpTagList tag1 = new HttpTagList();
        tag1.setCourse_num("0");
        tag1.setStatus("3,4");
        tag1.setSelect(true);
        tag1.setSort("");
        HttpTagList tag2 = new HttpTagList();
        tag2.setCourse_num("0");
        tag2.setStatus("5");
        tag2.setSelect(false);
        tag2.setSort("0");
        HttpTagList tag3 = new HttpTagList();

        tag3.setSelect(false);
        tag3.setName("已下架");
        tag3.setCourse_num("0");
        tag3.setStatus("");
        tag3.setSort("2");

        // Example: with type "2", the tabs come out as 直播安排中 (sort 1, selected), 在线 (sort 0) and
        // 已下架 (sort 2).
        if (Pub.getInt(mModel.getType()) == 1) {
            tag1.setName("课程安排中");
            tag2.setName("已完成");
            titles.add(tag1);
            titles.add(tag2);
        } else if (Pub.getInt(mModel.getType()) == 2) {
            tag1.setName("直播安排中");
            tag1.setSort("1");
            tag2.setName("在线");
            tag2.setSort("0");

            titles.add(tag1);
            titles.add(tag2);
            titles.add(tag3);

        } else if (Pub.getInt(mModel.getType()) == 3) {
            // tag1 is not added for type 3, so tag2 becomes the selected first tab with sort "1".
            tag1.setSelect(false);
            tag2.setName("在线");
            tag2.setSort("1");
            tag2.setSelect(true);
            titles.add(tag2);
            titles.add(tag3);
        }


        return titles;

    }

    /**
     * Returns four tabs in group "1" whenever a model exists: 全部 (selected, no status), then
     * status "3,4", status "5" and 已下架.
     */
    public List<HttpTagList> getBrandList1() {
        List<HttpTagList> titles = new ArrayList<>();
        if (mModel == null) {
            return titles;
        }
        HttpTagList tag1 = new HttpTagList();
        tag1.setGroup_id("1");
        tag1.setCourse_num("0");
        tag1.setStatus("");
        tag1.setSort("0");
        tag1.setSelect(true);
        HttpTagList tag2 = new HttpTagList();
        tag2.setGroup_id("1");
        tag2.setCourse_num("0");
        tag2.setStatus("3,4");
        tag2.setSort("1");
        tag2.setSelect(false);
        HttpTagList tag3 = new HttpTagList();
        tag3.setGroup_id("1");
        tag3.setCourse_num("0");
        tag3.setStatus("5");
        tag3.setSort("1");
        tag3.setSelect(false);
        HttpTagList tag4 = new HttpTagList();
        tag4.setGroup_id("1");
        tag4.setSelect(false);
        tag4.setName("已下架");
        tag4.setCourse_num("0");
        tag4.setStatus("");
        tag4.setSort("2");

        tag1.setName("全部");
        tag2.setName("直播安排中");
        tag3.setName("在线");
        tag4.setName("已下架");
        titles.add(tag1);
        titles.add(tag2);
        titles.add(tag3);
        titles.add(tag4);

        return titles;

    }

    /**
     * Builds the study-progress tabs in group "3", with status_study "0", "1" and "2"; the first
     * one is selected.
     */
    public List<HttpTagList> getBrandList3() {
        List<HttpTagList> titles = new ArrayList<>();
        if (mModel == null) {
            return titles;
        }
        HttpTagList tag1 = new HttpTagList();
        tag1.setGroup_id("3");
        tag1.setCourse_num("0");
        tag1.setStatus_study("0");
        tag1.setSelect(true);
        HttpTagList tag2 = new HttpTagList();
        tag2.setGroup_id("3");
        tag2.setCourse_num("0");
        tag2.setStatus_study("1");
        tag2.setSelect(false);
        HttpTagList tag3 = new HttpTagList();
        tag3.setGroup_id("3");
        tag3.setCourse_num("0");
        tag3.setStatus_study("2");
        tag3.setSelect(false);


        tag1.setName("全部");
        tag2.setName("已学完");
        tag3.setName("未学完");
        titles.add(tag1);
        titles.add(tag2);
        titles.add(tag3);

        return titles;

    }

    /**
     * Returns three tabs in group "2" in this order: 全部, 在线课 and 专题课, with types "0", "2" and "3".
     * Only the first is selected.
     */
    public List<HttpTagList> getBrandList2() {
        List<HttpTagList> titles = new ArrayList<>();
        if (mModel == null) {
            return titles;
        }
        HttpTagList tag1 = new HttpTagList();
        tag1.setGroup_id("2");
        tag1.setCourse_num("0");
        tag1.setSelect(true);
        tag1.setType("0");
        HttpTagList tag2 = new HttpTagList();
        tag2.setGroup_id("2");
        tag2.setCourse_num("0");
        tag2.setSelect(false);
        tag2.setType("2");


        HttpTagList tag3 = new HttpTagList();
        tag3.setGroup_id("2");
        tag3.setCourse_num("0");
        tag3.setType("4");
        tag3.setSelect(false);

        HttpTagList tag4 = new HttpTagList();
        tag4.setGroup_id("2");
        tag4.setSelect(false);
        tag4.setType("3");
        tag4.setCourse_num("0");

        tag1.setName("全部");
        tag2.setName("在线课");
        tag3.setName("系列课");
        tag4.setName("专题课");
        titles.add(tag1);
        titles.add(tag2);
        titles.add(tag4);

        return titles;

    }

    /**
     * Same four status values as getBrandList1, but in group "4" and without sort on the first
     * three tabs.
     */
    public List<HttpTagList> getBrandList4() {
        List<HttpTagList> titles = new ArrayList<>();
        if (mModel == null) {
            return titles;
        }
        HttpTagList tag1 = new HttpTagList();
        tag1.setGroup_id("4");
        tag1.setCourse_num("0");
        tag1.setStatus("");
        tag1.setSelect(true);
        HttpTagList tag2 = new HttpTagList();
        tag2.setGroup_id("4");
        tag2.setCourse_num("0");
        tag2.setStatus("3,4");
        tag2.setSelect(false);
        HttpTagList tag3 = new HttpTagList();
        tag3.setGroup_id("4");
        tag3.setCourse_num("0");
        tag3.setStatus("5");
        tag3.setSelect(false);
        HttpTagList tag4 = new HttpTagList();
        tag4.setGroup_id("4");
        tag4.setSelect(false);
        tag4.setName("已下架");
        tag4.setCourse_num("0");
        tag4.setStatus("");
        tag4.setSort("2");


        tag1.setName("全部");
        tag2.setName("直播安排中");
        tag3.setName("在线");
        tag4.setName("已下架");
        titles.add(tag1);
        titles.add(tag2);
        titles.add(tag3);
        titles.add(tag4);
        return titles;

    }

    /**
     * Returns three tabs in group "5": 全部 (selected), 在线 (status "5") and 已下架 (sort "2").
     */
    public List<HttpTagList> getBrandList5() {
        List<HttpTagList> titles = new ArrayList<>();
        if (mModel == null) {
            return titles;
        }
        HttpTagList tag1 = new HttpTagList();
        tag1.setGroup_id("5");
        tag1.setCourse_num("0");
        tag1.setStatus("");
        tag1.setSort("0");
        tag1.setSelect(true);
        HttpTagList tag2 = new HttpTagList();
        tag2.setGroup_id("5");
        tag2.setCourse_num("0");
        tag2.setStatus("3,4");
        tag2.setSort("1");
        tag2.setSelect(false);
        HttpTagList tag3 = new HttpTagList();
        tag3.setGroup_id("5");
        tag3.setCourse_num("0");
        tag3.setStatus("5");
        tag3.setSort("1");
        tag3.setSelect(false);
        HttpTagList tag4 = new HttpTagList();
        tag4.setGroup_id("5");
        tag4.setSelect(false);
        tag4.setName("已下架");
        tag4.setCourse_num("0");
        tag4.setStatus("");
        tag4.setSort("2");

        tag1.setName("全部");
        tag3.setName("在线");
        tag4.setName("已下架");
        titles.add(tag1);
        titles.add(tag3);
        titles.add(tag4);

        return titles;

    }

    /**
     * 将服务端返回的数量赋值到标签
     *
     * @param statusList status_list
     */
    protected List<HttpTagList> reChangeList(List<String> statusList, List<HttpTagList> tabList) {
        // Returns a new list, but the course_num values are written into tabList's own items. If
        // the sizes differ, the result is empty even when tabList has items.
        List<HttpTagList> httpTaglist = new ArrayList<>();
        if (!Pub.isListExists(tabList)) {
            return httpTaglist;
        }
        if (Pub.isListExists(statusList) && Pub.getListSize(statusList) == Pub.getListSize(tabList)) {
            // Counts are matched by index. For example, statusList ["3","7"] with two tabs gives
            // counts 3 and 7; the same list with three tabs gives an empty result.
            for (int i = 0; i < Pub.getListSize(statusList); i++) {
                tabList.get(i).setCourse_num(statusList.get(i));
                httpTaglist.add(tabList.get(i));
            }
        }
        return httpTaglist;
    }
}
