/*
 * Requests list pages from UserService.v1UserHomeLearningList and builds fixed filter-tag groups
 * for menus. handleArguments takes the filter model from the arguments, and setMap turns that
 * model into request parameters. getObservable sends the parameters, and the observer from
 * getSubscriber sets the tab, posts the page data as JSON with an event, and hands counts and rows
 * to the view. The getBrandList methods build tag groups whose course_num reChangeList can later
 * fill; setMap and every getBrandList method need mModel to be non-null to do anything.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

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

class SelfRegistrationListFgPresenter extends WxListPresenter<SelfRegistrationOnlineListFgView> {

    /**
     * Filter model shared by setMap, onSuccess, getModel and every getBrandList method; when null,
     * setMap sends nothing and the getBrandList methods return empty lists.
     */
    protected EmployeeLearnStatusModel mModel;


    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpUserLearningLog>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpUserLearningLog> apiLnstallTemplatePageModel) {
                super.onSuccess(apiLnstallTemplatePageModel);
                if (mModel != null) {
                    // Here the tab is the model's position turned into a string, while the model's
                    // type goes to the server as a filter in setMap.
                    apiLnstallTemplatePageModel.getData().setTab(String.valueOf(mModel.getPosition()));
                }
                // Posts the page data as a Gson JSON string together with the fixed integer 2034
                // before the view is updated.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(apiLnstallTemplatePageModel.getData()));
                EventWrapper.post(event);
                getView().setStatusNum(apiLnstallTemplatePageModel.getData());
                // isLoadMore is captured from getSubscriber's argument and passed unchanged to the
                // view's setList.
                getView().setList(apiLnstallTemplatePageModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        return RetrofitClient.createApi(UserService.class).v1UserHomeLearningList(map);
    }

    @Override
    protected void setMap(WxMap params) {
        // A null model leaves params as passed in, so the request carries no filters from this
        // presenter.
        if (mModel == null) {
            return;
        }
        params.put("student_id", mModel.getStudent_id());
        params.put("style", mModel.getStyle());
        // Both type and status_study are read from the model; this presenter fixes no filter value
        // itself.
        params.put("type", mModel.getType());
        params.put("status", mModel.getStatus());
        params.put("start_date", mModel.getStart_date());
        params.put("status_study", mModel.getStatus_study());
        params.put("end_date", mModel.getEnd_date());
        params.put("sale", mModel.getSale());
        params.put("course_type", mModel.getCourse_type());
        // organization_id is added only for a non-company session that has a company and a
        // non-empty user organization id.
        if (!Config.isCompany() && Config.getCompany() != null && Pub.isStringNotEmpty(Config.getUserOrganization_id())) {
            params.put("organization_id", Config.getUserOrganization_id());
        }
    }

    /**
     * Lazily creates an empty model; once it exists, later setMap calls send its default fields
     * and the getBrandList methods return full lists instead of empty ones.
     */
    public EmployeeLearnStatusModel getModel() {
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    /**
     * 创建数据
     */
    public List<HttpTagList> getBrandList1() {
        // Builds group "1": four tags with status "", "3,4", "5" and "" and sort "0", "1", "1",
        // "2", with only the first selected. Each course_num starts at "0" for reChangeList to
        // replace, and mModel is only checked for null, never read.
        List<HttpTagList> data = new ArrayList<>();
        if (mModel == null) {
            return data;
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

        data.add(tag1);
        data.add(tag2);
        data.add(tag3);
        data.add(tag4);
        return data;
    }

    /**
     * 创建数据
     */
    public List<HttpTagList> getBrandList3() {
        List<HttpTagList> data = new ArrayList<>();
        if (mModel == null) {
            return data;
        }

        // Group "3" filters by status_study "0", "1" or "2" instead of status and sets no sort;
        // only the first tag is selected.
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

        data.add(tag1);
        data.add(tag2);
        data.add(tag3);
        return data;
    }

    /**
     * 创建数据
     */
    public List<HttpTagList> getBrandList2() {
        List<HttpTagList> data = new ArrayList<>();
        if (mModel == null) {
            return data;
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

        // The returned list has three entries, with types "0", "2" and "3" in that order.
        data.add(tag1);
        data.add(tag2);
        data.add(tag4);
        return data;
    }

    /**
     * 创建数据
     */
    public List<HttpTagList> getBrandList4() {
        List<HttpTagList> data = new ArrayList<>();
        if (mModel == null) {
            return data;
        }

        // Uses the same statuses and names as group "1" under group id "4", but only the last tag
        // has a sort value.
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

        data.add(tag1);
        data.add(tag2);
        data.add(tag3);
        data.add(tag4);
        return data;
    }

    /**
     * 创建数据
     */
    public List<HttpTagList> getBrandList5() {
        List<HttpTagList> data = new ArrayList<>();
        if (mModel == null) {
            return data;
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

        // Returns three tags for group "5": status "", "5" and "" with sort "0", "1" and "2"; the
        // "3,4" tag is not included.
        data.add(tag1);
        data.add(tag3);
        data.add(tag4);
        return data;
    }

    /**
     * 重新创建品牌集合
     */
    protected List<HttpTagList> reChangeList(List<String> count, List<HttpTagList> course) {
        // Pairs counts with tags by index: each tag's course_num is overwritten in place, and the
        // same tag objects go into a new list. For count ["5","2"] and course [A,B], A gets "5", B
        // gets "2" and [A,B] is returned. If count is missing or its size differs from course, for
        // example three counts for two tags, the result is empty and course is left unchanged.
        List<HttpTagList> list = new ArrayList<>();
        if (!Pub.isListExists(course)) {
            return list;
        }
        if (Pub.isListExists(count) && Pub.getListSize(count) == Pub.getListSize(course)) {
            for (int i = 0; i < Pub.getListSize(count); i++) {
                course.get(i).setCourse_num(count.get(i));
                list.add(course.get(i));
            }
        }
        return list;
    }

    /**
     * 菜单列表
     */
    public List<HttpTagList> getMenuList() {
        // Builds three unselected tags with empty status, sort "2" and no group id; unlike the
        // getBrandList methods, it does not check mModel.
        List<HttpTagList> data = new ArrayList<>();
        HttpTagList tag1 = new HttpTagList();
        tag1.setSelect(false);
        tag1.setName("直播中");
        tag1.setCourse_num("0");
        tag1.setStatus("");
        tag1.setSort("2");
        HttpTagList tag2 = new HttpTagList();
        tag2.setSelect(false);
        tag2.setName("在线");
        tag2.setCourse_num("0");
        tag2.setStatus("");
        tag2.setSort("2");
        HttpTagList tag3 = new HttpTagList();
        tag3.setSelect(false);
        tag3.setName("已下架");
        tag3.setCourse_num("0");
        tag3.setStatus("");
        tag3.setSort("2");

        data.add(tag1);
        data.add(tag2);
        data.add(tag3);
        return data;
    }

}
