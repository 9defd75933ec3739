/*
 * Drives a paged, keyword-searchable list of company courses. setMap builds the query from the
 * learn-status model and the search key, and getObservable sends it to getGiveCourseList. The
 * subscriber broadcasts each page as JSON, then hands the page and its rows to the view. For each
 * course it also builds action buttons whose set and order depend on sale state, status and
 * whether the course is recorded, then splits them into three visible buttons plus a "more" entry.
 * Putting a course on sale goes through a status check first. The shared model mModel feeds the
 * query, the tab list and the broadcast tab field.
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
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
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

class OutOnlineSearchPresenter3 extends WxListPresenter<OutOnlineSearchView3> {
    /**
     * Shared filter source for setMap, getBrandList and the broadcast tab field. When it is null,
     * only the keyword is sent and no tabs are built.
     */
    protected EmployeeLearnStatusModel mModel;
    String tag_type;
    /**
     * Starts empty, so setMap sends a keyword entry even before setKey is called.
     */
    String key="";
    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // The cast assumes the entry stored under this key is an EmployeeLearnStatusModel.
        mModel=(EmployeeLearnStatusModel) getParams("employee_learn_status_model");
        tag_type=getParamsString("tag_type");

    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        // isLoadMore is captured and passed to setList, so the view can tell an appended page from
        // a first load.
        return new WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> httpModel) {
                super.onSuccess(httpModel);
                // When a model exists, the tab is set before serializing, so the JSON posted below
                // carries the current tab position.
                if(mModel!=null){
                    httpModel.getData().setTab(String.valueOf(mModel.getPosition()));
                }
                Event event=Event.create(R.id.event_notify_has_json);
                // The event carries the fixed code 2034 keyed by Integer and the serialized page
                // keyed by String, so receivers read each value by its class.
                event.putParam(Integer.class,Integer.valueOf(2034));
                event.putParam(String.class,new Gson().toJson(httpModel.getData()));
                EventWrapper.post(event);

                // The view gets the whole page object here and only its inner row list on the next
                // line.
                getView().setStatusNum(httpModel.getData());
                getView().setList(httpModel.getData().getData(),isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap newMap) {
        // Sends the given map as query parameters. In this class, setMap is what writes the
        // status, sale, college and keyword entries into a WxMap.
        return RetrofitClient.createApi(CourseService.class).getGiveCourseList(newMap);
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void setMap(WxMap map) {
        if(mModel!=null){
            if(Pub.getInt(mModel.getType())==1){
            }else if(Pub.getInt(mModel.getType())==2){
            }
            else if(Pub.getInt(mModel.getType())==3){
            }
            // Model filters are added only when a model exists, and college is always "1"
            // alongside them.
            map.put("status", mModel.getStatus());
            map.put("sale", mModel.getSale());
            map.put("college","1");
        }
        // The keyword is added with or without a model, and stays an empty string until setKey is
        // called.
        map.put("keyword",key);
    }

    /**
     * Builds every candidate action for one course, each with a type code, an icon and the course
     * attached, then adds a subset in a fixed order. Example: an on-sale course with status "3"
     * and type 2 gives five entries: participants, edit, management, take down, exam. The same
     * course off sale gives six entries.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse lineCourse){

        List<CompanyBrandListButtonModel> dataList=new ArrayList<>();
        CompanyBrandListButtonModel model1 = new CompanyBrandListButtonModel();
        model1.setType("1");
        model1.setName("课程管理");
        model1.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        model1.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model2 = new CompanyBrandListButtonModel();
        model2.setType("2");
        model2.setName("设置参课人员");
        model2.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        model2.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model3 = new CompanyBrandListButtonModel();
        model3.setType("3");
        model3.setName("编辑课程");
        model3.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        model3.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model4 = new CompanyBrandListButtonModel();
        model4.setType("4");
        model4.setName("删除课程");
        model4.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        model4.setCourseDetail(lineCourse);
        //删除肯定是放到“更多”里面去的

        CompanyBrandListButtonModel model5 = new CompanyBrandListButtonModel();
        model5.setType("5");
        model5.setName("练习管理");
        model5.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        model5.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model6 = new CompanyBrandListButtonModel();
        // Type codes do not follow the variable names: model6 is "7", model61 is "12", model69 is
        // "13", model70 is "14" and model8 is "17".
        model6.setType("7");
        model6.setName("学员参课情况");
        model6.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        model6.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model61 = new CompanyBrandListButtonModel();
        model61.setType("12");
        model61.setName("嘉宾管理");
        model61.setIcon(R.drawable.ic_a_dis_xx_xh);
        model61.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model69 = new CompanyBrandListButtonModel();
        model69.setType("13");
        model69.setName("下架");
        model69.setIcon(R.drawable.ic_d_sj_xjia_xh);
        model69.setCourseDetail(lineCourse);

        CompanyBrandListButtonModel model70 = new CompanyBrandListButtonModel();
        model70.setType("14");
        model70.setName("上架");
        model70.setIcon(R.drawable.ic_d_sj_sjia_xh);
        model70.setCourseDetail(lineCourse);


        CompanyBrandListButtonModel model8 = new CompanyBrandListButtonModel();
        model8.setType("17");
        model8.setName("考试管理");
        model8.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        model8.setCourseDetail(lineCourse);

        // An on-sale course is listed by its status. The off-sale branch ignores status and only
        // checks whether the course is recorded.
        if(BoolEnum.isTrue(lineCourse.getSale())){//在线
            switch (lineCourse.getStatus()){
                case "3":
                    if(isRecordedBroadcast(lineCourse)){
                        //录播
                        dataList.add(model2);
                        dataList.add(model3);
                        dataList.add(model1);
                        dataList.add(model69);

                    }else{
                        dataList.add(model61);
                        dataList.add(model2);
                        dataList.add(model3);
                        dataList.add(model1);
                        dataList.add(model69);
                        dataList.add(model4);
                    }
                    break;
                case "4":
                    if(isRecordedBroadcast(lineCourse)){
                        //录播
                        dataList.add(model2);
                        dataList.add(model1);
                        dataList.add(model3);
                        dataList.add(model69);
                    }else{
                        dataList.add(model61);
                        dataList.add(model2);
                        dataList.add(model5);
                        dataList.add(model1);
                        dataList.add(model3);
                        dataList.add(model69);
                        dataList.add(model4);
                    }
                    break;
                case "5":
                    if(isRecordedBroadcast(lineCourse)){
                        //录播
                        dataList.add(model6);
                        dataList.add(model2);
                        dataList.add(model1);
                        dataList.add(model3);
                        dataList.add(model69);
                    }else{
                        dataList.add(model6);
                        dataList.add(model2);
                        dataList.add(model5);
                        dataList.add(model1);
                        dataList.add(model3);
                        dataList.add(model69);
                        dataList.add(model4);
                    }
                    break;

                // Any other status while on sale adds nothing here, so the result holds only the
                // exam entry.
                default:
                    break;
            }
        }else {//下架


            if(isRecordedBroadcast(lineCourse)){
                //录播
                dataList.add(model1);
                dataList.add(model3);
                dataList.add(model70);
                dataList.add(model2);
                dataList.add(model6);

            }else{
                dataList.add(model1);
                dataList.add(model3);
                dataList.add(model70);
                dataList.add(model2);
                dataList.add(model5);
                dataList.add(model6);
                dataList.add(model4);
            }
        }
        // The exam entry is added on every path, so it is always last and the list is never empty.
        dataList.add(model8);


        return dataList;
    }

    /**
     * Keeps the first three actions and appends a type "15" "more" button holding the rest, taken
     * from getShowMoreData. The input needs at least three entries, otherwise get throws
     * IndexOutOfBoundsException. Example: the seven-entry list for a live status "3" course shows
     * guests, participants and edit. "More" then holds management, take down, delete and exam.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> dataLineCourseList, HttpCompanyInCourse course){
        List<CompanyBrandListButtonModel> showDataList=new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            showDataList.add(dataLineCourseList.get(i));
        }

        CompanyBrandListButtonModel show = new CompanyBrandListButtonModel();
        show.setType("15");
        show.setName("更多");
        show.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        show.setCourseDetail(course);
        show.setCompanyMoreDataList(getShowMoreData(dataLineCourseList));
        showDataList.add(show);
        return showDataList;
    }


    /**
     * Checks the course's current status before changing its sale flag. A status of "2" shows a
     * disabled-course warning dialog and stops there. Any other status calls onLineCourseSale with
     * the same id and sale.
     */
    public void courseGetCourseStatus(final String id, final String sale){
        LineCourseService lineCourseService= RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap=new WxMap();
        wxMap.put("course_id",id);
        doHttp(lineCourseService.courseGetCourseStatus(wxMap), new WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> courseStatusGMap) {
                super.onSuccess(courseStatusGMap);
                // With no data, neither the dialog nor the sale change happens.
                if(courseStatusGMap.getData()==null) return;
                if("2".equals(courseStatusGMap.getData().get("status"))){
                    DialogModel friendlyWarningModel = new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系微学客服400-000-0000");
                    getHoldingActivity().showDialog(friendlyWarningModel.setSureText("确定").setCancelText("取消").setCancelable(true));
                }else {
                    onLineCourseSale(id, sale);

                }
            }
        });
    }

    public void deleteInterCourseBrand(String courseId){
        CourseService courseService= RetrofitClient.createApi(CourseService.class);
        doHttp(courseService.deleteInterCourseBrand(courseId), new WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> stringHttpModel) {
                // deleteSuccess carries no course id, so the view learns only that some deletion
                // succeeded.
                getView().deleteSuccess();
            }
        });
    }


    /**
     * Posts the new sale flag and refreshes the view on success. A toast appears only when sale is
     * true, so taking a course down refreshes without a message.
     */
    public void onLineCourseSale(final String courseId, final String sale){
        LineCourseService lineCourseService= RetrofitClient.createApi(LineCourseService.class);
        WxMap wxMap=new WxMap();
        wxMap.put("course_id",courseId);
        wxMap.put("sale",sale);
        doHttp(lineCourseService.onLineCourseSale(wxMap), new WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                if(BoolEnum.isTrue(sale)){
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }

        });

    }




    private boolean isRecordedBroadcast(HttpCompanyInCourse data) {
            // Course types 2 and 4 count as recorded. Every other type takes the live branches in
            // getButtonData.
            return Pub.getInt(data.getType())==2||Pub.getInt(data.getType())==4;
    }


    /**
     * Returns the entries from index 3 onward. For three or fewer entries the result is empty.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> dataLineCourseList){
        List<CompanyBrandListButtonModel> showDataList=new ArrayList<>();
        for (int i = 3; i < dataLineCourseList.size(); i++) {
            showDataList.add(dataLineCourseList.get(i));
        }

        return showDataList;
    }
    /**
     * Copies counts into the tags by position and returns the same tag objects, now updated. The
     * result is empty when list is missing, or when values is missing or a different size.
     * Example: values ["2","5"] with two tags sets their counts to 2 and 5.
     */
    protected List<HttpTagList> reChangeList(List<String> values,List<HttpTagList> list){
        List<HttpTagList> data=new ArrayList<>();
        if(!Pub.isListExists(list)) return data;
        if(Pub.isListExists(values)&&Pub.getListSize(values)==Pub.getListSize(list)){
            for (int i = 0; i < Pub.getListSize(values); i++) {
                list.get(i).setCourse_num(values.get(i));
                data.add(list.get(i));
            }
        }
        return data;
    }


    /**
     * Builds the status tabs for the model's type. Type 1 gives three tabs with the "3,4" tab
     * selected. Types 2 and 3 give the online tab (status "5") selected and the taken-down tab
     * with an empty status. A null model or any other type gives an empty list.
     */
    public List<HttpTagList> getBrandList() {

        List<HttpTagList> list=new ArrayList<>();
        if(mModel==null) return list;
        HttpTagList data1 = new HttpTagList();
        data1.setCourse_num("0");
        data1.setStatus("3,4");
        data1.setSelect(true);
        data1.setSort("1");
        HttpTagList data2 = new HttpTagList();
        data2.setCourse_num("0");
        data2.setStatus("5");
        data2.setSelect(false);
        data2.setSort("1");
        HttpTagList data3 = new HttpTagList();
        data3.setSelect(false);
        data3.setName("已下架");
        data3.setCourse_num("0");
        data3.setStatus("");
        data3.setSort("2");



        if(Pub.getInt(mModel.getType())==1){
            data1.setName("直播安排中");
            data2.setName("在线");
            data3.setName("已下架");
            list.add(data1);
            list.add(data2);
            list.add(data3);

        }else if(Pub.getInt(mModel.getType())==2){
            data1.setSelect(false);
            data2.setSelect(true);
            data2.setName("在线");
            data3.setName("已下架");
            list.add(data2);
            list.add(data3);

        }else if(Pub.getInt(mModel.getType())==3){
            data1.setSelect(false);
            data2.setName("在线");
            data2.setSelect(true);
            list.add(data2);
            list.add(data3);
        }
        return list;
    }

    /**
     * Creates an empty model on the first call. After that mModel is non-null, so setMap starts
     * adding its status and sale and getBrandList stops returning early.
     */
    public EmployeeLearnStatusModel getModel() {
        if(mModel==null){
            mModel=new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel mModel) {
        // Replacing the model changes the filters used by the next setMap and the tabs built by
        // getBrandList.
        this.mModel = mModel;
    }
}
