/*
 * Runs a paged search of an organization's series courses and the actions shown on each course.
 * setMap adds a fixed course type, a fixed tag type and the current keyword to each page request,
 * and getObservable sends that request through CourseService. The observer from getSubscriber
 * stamps each page with the model's position, posts it as JSON in an event and passes counts and
 * rows to the view. The model read in handleArguments also picks the status tabs that getBrandList
 * builds. Changing a course's sale state first checks its status, then calls the sale endpoint and
 * refreshes the view.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline;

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
import com.raltevia.weixue_rn.vp.base.WxListPresenter;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.courselibray.CompanyBrandListButtonModel;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

class OutOnlineSearchPresenter2 extends WxListPresenter<OutOnlineSearchView2> {


    /**
     * Read from the "employee_learn_status_model" argument; its position tags every result page
     * and its type picks the tabs in getBrandList, which returns an empty list while it is null.
     */
    protected EmployeeLearnStatusModel mModel;

    String tag_type;
    /**
     * Starts empty, so requests send an empty keyword until setKey is called.
     */
    String key = "";

    @Override
    public void handleArguments(Bundle argument) {
        super.handleArguments(argument);

        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
        tag_type = getParamsString("tag_type");
    }

    @Override
    protected Observer getSubscriber(final boolean clean) {
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCourseDetail>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCourseDetail> ret) {
                super.onSuccess(ret);
                if (ret.getData() != null) {
                    // The tab is set before serialising, so the JSON posted below carries the
                    // model's position.
                    ret.getData().setTab(String.valueOf(mModel.getPosition()));
                    Event event = Event.create(R.id.event_notify_has_json);
                    // The event carries an Integer code and the page as a Gson JSON string, each
                    // keyed by its class.
                    event.putParam(Integer.class, Integer.valueOf(2034));
                    event.putParam(String.class, new Gson().toJson(ret.getData()));
                    EventWrapper.post(event);
                    // setStatusNum gets the whole page object, while setList gets only its inner
                    // row list.
                    getView().setStatusNum(ret.getData());
                    getView().setList(ret.getData().getData(), clean);
                }
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap pager) {
        return RetrofitClient.createApi(CourseService.class).organizationSeriesCourseOrgList(pager);
    }

    /**
     * The new key takes effect on the next request, because setMap reads the field each time it
     * builds a page map.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void setMap(WxMap wxMap) {
        // These are fixed strings, so every page asks for the same course type and tag type
        // whatever tag_type holds.
        wxMap.put("course_type", "2");
        wxMap.put("tag_type", "5");
        wxMap.put("keyword", key);
    }

    /**
     * Returns five buttons in a fixed order: manage, participants, learner status, then take-down
     * (type 13) when getSale is true or put-on-sale (type 14) otherwise, and exam management last.
     * Every button holds the same course object. For example, a course on sale gives types 1, 2,
     * 7, 13, 17.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCourseDetail mCourseData) {

        List<CompanyBrandListButtonModel> mDatas = new ArrayList<>();
        CompanyBrandListButtonModel manger = new CompanyBrandListButtonModel();
        manger.setType("1");
        manger.setName("课程管理");
        manger.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        manger.setDetail(mCourseData);

        CompanyBrandListButtonModel set = new CompanyBrandListButtonModel();
        set.setType("2");
        set.setName("设置参课人员");
        set.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        set.setDetail(mCourseData);

        CompanyBrandListButtonModel lerarnDetail = new CompanyBrandListButtonModel();
        lerarnDetail.setType("7");
        lerarnDetail.setName("学员参课情况");
        lerarnDetail.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        lerarnDetail.setDetail(mCourseData);

        CompanyBrandListButtonModel delete = new CompanyBrandListButtonModel();
        delete.setType("13");
        delete.setName("下架");
        delete.setIcon(R.drawable.ic_d_sj_xjia_xh);
        delete.setDetail(mCourseData);

        CompanyBrandListButtonModel ok = new CompanyBrandListButtonModel();
        ok.setType("14");
        ok.setName("上架");
        ok.setIcon(R.drawable.ic_d_sj_sjia_xh);
        ok.setDetail(mCourseData);

        CompanyBrandListButtonModel exam = new CompanyBrandListButtonModel();
        exam.setType("17");
        exam.setName("考试管理");
        exam.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        exam.setDetail(mCourseData);

        mDatas.add(manger);
        mDatas.add(set);
        mDatas.add(lerarnDetail);
        if(BoolEnum.isTrue(mCourseData.getSale())){
            mDatas.add(delete);
        }else{
            mDatas.add(ok);
        }
        mDatas.add(exam);
        return mDatas;
    }

    /**
     * mAllDatas must hold at least three items, since indices 0 to 2 are read directly. With the
     * five items from getButtonData, the result is types 1, 2 and 7 plus a type-15 "more" button
     * whose sub-list holds the last two items.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> mAllDatas, HttpCourseDetail mCourseData) {
        List<CompanyBrandListButtonModel> mDatas = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mDatas.add(mAllDatas.get(i));
        }
        CompanyBrandListButtonModel more = new CompanyBrandListButtonModel();
        more.setType("15");
        more.setName("更多");
        more.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        more.setDetail(mCourseData);
        more.setCompanyMoreDataList(getShowMoreData(mAllDatas));
        mDatas.add(more);
        return mDatas;
    }

    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> mAllDatas) {
        List<CompanyBrandListButtonModel> mDatas = new ArrayList<>();
        // Starts at index 3 so it covers exactly what getShowButtonData leaves out; a list of
        // three or fewer items gives an empty sub-list.
        for (int i = 3; i < mAllDatas.size(); i++) {
            mDatas.add(mAllDatas.get(i));
        }
        return mDatas;
    }

    /**
     * 系列课：检查课程状态，未被禁用时上下架
     */
    public void courseGetCourseStatus(String id, String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", id);
        doHttp(service.courseGetCourseStatus(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> ret) {
                super.onSuccess(ret);
                // Null data ends the call silently, with no dialog and no sale request.
                if (ret.getData() == null) {
                    return;
                }
                // Status "2" shows a dialog and sends no sale request; any other status, including
                // a missing one, goes on to onSeriesCourseSale with the same id and sale value.
                if ("2".equals(ret.getData().get("status"))) {
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系示例客服000-0000-000")
                            .setSureText("确定").setCancelText("取消").setCancelable(true));
                } else {
                    onSeriesCourseSale(id, sale);
                }
            }
        });
    }

    /**
     * 系列课：课程上下架
     */
    public void onSeriesCourseSale(String id, final String sale) {
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap = new WxMap();
        wxMap.put("course_id", id);
        wxMap.put("sale", sale);
        doHttp(service.onSeriesCourseSale(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel ret) {
                super.onSuccess(ret);
                // Only the put-on-sale case shows a toast; both cases refresh the list so the new
                // sale state appears.
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }

    /**
     * Copies each count into the tag at the same index and returns those tags. An empty or missing
     * tag list, missing counts, or lists of different sizes return an empty list and change
     * nothing. The tags are the caller's own objects, so their counts change in place; for
     * example, counts "4" and "9" with two tags set them to 4 and 9.
     */
    protected List<HttpTagList> reChangeList(List<String> courseNum, List<HttpTagList> mAllDatas) {
        List<HttpTagList> tagList = new ArrayList<>();
        if (!Pub.isListExists(mAllDatas)) {
            return tagList;
        }
        if (!Pub.isListExists(courseNum) || Pub.getListSize(courseNum) != Pub.getListSize(mAllDatas)) {
            return tagList;
        }
        for (int i = 0; i < Pub.getListSize(courseNum); i++) {
            mAllDatas.get(i).setCourse_num(courseNum.get(i));
            tagList.add(mAllDatas.get(i));
        }
        return tagList;
    }


    /**
     * Builds status tabs from the model type. Type 1 gives three tabs with statuses "3,4", "5" and
     * empty, with the first selected. Types 2 and 3 give only the "5" and empty-status tabs, with
     * "5" selected. Any other type, or a null model, gives none. Every count starts at "0".
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> httpTagLists = new ArrayList<>();

        if(mModel==null){
            return httpTagLists;
        }

        HttpTagList all = new HttpTagList();
        all.setCourse_num("0");
        all.setStatus("3,4");
        all.setSelect(true);
        all.setSort("1");

        HttpTagList audit = new HttpTagList();
        audit.setCourse_num("0");
        audit.setStatus("5");
        audit.setSelect(false);
        audit.setSort("1");

        HttpTagList notPass = new HttpTagList();
        notPass.setSelect(false);
        notPass.setName("已下架");
        notPass.setCourse_num("0");
        notPass.setStatus("");
        notPass.setSort("0");



        if(Pub.getInt(mModel.getType())==1){
            all.setName("直播安排中");
            audit.setName("在线");
            notPass.setName("已下架");
            httpTagLists.add(all);
            httpTagLists.add(audit);
            httpTagLists.add(notPass);
        } else if(Pub.getInt(mModel.getType())==2){
            all.setSelect(false);
            audit.setSelect(true);

            audit.setName("在线");
            notPass.setName("已下架");

            httpTagLists.add(audit);
            httpTagLists.add(notPass);
        }else if(Pub.getInt(mModel.getType())==3){
            all.setSelect(false);
            audit.setName("在线");
            audit.setSelect(true);
            httpTagLists.add(audit);
            httpTagLists.add(notPass);
        }

        return httpTagLists;
    }

    public EmployeeLearnStatusModel getModel() {
        // Creates an empty model on first use so callers never get null, and later getBrandList
        // calls see this same instance.
        if(mModel==null){
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    /**
     * Replaces the model used to stamp each page's position and to build the tabs.
     */
    public void setModel(EmployeeLearnStatusModel model) {
        mModel = model;
    }
}
