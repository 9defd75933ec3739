/*
 * Drives a paged list of an organization's online courses, filtered by an EmployeeLearnStatusModel
 * passed in the screen arguments. handleArguments stores that model, setMap copies its filter
 * fields into each page request, and the observer from getSubscriber posts each page as JSON on
 * the event bus before it fills the view. getButtonData chooses the action buttons for one course
 * from its sale flag, status and type, and getShowButtonData splits them into three visible
 * buttons plus a "more" entry. Putting a course on or off the shelf goes through
 * courseGetCourseStatus, which calls onLineCourseSale only if the course is not disabled; a
 * successful change refreshes the view.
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
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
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

class OutOnlineListPresenter extends WxListPresenter<OutOnlineListView> {
    /**
     * Filter model for the list. It stays null until handleArguments or setModel runs, and setMap
     * and getBrandList add nothing while it is null.
     */
    protected EmployeeLearnStatusModel mModel;
    String tag_type;

    @Override
    public void handleArguments(Bundle params) {
        super.handleArguments(params);
        // The cast throws ClassCastException if the argument stored under this key is of another
        // type.
        mModel = (EmployeeLearnStatusModel) getParams("employee_learn_status_model");
        tag_type = getParamsString("tag_type");
    }

    @Override
    protected Observer getSubscriber(final boolean isLoadMore) {
        // Each page response comes through here, and isLoadMore is handed unchanged to setList.
        return new AppPresenter<OutOnlineListView>.WxNetWorkObserver<HttpHasStatusPageModel<HttpCompanyInCourse>>() {
            @Override
            public void onSuccess(HttpHasStatusPageModel<HttpCompanyInCourse> httpModel) {
                super.onSuccess(httpModel);
                // Stamps the page with the model's position before it is serialized, so the posted
                // JSON carries it. mModel must be set by now, or this line throws
                // NullPointerException.
                httpModel.getData().setTab(String.valueOf(mModel.getPosition()));
                // The event carries the integer 2034 and the page as JSON. It is posted before the
                // view is updated, so listeners see the data first.
                Event event = Event.create(R.id.event_notify_has_json);
                event.putParam(Integer.class, 2034);
                event.putParam(String.class, new Gson().toJson(httpModel.getData()));
                EventWrapper.post(event);
                // setStatusNum gets the whole page model, while setList gets only the inner course
                // list.
                getView().setStatusNum(httpModel.getData());
                getView().setList(httpModel.getData().getData(), isLoadMore);
            }
        };
    }

    @Override
    protected Observable getObservable(WxMap map) {
        // The map argument already holds the filter fields that setMap adds.
        return RetrofitClient.createApi(CourseService.class).getOrgOnlineCourseList(map);
    }

    @Override
    protected void setMap(WxMap map) {
        if (mModel != null) {
            // Types 1, 2 and 3 all send tag_type "5", and any other type sends no tag_type. For
            // example, a type of "2" makes Pub.getInt return 2, which puts "5".
            if (Pub.getInt(mModel.getType()) == 1) {
                map.put("tag_type", "5");
            } else if (Pub.getInt(mModel.getType()) == 2) {
                map.put("tag_type", "5");
            } else if (Pub.getInt(mModel.getType()) == 3) {
                map.put("tag_type", "5");
            }
            // These three fields are sent on every request, even when tag_type is not.
            map.put("status", mModel.getStatus());
            map.put("sale", mModel.getSale());
            map.put("course_type", mModel.getCourse_type());
        }
    }

    /**
     * Builds all nine candidate buttons, each holding the course, then adds only a subset in an
     * order set by sale and status. The view tells the buttons apart by their type codes ("1" to
     * "17"). The exam button is always appended last.
     */
    public List<CompanyBrandListButtonModel> getButtonData(HttpCompanyInCourse courseModel) {
        List<CompanyBrandListButtonModel> data = new ArrayList<>();
        CompanyBrandListButtonModel courseManagerButton = new CompanyBrandListButtonModel();
        courseManagerButton.setType("1");
        courseManagerButton.setName("课程管理");
        courseManagerButton.setIcon(R.drawable.ic_d_gr_kecgul_xh);
        courseManagerButton.setCourseDetail(courseModel);

        CompanyBrandListButtonModel designExaminePerson = new CompanyBrandListButtonModel();
        designExaminePerson.setType("2");
        designExaminePerson.setName("设置参课人员");
        designExaminePerson.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        designExaminePerson.setCourseDetail(courseModel);

        CompanyBrandListButtonModel editCourse = new CompanyBrandListButtonModel();
        editCourse.setType("3");
        editCourse.setName("编辑课程");
        editCourse.setIcon(R.drawable.ic_d_gr_fbkecheng_xh);
        editCourse.setCourseDetail(courseModel);

        CompanyBrandListButtonModel deleteData = new CompanyBrandListButtonModel();
        deleteData.setType("4");
        deleteData.setName("删除课程");
        deleteData.setIcon(R.drawable.ic_d_gr_shanc2_xh_s3);
        deleteData.setCourseDetail(courseModel);

        CompanyBrandListButtonModel courseDelectiveManager = new CompanyBrandListButtonModel();
        courseDelectiveManager.setType("5");
        courseDelectiveManager.setName("练习管理");
        courseDelectiveManager.setIcon(R.drawable.ic_d_gr_lxguanli_xh);
        courseDelectiveManager.setCourseDetail(courseModel);

        CompanyBrandListButtonModel learnPeriod = new CompanyBrandListButtonModel();
        learnPeriod.setType("7");
        learnPeriod.setName("学员参课情况");
        learnPeriod.setIcon(R.drawable.ic_d_gr_ckreny_xh);
        learnPeriod.setCourseDetail(courseModel);

        CompanyBrandListButtonModel guestsManager = new CompanyBrandListButtonModel();
        guestsManager.setType("12");
        guestsManager.setName("嘉宾管理");
        guestsManager.setIcon(R.drawable.ic_a_dis_xx_xh);
        guestsManager.setCourseDetail(courseModel);

        CompanyBrandListButtonModel offShelvesButton = new CompanyBrandListButtonModel();
        offShelvesButton.setType("13");
        offShelvesButton.setName("下架");
        offShelvesButton.setIcon(R.drawable.ic_d_sj_xjia_xh);
        offShelvesButton.setCourseDetail(courseModel);

        CompanyBrandListButtonModel onShelvesButton = new CompanyBrandListButtonModel();
        onShelvesButton.setType("14");
        onShelvesButton.setName("上架");
        onShelvesButton.setIcon(R.drawable.ic_d_sj_sjia_xh);
        onShelvesButton.setCourseDetail(courseModel);

        CompanyBrandListButtonModel courseContext = new CompanyBrandListButtonModel();
        courseContext.setType("17");
        courseContext.setName("考试管理");
        courseContext.setIcon(R.drawable.ic_tab_xiaox_kaoshi_gl_xh);
        courseContext.setCourseDetail(courseModel);


        // A course on sale is handled only for status "5", "4" or "3". Any other status adds
        // nothing here, so the list holds just the exam button.
        if (BoolEnum.isTrue(courseModel.getSale()) == true) {
            switch (courseModel.getStatus()) {
                case "5":
                    //在线
                    if (isRecordedBroadcast(courseModel)) {
                        data.add(learnPeriod);
                        data.add(designExaminePerson);
                        data.add(courseManagerButton);
                        data.add(editCourse);
                        data.add(offShelvesButton);
                    } else {
                        data.add(learnPeriod);
                        data.add(designExaminePerson);
                        data.add(courseDelectiveManager);
                        data.add(courseManagerButton);
                        data.add(editCourse);
                        data.add(offShelvesButton);
                        data.add(deleteData);
                    }
                    break;
                case "4":
                    if (isRecordedBroadcast(courseModel)) {
                        data.add(designExaminePerson);
                        data.add(courseManagerButton);
                        data.add(editCourse);
                        data.add(offShelvesButton);
                    } else {
                        // For status "4", a live course lists guest management first.
                        data.add(guestsManager);
                        data.add(designExaminePerson);
                        data.add(courseDelectiveManager);
                        data.add(courseManagerButton);
                        data.add(editCourse);
                        data.add(offShelvesButton);
                        data.add(deleteData);
                    }

                    break;
                case "3":
                    // For status "3", the edit button comes before course management.
                    if (isRecordedBroadcast(courseModel)) {
                        data.add(designExaminePerson);
                        data.add(editCourse);
                        data.add(courseManagerButton);
                        data.add(offShelvesButton);
                    } else {
                        data.add(guestsManager);
                        data.add(designExaminePerson);
                        data.add(editCourse);
                        data.add(courseManagerButton);
                        data.add(offShelvesButton);
                        data.add(deleteData);
                    }

                    break;
            }

        } else {
            // 下架
            if (isRecordedBroadcast(courseModel)) {
                data.add(courseManagerButton);
                data.add(editCourse);
                data.add(onShelvesButton);
                data.add(designExaminePerson);
                data.add(learnPeriod);
            } else {
                data.add(courseManagerButton);
                data.add(editCourse);
                data.add(onShelvesButton);
                data.add(designExaminePerson);
                data.add(courseDelectiveManager);
                data.add(learnPeriod);
                data.add(deleteData);
            }
        }
        data.add(courseContext);
        return data;
    }

    /**
     * Takes entries 0 to 2 as the visible buttons and adds a type "15" "more" button whose list
     * holds the rest. datas needs at least three entries, or get throws IndexOutOfBoundsException.
     * For example, 8 entries give 3 visible buttons plus "more" holding 5.
     */
    public List<CompanyBrandListButtonModel> getShowButtonData(List<CompanyBrandListButtonModel> datas, HttpCompanyInCourse courseModel) {
        List<CompanyBrandListButtonModel> showDatas = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            showDatas.add(datas.get(i));
        }
        CompanyBrandListButtonModel more = new CompanyBrandListButtonModel();
        more.setType("15");
        more.setName("更多");
        more.setIcon(R.drawable.ic_d_gr_ckgd_xh);
        more.setCourseDetail(courseModel);
        more.setCompanyMoreDataList(getShowMoreData(datas));
        showDatas.add(more);
        return showDatas;
    }

    //获取课程状态
    public void courseGetCourseStatus(String course_id, final String sale) {
        // Checks the course's status before changing its sale state. If no data comes back,
        // nothing happens. Status "2" shows the disabled dialog and stops, and any other status
        // goes on to onLineCourseSale with the same course_id and sale.
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        doHttp(service.courseGetCourseStatus(map), new AppPresenter<OutOnlineListView>.WxNetWorkObserver<HttpModel<WxMap>>() {
            @Override
            public void onSuccess(HttpModel<WxMap> httpModel) {
                super.onSuccess(httpModel);
                if (httpModel.getData() == null) {
                    return;
                }
                if ("2".equals(httpModel.getData().get("status"))) {//状态 2：禁用
                    getHoldingActivity().showDialog(new DialogModel("课程内容涉嫌违法操作，已被禁用，如有异议请联系微学客服400-0000-000").setSureText("确定").setCancelText("取消").setCancelable(true));
                } else {
                    onLineCourseSale(course_id, sale);
                }
            }
        });
    }

    //删除课程
    public void deleteInterCourseBrand(String course_id) {
        // On success it only calls deleteSuccess on the view, and the list is not refreshed here.
        doHttp(RetrofitClient.createApi(CourseService.class).deleteInterCourseBrand(course_id), new AppPresenter<OutOnlineListView>.WxNetWorkObserver<HttpModel<String>>() {
            @Override
            public void onSuccess(HttpModel<String> httpModel) {
                getView().deleteSuccess();
            }
        });
    }


    //上下架接口
    public void onLineCourseSale(String course_id, final String sale) {
        // The sale value is sent as given. Only a true sale value shows the "on shelf" toast, but
        // both directions refresh the list.
        LineCourseService service = RetrofitClient.createApi(LineCourseService.class);
        WxMap map = new WxMap();
        map.put("course_id", course_id);
        map.put("sale", sale);

        doHttp(service.onLineCourseSale(map), new AppPresenter<OutOnlineListView>.WxNetWorkObserver<HttpModel>() {
            @Override
            public void onSuccess(HttpModel httpModel) {
                super.onSuccess(httpModel);
                if (BoolEnum.isTrue(sale)) {
                    getView().showToast("已上架");
                }
                getView().onRefresh();
            }
        });
    }

    //是否是回放课程
    private boolean isRecordedBroadcast(HttpCompanyInCourse courseModel) {
        // Types 2 and 4 count as recorded courses, read through Pub.getInt.
        if (Pub.getInt(courseModel.getType()) == 2 || Pub.getInt(courseModel.getType()) == 4) {
            return true;
        }
        return false;
    }

    /**
     * Returns the entries from index 3 to the end, which are the ones getShowButtonData hides
     * behind "more". A list of three or fewer entries gives an empty result.
     */
    public List<CompanyBrandListButtonModel> getShowMoreData(List<CompanyBrandListButtonModel> datas) {
        List<CompanyBrandListButtonModel> showDatas = new ArrayList<>();
        for (int i = 3; i < datas.size(); i++) {
            showDatas.add(datas.get(i));
        }
        return showDatas;
    }


    /**
     * Pairs each count string with the tag at the same index, changes those tag objects in place
     * and returns them in a new list. If the lists differ in size or statusList is empty, the
     * result is empty. For example, counts ["2","7"] with two tags set their course_num to "2" and
     * "7".
     */
    protected List<HttpTagList> reChangeList(List<String> statusList, List<HttpTagList> list) {
        List<HttpTagList> resultList = new ArrayList<>();
        if (!Pub.isListExists(list)) {
            return resultList;
        }
        if (Pub.isListExists(statusList) && Pub.getListSize(statusList) == Pub.getListSize(list)) {
            for (int i = 0; i < Pub.getListSize(statusList); i++) {
                list.get(i).setCourse_num(statusList.get(i));
                resultList.add(list.get(i));
            }
        }
        return resultList;
    }

    /**
     * Builds the status tabs for the model's type, with each count starting at "0". Type 1 gets
     * three tabs, and the "3,4" status tab is selected. Types 2 and 3 get only the online and
     * off-shelf tabs, with online selected. The off-shelf tab filters on an empty status, and any
     * other type gets no tabs.
     */
    public List<HttpTagList> getBrandList() {
        List<HttpTagList> list = new ArrayList<>();
        if (mModel == null) {
            return list;
        }
        HttpTagList upShelf = new HttpTagList();
        upShelf.setCourse_num("0");
        upShelf.setStatus("3,4");
        upShelf.setSelect(true);
        upShelf.setSort("1");

        HttpTagList onLine = new HttpTagList();
        onLine.setCourse_num("0");
        onLine.setStatus("5");
        onLine.setSelect(false);
        onLine.setSort("1");

        HttpTagList offLine = new HttpTagList();
        offLine.setSelect(false);
        offLine.setName("已下架");
        offLine.setCourse_num("0");
        offLine.setStatus("");
        offLine.setSort("0");

        if (Pub.getInt(mModel.getType()) == 1) {
            upShelf.setName("直播安排中");
            onLine.setName("在线");
            offLine.setName("已下架");
            list.add(upShelf);
            list.add(onLine);
            list.add(offLine);
        } else if (Pub.getInt(mModel.getType()) == 2) {
            upShelf.setSelect(false);
            onLine.setSelect(true);
            onLine.setName("在线");
            offLine.setName("已下架");
            list.add(onLine);
            list.add(offLine);
        } else if (Pub.getInt(mModel.getType()) == 3) {
            upShelf.setSelect(false);
            onLine.setName("在线");
            onLine.setSelect(true);
            list.add(onLine);
            list.add(offLine);
        }
        return list;
    }


    /**
     * Creates an empty model on first use, so this method never returns null. setModel can still
     * store null again.
     */
    public EmployeeLearnStatusModel getModel() {
        if (mModel == null) {
            mModel = new EmployeeLearnStatusModel();
        }
        return mModel;
    }

    public void setModel(EmployeeLearnStatusModel mModel) {
        this.mModel = mModel;
    }
}
