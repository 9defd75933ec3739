/*
 * Presenter for a paged list of online series courses. The base list presenter fills query filters
 * through setMap, fetches each page through getObservable, and hands the response to the observer
 * from getSubscriber. That observer tags the page with the model's position, broadcasts it as JSON
 * on the event bus, and pushes counts and rows to the view. mModel comes from the arguments and
 * drives the sale filter, the tab stamp and the status tabs built by getBrandList. The button
 * helpers build per-course action menus, and the sale toggle checks course status before calling
 * the sale endpoint and refreshing the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import android.os.Bundle;

import com.google.gson.Gson;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModel;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.CourseService;
import com.raltevia.weixue_rn.model.service.LineCourseService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class OutOnlineListPresenter2 extends WxListPresenter<OutOnlineListView2> {
/**
 * Learn-status model taken from the "employee_learn_status_model" argument; its position, sale and
 * type values feed requests, the broadcast and the tabs.
 */
protected EmployeeLearnStatusModel mModel;
    String tag_type;

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // getBrandList and getModel both check mModel for null, so a missing argument there does
        // not stop those two methods.
        mModel = getParams("employee_learn_status_model");
        tag_type = getParamsString("tag_type");
    }
    @Override
    protected Observer getSubscriber(boolean isLoadMore) {
        // A new observer is built per request, and isLoadMore is captured so it reaches setList
        // unchanged.
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> model) {
                super.onSuccess(model);
                // A response without data is ignored, so neither the event nor any view update
                // happens.
                if(model.getData() != null){
                    // The tab is stamped before serializing so the broadcast JSON carries it; for
                    // example, position 1 becomes tab "1".
                    model.getData().setTab(String.valueOf(mModel.getPosition()));
                    Event event = Event.create(R.id.event_notify_has_json);
                    event.putParam(Integer.class, 2034);
                    event.putParam(String.class, new Gson().toJson(model.getData()));
                    EventWrapper.post(event);
                    // Status counts reach the view before the rows do.
                    getView().setStatusNum(model.getData());
                    getView().setList(model.getData().getData(),isLoadMore);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap params) {
        // Each page request sends the WxMap already filled by setMap to the organization
        // series-course list endpoint.
        return RetrofitClient.createApi(CourseService.class).organizationSeriesCourseOrgList(params);
    }

    @Override
    protected void setMap(WxMap params) {
        // course_type and tag_type are fixed strings and only sale varies; it is read from mModel,
        // so mModel must be set before a page loads.
        params.put("course_type","2");
        params.put("sale",mModel.getSale());
        params.put("tag_type","5");
    }
    /**
     * Builds six button models sharing the same detail but adds only five, choosing one of the two
     * sale buttons by detail.getSale. An on-sale course yields types 1, 2, 7, 13 and 17 in that
     * order. Any other course yields 1, 2, 7, 14 and 17.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail detail) {
        List<CompanyBrandListButtonModel> data = new ArrayList<>();
        CompanyBrandListButtonModel courseButton = new CompanyBrandListButtonModel();
        courseButton.setType("1");
        courseButton.setName("课程管理");
        courseButton.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        courseButton.setDetail(detail);
        CompanyBrandListButtonModel studentButton = new CompanyBrandListButtonModel();
        studentButton.setType("2");
        studentButton.setName("设置参课人员");
        studentButton.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        studentButton.setDetail(detail);

        CompanyBrandListButtonModel studentStatusButton = new CompanyBrandListButtonModel();
        studentStatusButton.setType("7");
        studentStatusButton.setName("学员参课情况");
        studentStatusButton.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        studentStatusButton.setDetail(detail);

        CompanyBrandListButtonModel underButton = new CompanyBrandListButtonModel();
        underButton.setType("13");
        underButton.setName("下架");
        underButton.setIcon(R.drawable.ic_d_sj_xjia_xh);
        underButton.setDetail(detail);

        CompanyBrandListButtonModel overButton = new CompanyBrandListButtonModel();
        overButton.setType("14");
        overButton.setName("上架");
        overButton.setIcon(R.drawable.ic_d_sj_sjia_xh);
        overButton.setDetail(detail);

        CompanyBrandListButtonModel examButton = new CompanyBrandListButtonModel();
        examButton.setType("17");
        examButton.setName("考试管理");
        examButton.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        examButton.setDetail(detail);

        // Order matters: getShowButtonData keeps the first three entries visible and sends the
        // rest to the overflow list.
        data.add(courseButton);
        data.add(studentButton);
        data.add(studentStatusButton);
        if(BoolEnum.isTrue(detail.getSale())){
            data.add(underButton);
        }else {
            data.add(overButton);

        }
        data.add(examButton);
        return data;
    }

    /**
     * Copies the first three buttons and appends a type "15" more button whose overflow holds
     * every entry from index 3 on. With getButtonData output this gives four visible buttons and a
     * two-entry overflow. list must hold at least three items, or get throws
     * IndexOutOfBoundsException.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> list, HttpCourseDetail detail) {
        List<CompanyBrandListButtonModel> list2 = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            list2.add(list.get(i));
        }
        CompanyBrandListButtonModel more = new CompanyBrandListButtonModel();
        more.setType("15");
        more.setName("更多");
        more.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        more.setDetail(detail);
        more.setCompanyMoreDataList(getShowMoreData(list));
        list2.add(more);
        return list2;
    }

    /**
     * Copies entries from index 3 to the end in order; a list of three or fewer items yields an
     * empty list.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> list){
        List<CompanyBrandListButtonModel> list2 = new ArrayList<>();
        for(int i=3;i<list.size();i++){
            list2.add(list.get(i));
        }
        return list2;
    }

    /**
     * 检查课程状态，被禁用时弹出提示，否则进行系列课上下架
     */
    public void courseGetCourseStatus(String course_id, String type) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        // A null data body does nothing. Status "2" shows a cancelable dialog and stops there. Any
        // other status, including a missing one, goes on to onSeriesCourseSale with the same
        // course_id and type.
        doHttp(service.courseGetCourseStatus(map),
                new WxNetWorkObserver<HttpModel<WxMap>>() {
                    @Override
                    public void onSuccess(HttpModel<WxMap> model) {
                        super.onSuccess(model);
                        if(model.getData() == null){
                            return;
                        }
                        if("2".equals(model.getData().get("status"))){
                            getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例客服400-000-0000").setSureText("确定").setCancelText("取消").setCancelable(true));

                        } else {
                            onSeriesCourseSale(course_id, type);
                        }
                    }
                });
    }

    /**
     * 系列课上下架
     */
    public void onSeriesCourseSale(String course_id, String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        // sale is sent exactly as the caller passed it; courseGetCourseStatus forwards its type
        // argument here.
        map.put("sale", sale);
        doHttp(service.onSeriesCourseSale(map),
                new WxNetWorkObserver<HttpModel>() {
                    @Override
                    public void onSuccess(HttpModel model) {
                        super.onSuccess(model);
                        // Only a true sale value shows the toast, but the view refreshes in both
                        // cases.
                        if (BoolEnum.isTrue(sale)){
                            getView().showToast("已上架");
                        }
                        getView().onRefresh();
                    }
                });
    }

    /**
     * Pairs count strings with tags by index, writing list.get(i) into each tag's course_num. For
     * example, counts ["4","1","0"] with three tags set 4, 1 and 0. The tags are changed in place
     * and returned in a new list. If statusList fails Pub.isListExists, an empty list is returned
     * at once. Pairing runs only when list also passes and both lists have the same
     * Pub.getListSize; otherwise the result is empty and no tag changes.
     */
    protected List<HttpTagList> reChangeList(List<String> list,List<HttpTagList> statusList){
        List<HttpTagList> blist = new ArrayList<>();
        if(!Pub.isListExists(statusList)){
            return blist;
        }
        if(Pub.isListExists(list) && Pub.getListSize(list) == Pub.getListSize(statusList)){
            for (int i = 0;i< Pub.getListSize(list);i++){
                statusList.get(i).setCourse_num(list.get(i));
                blist.add(statusList.get(i));
            }
        }
        return blist;
    }

    /**
     * Builds status tabs from mModel's type as read by Pub.getInt. Type 1 gives three tabs with
     * the "3,4" tab selected. Types 2 and 3 give the "5" tab, selected, and the off-sale tab. Any
     * other type, or a null mModel, gives an empty list. Every tab starts with course_num "0"
     * until counts are filled in.
     */
    public List<HttpTagList> getBrandList( ){
        List<HttpTagList> data = new ArrayList<>();
        if(mModel == null){
            return data;
        }
        HttpTagList statusList = new HttpTagList();
        statusList.setCourse_num("0");
        statusList.setStatus("3,4");
        statusList.setSelect(true);

        statusList.setSort("1");

        HttpTagList statusList2 = new HttpTagList();
        statusList2.setCourse_num("0");
        statusList2.setStatus("5");
        statusList2.setSelect(false);
        statusList2.setSort("1");

        HttpTagList statusList3 = new HttpTagList();
        statusList3.setSelect(false);
        statusList3.setName("已下架");
        statusList3.setCourse_num("0");
        // The off-sale tab carries an empty status string and sort "0", while the other two use
        // sort "1".
        statusList3.setStatus("");
        statusList3.setSort("0");

        if(Pub.getInt(mModel.getType()) == 1){
            statusList.setName("直播安排中");
            statusList2.setName("在线");
            statusList3.setName("已下架");
            data.add(statusList);
            data.add(statusList2);
            data.add(statusList3);
        }else if(Pub.getInt(mModel.getType()) == 2){
            statusList.setSelect(false);
            statusList2.setSelect(true);
            statusList2.setName("在线");
            statusList3.setName("已下架");
            data.add(statusList2);
            data.add(statusList3);
        }else if(Pub.getInt(mModel.getType()) == 3){
            statusList.setSelect(false);
            statusList2.setName("在线");
            statusList2.setSelect(true);
            data.add(statusList2);
            data.add(statusList3);
        }
        return data;
    }


    /**
     * Never returns null: if no model was passed in, it creates an empty one and stores it in
     * mModel, so later requests and tabs use that same instance.
     */
    public EmployeeLearnStatusModel getModel() {
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    /**
     * Replaces the model read by setMap, the subscriber and getBrandList; passing null lets
     * getModel create a fresh one on its next call.
     */
    public void setModel(EmployeeLearnStatusModel model) {
        mModel = model;
    }

}
